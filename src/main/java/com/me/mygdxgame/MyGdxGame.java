/*
 * Acts as the libGDX application and input listener. create reads the screen size into C, then
 * builds the camera, batch and MainManager. Each frame clears to white, draws through MainManager,
 * and every fifteenth frame posts a message to MainActivity's handler. Touch releases and drags
 * are converted to world coordinates and passed on only when they land above a bottom band.
 */
package com.me.mygdxgame;

import android.os.Message;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.prirevex.bigbangbubbleshooter.MainActivity;

public class MyGdxGame implements ApplicationListener,InputProcessor{
	private OrthographicCamera camera;
	private SpriteBatch batch;
	public MainManager Manager;
	Vector3 touchpos;
	float minHeight;
	public boolean isDrawn=false;
	public boolean sent=false;
	int upDateCnt=0;
	
	@Override
	public void create() 
	{
		touchpos=new Vector3();
		// C must be filled before MainManager is built, because its constructors size sprites from
		// these values.
		C.HEIGHT=Gdx.graphics.getHeight();
		C.WIDTH=Gdx.graphics.getWidth();
		C.BALLSIZE=(int) (C.WIDTH/C.EVEN_COLUMNS);
		Gdx.input.setInputProcessor(this);	
		camera = new OrthographicCamera(C.WIDTH,C.HEIGHT);
		// Sets up a y-up world with its origin at the bottom left, so unproject turns the y-down
		// screen position into sprite space.
		camera.setToOrtho(false,C.WIDTH,C.HEIGHT);
		batch = new SpriteBatch();
		Manager=new MainManager();
		// The bottom 15% of the screen ignores input, so a 1920-high screen ignores everything
		// below 288.
		minHeight=(float) (0.15*C.HEIGHT);
	}
	float getWidth(float width)
	{
		// Scales a length from a 720-wide layout, so 87 on a 1080-wide screen gives 130.5.
		return C.WIDTH*width/720;
	}

	@Override
	public void dispose()
	{
		batch.dispose();
	}

	@Override
	public void render() 
	{		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		Manager.Draw(batch);
		upDateCnt++;
		if(upDateCnt==15)
		{
			upDateCnt=0;
			Message m = new Message();
			m.what = 1;
			MainActivity.handler.sendMessage(m);
			// The what=3 message goes out once, on the first fifteenth frame.
			if(isDrawn==false)
			{
				isDrawn=true;
				Message m1 = new Message();
				m1.what = 3;
				MainActivity.handler.sendMessage(m1);
			}
		}
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) 
	{
		
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public boolean keyDown(int keycode) 
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		// Reads the latest pointer position from Gdx.input rather than from the parameters.
		touchpos.set(Gdx.input.getX(),Gdx.input.getY(),0);
		camera.unproject(touchpos);
		System.out.println("x is..."+Gdx.input.getX());
		System.out.println("y is..."+Gdx.input.getY());
		if(touchpos.y>minHeight&&C.isTouch==true)
			Manager.handleTouch(touchpos.x,touchpos.y);
		// Returns true so the release counts as handled, while drags return false.
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		touchpos.set(Gdx.input.getX(),Gdx.input.getY(),0);
		camera.unproject(touchpos);
		if(touchpos.y>minHeight&&C.isTouch==true)
			Manager.handleDrag(touchpos.x,touchpos.y);
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) 
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount) 
	{
		return false;
	}
	
	
	



}
