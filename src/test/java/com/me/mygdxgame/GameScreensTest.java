/*
 * Checks the screens around play: pause, level-up and game over, each started by the game screen
 * and built here from that intent. A child screen's button posts a message code to the game
 * screen's handler; one frame later the test follows the game screen's finish and any new
 * MainActivity it starts. game.upDateCnt is read across frames to tell whether the game loop runs.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.prirevex.bigbangbubbleshooter.GameOverActivity;
import com.prirevex.bigbangbubbleshooter.LevelupActivity;
import com.prirevex.bigbangbubbleshooter.MainActivity;
import com.prirevex.bigbangbubbleshooter.PauseActivity;
import com.prirevex.bigbangbubbleshooter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest extends GameTestBase {

	<T extends Activity> T screen(Class<T> type, Intent intent) {
		// Runs the screen through create, start and resume from the intent the game screen
		// started, so its buttons can be clicked.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void pauseStopsTheGameUntilResumeAndBackOpensItToo() {
		main.findViewById(R.id.close).performClick();
		// The pause button plays the select sound and stays disabled while the pause screen is
		// open.
		main.findViewById(R.id.pause).performClick();
		assertTrue(played(R.raw.sound_select));
		assertFalse(main.findViewById(R.id.pause).isEnabled());
		PauseActivity pause = screen(PauseActivity.class, started(PauseActivity.class));
		// Pausing the game activity removes its frame callback, so upDateCnt must not move over
		// seven frames.
		controller.pause();
		int frame = game.upDateCnt;
		frames(7);
		assertEquals(frame, game.upDateCnt);

		// Close sends no message and only finishes the pause screen. Resuming the game restarts
		// frames and re-enables pause.
		pause.findViewById(R.id.close).performClick();
		assertTrue(pause.isFinishing());
		controller.resume();
		frames(7);
		assertNotEquals(frame, game.upDateCnt);
		assertTrue(main.findViewById(R.id.pause).isEnabled());

		// Back, pressed and lifted, opens the pause screen again rather than finishing the game.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		started(PauseActivity.class);
		assertFalse(main.isFinishing());
	}

	@Test
	public void pauseReplayRestartsTheLevelAndHomeClosesTheGame() {
		main.findViewById(R.id.pause).performClick();
		Intent pause = started(PauseActivity.class);
		// Replay posts 14: after one frame the game screen finishes and starts a new one, which is
		// back on level 1.
		screen(PauseActivity.class, pause).findViewById(R.id.replay).performClick();
		frames(1);
		assertTrue(main.isFinishing());
		open(started(MainActivity.class));
		assertEquals(" 1", text(R.id.level));

		// The same pause intent serves home, which posts 2: the new game screen finishes without
		// starting any other activity.
		screen(PauseActivity.class, pause).findViewById(R.id.home).performClick();
		frames(1);
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aClearedBoardLevelsUpAndNextPlaysTheNextPattern() {
		main.findViewById(R.id.close).performClick();
		for (int j = 0; j < C.ODD_COLUMNS; j++)
			board.pos[14][j] = j == 4 || j == 5 ? C.RED : C.NIL;
		leaveOnly();
		shootUp(C.RED);
		until(() -> shadowOf(main).peekNextStartedActivity() != null);

		LevelupActivity levelup = screen(LevelupActivity.class, started(LevelupActivity.class));
		assertTrue(played(R.raw.success));
		// Next posts 9: the game screen finishes with level 2 stored, and the new one plays
		// pattern code 1, with board row i equal to pattern row i-1.
		levelup.findViewById(R.id.next).performClick();
		frames(1);
		assertTrue(main.isFinishing());
		assertEquals(2, PreferenceManager.getLevel());
		open(started(MainActivity.class));
		assertEquals(" 2", text(R.id.level));
		assertEquals(1, board.mp.patternCode);
		for (int i = 1; i < C.MAXROW; i++)
			assertArrayEquals(Pattern.patternArray[1][i - 1], board.pos[i]);
	}

	@Test
	public void ballsBelowTheLineEndTheGameWithReplayAndHome() {
		main.findViewById(R.id.close).performClick();
		until(() -> {
			// isFallPattern is forced true before every check until the game screen starts an
			// activity, which must be game over; checkForGameOver then agrees.
			board.isFallPattern = true;
			return shadowOf(main).peekNextStartedActivity() != null;
		});
		Intent over = started(GameOverActivity.class);
		assertTrue(board.checkForGameOver());

		GameOverActivity gameOver = screen(GameOverActivity.class, over);
		assertTrue(played(R.raw.ice));
		// One intent serves both buttons: replay finishes the screen and starts a new game, and
		// home finishes that new one.
		gameOver.findViewById(R.id.replay).performClick();
		frames(1);
		assertTrue(main.isFinishing());
		open(started(MainActivity.class));

		screen(GameOverActivity.class, over).findViewById(R.id.home).performClick();
		frames(1);
		assertTrue(main.isFinishing());
	}
}
