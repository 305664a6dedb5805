/*
 * Owns the pattern manager and the background, draws the background first so the pattern shows on
 * top, and forwards taps and drags to the pattern manager.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MainManager 
{
	public PatternManager pManager;
	Background backScreen;

	MainManager()
	{
		pManager=new PatternManager();
		backScreen=new Background();	
	}
	
	public  void Draw(SpriteBatch batch)
	{
		backScreen.draw(batch);
		pManager.Draw(batch);
		
	}
	public void handleTouch(float x,float y)
	{
		// Input is dropped while a shot is in flight, while an animation runs, or while the rows
		// move down.
		if(pManager.fire==false&&pManager.animation==false)
		{

			if(C.isTouch==true&&pManager.notMovingDownanimation())
				pManager.setMovements(x,y);
		}
		
	}
	public void handleDrag(float x,float y)
	{
		if(pManager.fire==false&&pManager.animation==false)
		{

			if(C.isTouch==true&&pManager.notMovingDownanimation())
				pManager.setDrag(x,y);
		}
		
	}

	
}
