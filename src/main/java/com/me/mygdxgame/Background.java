/*
 * Loads a full-screen backdrop and a bottom strip from two atlases and draws them in that order,
 * so the strip covers the backdrop's lower edge.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Background
{
	TextureAtlas atlas;
	Sprite backsprite;
	Sprite gunBg;
	Background()
	{
		atlas=new TextureAtlas(Gdx.files.internal("data/fireback.txt"));
		backsprite=atlas.createSprite("background");
		backsprite.setSize(C.WIDTH, C.HEIGHT);
		backsprite.setOrigin(backsprite.getWidth()/2,backsprite.getHeight()/2);
		
		atlas=new TextureAtlas(Gdx.files.internal("data/bg_gun.txt"));
		gunBg=atlas.createSprite("bottom");
		// The strip height scales a 130-pixel band from a 1280-high layout, so a 1920-high screen
		// gives 195.
		gunBg.setSize(C.WIDTH*720/720,130f*C.HEIGHT/1280f);
		gunBg.setPosition(0, 0f);
	}
	public void draw(SpriteBatch batch)
	{
		backsprite.draw(batch);	
		
		gunBg.draw(batch);
	}
	
}
