/*
 * Stores up to 500 coordinate pairs in parallel arrays, with top as the last used index.
 */
package com.me.mygdxgame;

public class MyStack  // fixed-size stack of unique (x, y) pairs
{
	public int x[]=new int[500];
	public int y[]=new int[500];
	public int top=-1;
	boolean ok=true;
	public int i=0;
MyStack()
{
	while(i<500)
	{
		x[i]=0;
		y[i]=0;
		i++;
	}
}
void push(int xAxis,int yAxis)
{
	// A push is dropped silently when the stack is full or when the pair is already stored.
	if(top!=499)
	{
		boolean ret=notfound(xAxis,yAxis);
		if(ret)
		{
			top++;
			x[top]=xAxis;
			y[top]=yAxis;
		}	
	}
}
public boolean notfound(int xAxis,int yAxis)
{
	boolean ok=true;
	i=0;
	while(i<=top)
	{
		
		if(x[i]==xAxis&&y[i]==yAxis)
		{
			ok=false;
			break;
		}
		i++;
	}
	return ok;
}
void pop()
{

	if(top!=-1)
	{
		x[top]=0;
		y[top]=0;
		top--;
	}

}
}
