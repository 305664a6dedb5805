/*
 * Subclasses the Android Application so that onCreate runs at process start and opens the shared
 * preference store into static fields. The static getters and setters then read and write keys for
 * level, score, coins, chain, p1 to p3, cc, mute and help. Calling any of them before onCreate
 * finds those fields null and throws.
 */
package com.me.mygdxgame;

import android.app.Application;
import android.content.SharedPreferences;

public class PreferenceManager extends Application
{
	static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;
	static int gamemode=0;
	static Boolean FULL=false;
	static int cardStyle=1;
	static int counter;
	static int background=3;

	public static long tempScore=0;
	public static int remainingtime=0;
	
	public static String timeString;
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		timeString="";
		// Mode 0 is MODE_PRIVATE, so only this app can read the store.
		preferences=getSharedPreferences("myGamePreferences",0);
		prefEditor=preferences.edit();
		
		// Counts launches by reading the stored count, which defaults to 1, and writing it back
		// plus one, so the first run stores 2.
		counter=preferences.getInt("Counter",1);
		counter++;
		prefEditor.putInt("Counter",counter);
		// commit writes to storage before it returns, as every setter here does.
		prefEditor.commit();

	}	
	
	
	public static void putLevel(int value)
	{
		prefEditor.putInt("Level",value);
		prefEditor.commit();
	}
	public static int getLevel()
	{
		// Defaults to level 1 when nothing is stored, which MasterPattern maps to the first
		// pattern.
		return preferences.getInt("Level",  1);
	}
	public static void putScore(int score)
	{
		prefEditor.putInt("score",score);
		prefEditor.commit();
	}
	public static int getScore()
	{
		return preferences.getInt("score",0);
	}
	public static void putCoin(int value)
	{
		prefEditor.putInt("coin",value);
		prefEditor.commit();
	}
	public static int getCoin()
	{
		return preferences.getInt("coin",0);
	}
	public static void putChain(int value)
	{
		prefEditor.putInt("chain",value);
		prefEditor.commit();
	}
	public static int getChain()
	{
		// Unset values default to 5 for chain, 4 for p1 to p3, 0 for cc and true for help.
		return preferences.getInt("chain",5);
	}
	
	public static void putP1(int value)
	{
		prefEditor.putInt("p1",value);
		prefEditor.commit();
	}
	public static int getP1()
	{
		return preferences.getInt("p1",4);
	}
	public static void putP2(int value)
	{
		prefEditor.putInt("p2",value);
		prefEditor.commit();
	}
	public static int getP2()
	{
		return preferences.getInt("p2",4);
	}
	public static void putP3(int value)
	{
		prefEditor.putInt("p3",value);
		prefEditor.commit();
	}
	public static int getP3()
	{
		return preferences.getInt("p3",4);
	}
	public static void putChainCnt(int value)
	{
		prefEditor.putInt("cc",value);
		prefEditor.commit();
	}
	public static int getChainCnt()
	{
		return preferences.getInt("cc",0);
	}
	public static void setMute(boolean value)
	{
		prefEditor.putBoolean("MUTE",value);
		prefEditor.commit();
	}
	public static boolean getMute()
	{
		return preferences.getBoolean("MUTE",false);
	}
	public static void setIntroHelp(boolean value)
	{
		prefEditor.putBoolean("help",value);
		prefEditor.commit();
	}
	public static boolean getIntroHelp()
	{
		return preferences.getBoolean("help",true);
	}
	
}
