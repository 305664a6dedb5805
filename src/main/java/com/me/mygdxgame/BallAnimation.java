/*
 * Builds the sprites for a 19-frame burst sequence, plus a horizontal line sprite and a thinner
 * copy of it, all sized from the screen values in C, which must be set before construction.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class BallAnimation
{
	Sprite bblast[]=new Sprite[19];
	TextureAtlas atlas;
	Sprite line;
	Sprite line_end;
	public BallAnimation()
	{
		atlas=new TextureAtlas(Gdx.files.internal("data/bblast.txt"));
		String name[]={"5","7","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25"};
		
		for ( int i = 0; i < 19; i++)
		{
			bblast[i]=atlas.createSprite(name[i]);
			// Frames are square at 87/720 of the screen width, so a 1080-wide screen gives 130.5.
			bblast[i].setSize(C.WIDTH*87/720, C.WIDTH*87/720);
			bblast[i].setOrigin(bblast[i].getWidth()/2,bblast[i].getHeight()/2);
		}
		
		atlas=new TextureAtlas(Gdx.files.internal("data/line.txt"));
		line=atlas.createSprite("line");
		line.setSize(C.WIDTH, C.HEIGHT*100/1280);
		line.setOrigin(line.getWidth()/2,line.getHeight()/2);
		// Places the line so that its top edge sits half a ball below the top of the screen.
		line.setPosition(0, C.HEIGHT-C.BALLSIZE/2-line.getHeight());
		// The copy keeps the line's region and settings, and only its height changes, to 20/1280
		// of the screen.
		line_end=new Sprite(line);
		line_end.setSize(C.WIDTH, C.HEIGHT*20/1280);
	}
}
