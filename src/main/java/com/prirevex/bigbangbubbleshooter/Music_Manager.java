/*
 * Holds one set of static audio players shared by every screen. The constructor creates a looping
 * background MediaPlayer and a SoundPool, loads nine effects and keeps their sound IDs in static
 * ints. The static play methods only play when Mute is false and the pool exists, so calls made
 * before any construction do nothing. Building another instance replaces the static players.
 * release dereferences both players without a check, so it needs a prior construction.
 */
package com.prirevex.bigbangbubbleshooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Music_Manager {

	static int stepDown, bomb, thunder, shoot, button, success,fail, bubbleBreak, powerSelection;

	private static SoundPool spool;
	private static int[] soundID = new int[3];

	Context mcontext;
	public static MediaPlayer background;
	/**
	 * Boxed Boolean that the activities keep equal to the mute setting stored in
	 * PreferenceManager.
	 */
	static Boolean Mute = false;

	Music_Manager(Context context) {
		background = MediaPlayer.create(context, R.raw.back2);
		background.setLooping(true);
		// The pool plays at most 3 streams at once on the music stream. Each load returns an ID
		// immediately while loading continues in the background.
		spool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		bomb = spool.load(context, R.raw.bomb, 1);
		thunder = spool.load(context, R.raw.fourblast, 1);
		powerSelection = spool.load(context, R.raw.ice_break, 1);
		bubbleBreak = spool.load(context, R.raw.breakdiamond, 1);
		button = spool.load(context, R.raw.sound_select, 1);
		fail = spool.load(context, R.raw.ice, 1);
		stepDown = spool.load(context, R.raw.broken, 1);
		shoot = spool.load(context, R.raw.sound_pop_star, 1);
		success = spool.load(context, R.raw.success, 1);

	}

	public static void startMenuPlayer() {
		System.out.println("call");
		// Only start is gated by Mute; stopMenuPlayer pauses regardless of it.
		if (!Mute && background != null) {
			System.out.println("play");
			background.start();
		}
	}

	public static void stopMenuPlayer() {
		System.out.println("stop call");
		if (background != null) {
			System.out.println("play");
			background.pause();
		}
	}

	public static void bomb() {
		if (!Mute && spool != null)
			spool.play(bomb, 100, 100, 1, 0, 1f);
	}

	public static void thunder() {
		if (!Mute && spool != null)
			spool.play(thunder, 100, 100, 1, 0, 1f);
	}
	
	public static void powerSelection() {
		if (!Mute && spool != null)
			spool.play(powerSelection, 100, 100, 1, 0, 1f);
	}

	public static void bubble_break() {
		if (!Mute && spool != null)
			spool.play(bubbleBreak, 100, 100, 1, 0, 1f);
	}

	public static void button() {
		if (!Mute && spool != null)
			spool.play(button, 100, 100, 1, 0, 1f);
	}
	
	public static void success() {
		if (!Mute && spool != null)
			spool.play(success, 100, 100, 1, 0, 1f);
	}

	public static void shoot() {
		if (!Mute && spool != null)
			spool.play(shoot, 100, 100, 1, 0, 1f);
	}
	
	public static void fail() {
		if (!Mute && spool != null)
			spool.play(fail, 100, 100, 1, 0, 1f);
	}

	public static void stepDown() {
		if (!Mute && spool != null)
			spool.play(stepDown, 100, 100, 1, 0, 1f);
	}

	public static void release() {
		spool.release();
		background.release();
	}
}
