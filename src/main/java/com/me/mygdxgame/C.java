/*
 * Holds game-wide settings as static fields: screen and ball size filled in at startup, grid
 * column counts, ball and animation type codes, and a flag that gates touch input.
 */
package com.me.mygdxgame;

public class C 
{
	/**
	 * Set from the display in MyGdxGame.create, so any sprite sized before then would use 0.
	 */
	public static float WIDTH;
	public static float HEIGHT;
	public static  final String appId="ca-app-pub-0000000000000000~0000000000";
	public static  final String adId="ca-app-pub-0000000000000000/0000000000";



	
	public static final int POWER_BASE=201;
	public static final int POWER_BOMB=201;
	public static final int POWER_INTRO=3;
	public static final int POWER_ROUND=202;
	public static final int POWER_THUNDER=203;
	public static final int MOVE_DOWN=3;

	public static Byte SELECTED_BALLS=8;
	public static Byte ANIMATIONCOUNTER=24;
	public static Byte TOTAL_BALLS=SELECTED_BALLS;
	public static int ODD_COLUMNS=9;
	public static int EVEN_COLUMNS=10;
	/**
	 * Set at startup to WIDTH/10 truncated to an int, so 1080 wide gives 108.
	 */
	public static int BALLSIZE=0;
	public static final int REPLACE_INC=25;

	public static short NIL=-1;
	public static short PINK=0;
	public static short GREEN=1;
	public static short ORANGE=2;
	public static short BLUE=3;
	public static short YELLOW=4;
	public static short SKY=5;
	public static short BLACK=6;
	public static short RED=7;
	public static short PINKANIMATION=100;
	public static short YELLOWANIMATION=101;
	public static short BLUEANIMATION=102;
	public static short GREENANIMATION=103;

	public static short REDANIMATION=107;

	public static short DOWNANIMATION=201;
	public static short MAXROW=15;
	/**
	 * Input reaches the game only while this is true.
	 */
	public static boolean isTouch=false;

}
