/*
 * Wraps a ball-sized square with its edges stored as separate floats, and tests two such squares
 * for overlap.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.math.Rectangle;

public class Rext
{
	Rectangle rect;
	public float left;
	public float bottom;
	public float top;
	public float right;

	Rext(float xAxis,float yAxis)
	{
		
		rect=new Rectangle(xAxis, yAxis, C.BALLSIZE, C.BALLSIZE);
		left=xAxis;
		bottom=yAxis;
		top=bottom+C.BALLSIZE;
		right=left+C.BALLSIZE;
	}
	Rext()
	{
		rect=new Rectangle();
		left=0;
		bottom=0;
		top=0;
		right=0;
	}
	Rext(Rext temp)
	{	
		// Rebuilds the square from the source's bottom-left corner and the current BALLSIZE, not
		// from its stored top and right.
		rect=new Rectangle(temp.left, temp.bottom, C.BALLSIZE, C.BALLSIZE);
		left=temp.left;
		bottom=temp.bottom;
		top=bottom+C.BALLSIZE;
		right=left+C.BALLSIZE;
	}
	public boolean overlapped(Rext rect2)
	{
		
		// Edges that only touch count as overlap: a right of 72 against a left of 72 fails neither
		// test, so the result is true.
		if (right < rect2.left || rect2.right < left || bottom > rect2.top || rect2.bottom > top)
		{
		    return false;
		}
		System.out.println("Rectangle overlapped found");
		
		return true;
	}

}
