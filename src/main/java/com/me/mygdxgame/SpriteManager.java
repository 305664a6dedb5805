/*
 * Builds every sprite the game draws, once, in the constructor: the gun from one texture region
 * and the bomb, power, thunder and circle frame arrays plus two single sprites from a series of
 * texture atlases. Sizes are scaled from a 720 by 1280 reference layout through getWidth and
 * getHeight. The gun keeps its size, origin and position in fields, so setRotategun can rebuild it
 * at a new angle and drawGun draws whatever sprite is current.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteManager {


	Sprite power[]=new Sprite[3] ;
	Sprite bomb[]=new Sprite[20] ;
	Sprite thunder[]=new Sprite[29] ;	
	Sprite circle[]=new Sprite[25] ;
	Texture texture = new Texture("data/gun.png");
	TextureRegion gunrgn; 
	float gunWidth ;
	float gunHeight ;
	Sprite gun ;
	float gunOriginX,gunOriginY,gunPosX,gunPosY ;	
	TextureAtlas atlas ;
	Sprite cap ;
	Sprite santaThrow;
	SpriteManager() {
		// Twenty region names fill bomb[0..19], which is the array's full length.
		String[] bname={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"};
		// Order fixes the indexes: power[0] is "bomb", power[1] "round", power[2] "thunder".
		String [] powername={"bomb","round","thunder"};
		
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gunrgn = new TextureRegion(texture, 0, 0, 169, 201);
		// A 169 px region keeps its 720-based proportion, so it ends up 169 px wide when C.WIDTH
		// is 720.
		gunWidth =C.WIDTH*169f/720f;
		gunHeight =C.HEIGHT*201f/1280f;
		gun=new Sprite(gunrgn);
		gun.setSize(gunWidth, gunHeight);
		gunOriginX = gun.getWidth() / 2;
		// This origin is the rotation pivot used when setRotategun turns the gun.
		gunOriginY = (float) (C.HEIGHT*0.01+gun.getHeight()*0.21+C.BALLSIZE/4);
		gun.setOrigin(gunOriginX,gunOriginY);
		gunPosX= C.WIDTH / 2f - gun.getWidth() / 2-1;
		gunPosY=(float) (C.HEIGHT*0.01-1);
		gun.setPosition(gunPosX, gunPosY);

		int i=0;
		atlas = new TextureAtlas(Gdx.files.internal("data/bomb.txt"));

		for(i=0;i<bname.length;i++) {System.out.println(".."+i);
		// If the atlas has no region with this name, createSprite returns null and the next line
		// throws.
		bomb[i]=atlas.createSprite(bname[i]);
		bomb[i].setSize(C.WIDTH*304f/720f, C.WIDTH*304f/720f);
		bomb[i].setOrigin(bomb[i].getWidth()/2, bomb[i].getHeight()/2);
		}
		atlas = new TextureAtlas(Gdx.files.internal("data/powers.txt"));
		for(i=0;i<powername.length;i++) {
		power[i]=atlas.createSprite(powername[i]);
		power[i].setSize(C.BALLSIZE, C.BALLSIZE);
		power[i].setOrigin(power[i].getWidth()/2, power[i].getHeight()/2);
		}
		atlas = new TextureAtlas(Gdx.files.internal("data/thunder.txt"));
		// Thunder frames come from two atlases: regions "1" to "15" go to indexes 0 to 14, and
		// regions "16" to "29" from thunder1.txt go to indexes 15 to 28.
		for(i=0;i<15;i++) {
	
		thunder[i]=atlas.createSprite(""+(i+1));
		thunder[i].setSize(getWidth(300), getWidth(300));
		thunder[i].setOrigin(thunder[i].getWidth()/2, thunder[i].getHeight()/2);
		}
		atlas = new TextureAtlas(Gdx.files.internal("data/thunder1.txt"));
		for(i=15;i<29;i++) {

		thunder[i]=atlas.createSprite(""+(i+1));
		thunder[i].setSize(getWidth(300), getWidth(300));
		thunder[i].setOrigin(thunder[i].getWidth()/2, thunder[i].getHeight()/2);
		}
		atlas = new TextureAtlas(Gdx.files.internal("data/circle.txt"));
		for(i=0;i<circle.length;i++) {
	
		circle[i]=atlas.createSprite(""+(i+1));
		circle[i].setSize(getWidth(275), getWidth(275));
		circle[i].setOrigin(circle[i].getWidth()/2, circle[i].getHeight()/2);
		}
		atlas = new TextureAtlas(Gdx.files.internal("data/pcap.txt"));
			cap=atlas.createSprite("bcap");
			cap.setSize((float)(1.5*C.BALLSIZE), (float)(1.5*C.BALLSIZE));
			cap.setOrigin(cap.getWidth()/2, cap.getHeight()/2);
			atlas = new TextureAtlas(Gdx.files.internal("data/santathrow.txt"));
			santaThrow=atlas.createSprite("throw");
				// Width and height scale on different axes, so the aspect ratio follows the
				// C.WIDTH to C.HEIGHT ratio.
				santaThrow.setSize(getWidth(219), getHeight(230));
				santaThrow.setOrigin(santaThrow.getWidth()/2, santaThrow.getHeight()/2);
			

	}
	float getWidth(float width){
		return C.WIDTH*width/720;
	}
	float getHeight(float height){
		return C.HEIGHT*height/1280;
	}
	public void drawGun(SpriteBatch batch){
        gun.setPosition(gunPosX, gunPosY);
		gun.draw(batch);
	}
	public void setRotategun(float deg){
		 // A fresh sprite starts at zero rotation, so deg is an absolute angle and repeated calls
		 // do not add up.
		 gun=new Sprite(gunrgn);
         gun.setPosition(gunPosX, gunPosY);
         gun.setSize(gunWidth, gunHeight);
         gun.setOrigin(gunOriginX, gunOriginY);
         gun.rotate(deg);
     

	}


}
