package com.me.mygdxgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.prirevex.bigbangbubbleshooter.HomeActivity;
import com.prirevex.bigbangbubbleshooter.MainActivity;
import com.prirevex.bigbangbubbleshooter.Music_Manager;
import com.prirevex.bigbangbubbleshooter.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as a player does, with Play on the menu, and drives its frames and touches.
 */
abstract class GameTestBase {
	HomeActivity home;
	ActivityController<MainActivity> controller;
	MainActivity main;
	MyGdxGame game;
	PatternManager board;

	@Before
	public void playFromTheMenu() {
		// The host's part: it knows the app's media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// A new process: nobody has closed the intro yet.
		C.isTouch = false;
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.play_home).performClick();
		open(shadowOf(home).getNextStartedActivity());
	}

	void open(Intent intent) {
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		frames(20);
		game = ReflectionHelpers.getField(main, "game");
		board = game.Manager.pManager;
	}

	void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	void until(BooleanSupplier done) {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
			frames(1);
		assertTrue(done.getAsBoolean());
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		main.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Fires a ball of the given colour toward the screen point and plays until the next ball is ready. */
	void shoot(short colour, float x, float y) {
		board.Balls.fireNo = colour;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		assertTrue(board.fire);
		until(() -> !board.fire && board.throwOver && C.isTouch && board.notMovingDownanimation());
	}

	/** Fires straight up from the gun. */
	void shootUp(short colour) {
		shoot(colour, C.WIDTH / 2, C.HEIGHT / 2);
	}

	/** Empties the board but for the top row and the given cells, each {row, column, colour}. */
	void leaveOnly(int[]... cells) {
		for (int i = 0; i < C.MAXROW - 1; i++)
			for (int j = 0; j < board.poscounter[i]; j++)
				board.pos[i][j] = C.NIL;
		for (int[] cell : cells)
			board.pos[cell[0]][cell[1]] = (short) cell[2];
	}

	int count(short code) {
		int n = 0;
		for (int i = 0; i < C.MAXROW; i++)
			for (int j = 0; j < board.poscounter[i]; j++)
				if (board.pos[i][j] == code)
					n++;
		return n;
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	boolean played(int rawId) {
		SoundPool pool = ReflectionHelpers.getStaticField(Music_Manager.class, "spool");
		return shadowOf(pool).wasResourcePlayed(rawId);
	}

	Intent started(Class<?> screen) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertTrue(intent != null && intent.getComponent().getClassName().equals(screen.getName()));
		return intent;
	}
}
