/*
 * Holds one sprite per ball colour, shuffles them into selectedSprites, and hands out new ball
 * sprites placed at the firing spot. getSprites must run before getRandomSprite, because
 * getRandomSprite indexes selectedSprites; fireNo keeps the slot of the last ball handed out.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.Random;

public class BallManager
{
	Sprite ballSprite[]=new Sprite[C.TOTAL_BALLS];
	Sprite selectedSprites[]= new Sprite[C.SELECTED_BALLS];
	int selected[]= new int[C.SELECTED_BALLS];
	TextureAtlas atlas;
	float halfBallSize;
	
	int fireNo=-1;
	/**
	 * The firing spot's x sits left of centre by BALLSIZE/1.8: 720 wide with BALLSIZE 72 gives
	 * 360-40=320.
	 */
	float sx=(float) ((C.WIDTH/2f)-(C.BALLSIZE/1.8));
	float sy=(float) ((C.HEIGHT*0.01)+(C.HEIGHT*216f/1280f*0.21));
	Random rand;
	static int color;
	float width=0;
	private Byte previous;	
	
	BallManager()
	{
		String ballName[]={"pink","green","orange","blue","yellow","sky","red"};
		atlas=new TextureAtlas(Gdx.files.internal("data/balls.txt"));
		
		for ( int i = 0; i < ballName.length; i++)
		{
			ballSprite[i]=atlas.createSprite(ballName[i]);
			ballSprite[i].setSize(C.BALLSIZE,C.BALLSIZE);
			ballSprite[i].setOrigin(ballSprite[i].getWidth()/2,ballSprite[i].getHeight()/2);
		}
		atlas=new TextureAtlas(Gdx.files.internal("data/black.txt"));
		// The last slot takes the black ball from its own atlas, and the seven named colours fill
		// slots 0 to 6.
		ballSprite[C.TOTAL_BALLS-1]=atlas.createSprite("black");
		ballSprite[C.TOTAL_BALLS-1].setSize(C.BALLSIZE,C.BALLSIZE);
		ballSprite[C.TOTAL_BALLS-1].setOrigin(ballSprite[C.TOTAL_BALLS-1].getWidth()/2,ballSprite[C.TOTAL_BALLS-1].getHeight()/2);
		
		halfBallSize=C.BALLSIZE/2;
		
		rand=new Random();
	}
	public Sprite[] getSprites()
	{
		int counter=0;
		boolean allocated[]=new boolean[C.TOTAL_BALLS];
		for ( int i = 0; i < C.TOTAL_BALLS; i++)
		{
			allocated[i]=false;
		}
		// Picks distinct indices by retrying any index already taken. Since TOTAL_BALLS equals
		// SELECTED_BALLS, the result is a shuffle of all eight sprites, and selected records each
		// slot's source index.
		while(counter<C.SELECTED_BALLS)
		{
			int temp=rand.nextInt(C.TOTAL_BALLS);
			while(allocated[temp])
			{
				temp=rand.nextInt(C.SELECTED_BALLS);
				System.out.println("selected color "+temp);
			}
			allocated[temp]=true;
			selectedSprites[counter]=ballSprite[temp];
			selected[counter]=temp;
			counter++;
		}
		return selectedSprites;
	}
	public Sprite getRandomSprite(ArrayList<Integer> ballType)
	{
		// ballType must not be empty, or nextInt throws.
		int temp=ballType.get(rand.nextInt(ballType.size()));
			fireNo=temp;
		// Copies the sprite so that moving the ball leaves the shared selected sprite in place.
		Sprite newSprite=new Sprite(selectedSprites[temp]);
		newSprite.setPosition(sx, sy);
		newSprite.setSize(C.BALLSIZE,C.BALLSIZE);
		newSprite.setOrigin(halfBallSize, halfBallSize);
		return newSprite;
	}
	
	
	
}
