/*
 * Keeps a queue of rows in WholePattern, filled from the level's entry in Pattern.patternArray, or
 * from a random one of the first 55 from level 56 on. getPattern takes the front row and shifts
 * the rest up. Once five or fewer rows remain, another pattern is appended, so the queue refills.
 */
package com.me.mygdxgame;

import java.util.Arrays;
import java.util.Random;

public class MasterPattern
{

	public short WholePattern[][]=new short[200][12];
	public int maxcurrent=-1;
	public int mincurrent=-1;
	public int counter=0;
	public int patternCode=-1;
	Random rand;
	
	MasterPattern()
	{
		rand=new Random();
		
		if(PreferenceManager.getLevel()<(56))
		{
			// The level must be at least 1, or the index goes negative.
			patternCode=PreferenceManager.getLevel()-1;
			
			
			for ( int i=0; i<Pattern.patternArray[patternCode].length; i++)
					WholePattern[i]=Pattern.patternArray[patternCode][i];
			
			maxcurrent=Pattern.patternArray[patternCode].length;
			mincurrent=0;
		}
		else
		{
			patternCode=rand.nextInt(55);	
			System.out.println("fuk..."+patternCode);
			for ( int i=0; i<Pattern.patternArray[patternCode].length; i++)
			{
				WholePattern[i]=Pattern.patternArray[patternCode][i];
			}
			maxcurrent=Pattern.patternArray[patternCode].length;
			mincurrent=0;
		}
	}
	
	public short[] getPattern()
	{
		System.out.println("get pattern called");
		// The front row is captured before the shift replaces the slots with copies, so the
		// returned array is still the old row.
		short[] tempPattern=WholePattern[counter];
		
		for ( int i=0; i<maxcurrent; i++)
		{
			WholePattern[i]=Arrays.copyOf(WholePattern[i+1], WholePattern[i+1].length);
		}
		maxcurrent--;
		// For example, a 10-row pattern falls to 5 after five calls and then grows back to 15.
		if(maxcurrent<=5)
			insertPattern();
		return tempPattern;
	}
	private void insertPattern()
	{
		System.out.println("insert pattern called");
		rand=new Random();

		if(PreferenceManager.getLevel()<(56))
		{
			patternCode=PreferenceManager.getLevel()-1;	
			
			for ( int i=0; i<Pattern.patternArray[patternCode].length; i++)
				WholePattern[maxcurrent++]=Pattern.patternArray[patternCode][i];
		}
		
		else
		{
			patternCode=rand.nextInt(55);
			System.out.println("fuk1..."+patternCode);
			for ( int i=0; i<Pattern.patternArray[patternCode].length; i++)
			{
				
				WholePattern[maxcurrent++]=Pattern.patternArray[patternCode][i];
			}	
			
		}
	}
	
	public int getcounter()
	{
		return WholePattern[counter].length;
	}
	
	

}
