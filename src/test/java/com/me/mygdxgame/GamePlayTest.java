/*
 * Drives a game started from the menu through the GameTestBase helpers and checks the play rules:
 * the intro popup, aiming and firing, matches and falling balls, the pattern lowering after
 * misses, chain charges, powers and the replace button. Each test edits board.pos to set up a
 * position, shoots, and waits frame by frame with until for the board to settle. It then reads the
 * results from PreferenceManager, the on-screen texts and the sound pool. Touch stays off until
 * the intro's close button is clicked, so most tests click it first, and some check what happens
 * before it is clicked.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.prirevex.bigbangbubbleshooter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest extends GameTestBase {

	/**
	 * Reads, through Robolectric's shadow, the drawable resource an ImageView was built from, so a
	 * power slot's picture can be checked by its view id.
	 */
	int icon(int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void gameScreenShowsTheStoredStateAndTheIntroClosesForGood() {
		// A fresh game shows a score of zero, padded to seven digits after a space, level 1, five
		// chain charges and four of each power.
		assertEquals(" 0000000", text(R.id.score));
		assertEquals(" 1", text(R.id.level));
		assertEquals("5", text(R.id.text_replace));
		assertEquals("4", text(R.id.tp1));
		assertEquals("4", text(R.id.tp2));
		assertEquals("4", text(R.id.tp3));
		assertEquals(R.drawable.bomb, icon(R.id.power1));
		assertEquals(R.drawable.round, icon(R.id.power2));
		assertEquals(R.drawable.thunder, icon(R.id.power3));
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.drawing)).getChildCount());
		assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
		// Board rows sit one above the pattern's rows: board row i must equal row i-1 of pattern
		// 0, the pattern for level 1.
		for (int i = 1; i < C.MAXROW; i++)
			assertArrayEquals(Pattern.patternArray[0][i - 1], board.pos[i]);

		// The popup is up and touch is off until close is pressed, and closing it stores that the
		// intro was seen.
		assertEquals(View.VISIBLE, main.findViewById(R.id.popup).getVisibility());
		assertFalse(C.isTouch);
		main.findViewById(R.id.close).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.popup).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.trans).getVisibility());
		assertFalse(PreferenceManager.getIntroHelp());
		assertTrue(C.isTouch);

		// Touch is switched off and the screen reopened: the stored choice alone must keep the
		// popup hidden and turn touch back on.
		C.isTouch = false;
		open(main.getIntent());
		assertEquals(View.GONE, main.findViewById(R.id.popup).getVisibility());
		assertTrue(C.isTouch);
	}

	@Test
	public void dragTurnsTheGunAndLiftingFiresABallThatBouncesOffAWallAndSettles() {
		// A lift before the intro is closed does not fire.
		touch(MotionEvent.ACTION_UP, 180, 300);
		assertFalse(board.fire);
		main.findViewById(R.id.close).performClick();
		// A drag to this point gives the gun a negative rotation, and neither down nor move fires.
		touch(MotionEvent.ACTION_DOWN, 300, 500);
		touch(MotionEvent.ACTION_MOVE, 300, 500);
		assertTrue(board.sManager.gun.getRotation() < 0);
		assertFalse(board.fire);

		// Loading red lets the settled ball be counted: exactly one red is expected on the board
		// afterwards.
		board.Balls.fireNo = C.RED;
		touch(MotionEvent.ACTION_UP, 330, 480);
		assertTrue(board.fire);
		assertTrue(played(R.raw.sound_pop_star));
		// bounced records whether incX went negative while the ball was still flying, which the
		// test takes as a wall bounce.
		boolean bounced = false;
		while (board.fire) {
			frames(1);
			bounced |= board.fire && board.incX < 0;
		}
		assertTrue(bounced);
		assertEquals(1, count(C.RED));
	}

	@Test
	public void threeOfTheShotsColourBlastForTenEachAndBallsLeftHangingFall() {
		main.findViewById(R.id.close).performClick();
		// Two reds hang from the full top row and the pink below is held only by them, so a third
		// red blasts three for ten points each, 30 in all, and the pink loses its support.
		leaveOnly(new int[] {13, 4, C.RED}, new int[] {13, 5, C.RED}, new int[] {12, 3, C.PINK});
		shootUp(C.RED);

		assertEquals(30, PreferenceManager.getScore());
		assertEquals(" 0000030", text(R.id.score));
		assertTrue(played(R.raw.breakdiamond));
		assertEquals(0, count(C.RED));
		// The fall is animated, so the pink cell is polled frame by frame; the top row must still
		// hold only ball colours.
		until(() -> board.pos[12][3] == C.NIL);
		for (short cell : board.pos[14])
			assertTrue(cell >= C.PINK && cell <= C.RED);
	}

	@Test
	public void ballsHangFromTheTopRowThroughTheirRowsOffsetNeighbours() {
		// No close click is needed, because falling runs without touch. Offset rows make (12,8) a
		// neighbour of the pink at (13,9), so that green stays, while the green at (12,0) has no
		// ball above it and falls.
		leaveOnly(new int[] {13, 9, C.PINK}, new int[] {12, 8, C.GREEN}, new int[] {12, 0, C.GREEN});
		until(() -> board.pos[12][0] == C.NIL);
		assertEquals(C.PINK, board.pos[13][9]);
		assertEquals(C.GREEN, board.pos[12][8]);
	}

	@Test
	public void everyThirdMissInARowLowersThePatternAndALostShotRefillsTheTopRow() {
		main.findViewById(R.id.close).performClick();
		// Two misses in a row leave their reds and keep the top row's y; the third lowers it by
		// exactly BALLSIZE and plays the broken sound.
		float top = board.y[14];
		shootUp(C.RED);
		shootUp(C.RED);
		assertEquals(2, count(C.RED));
		assertEquals(top, board.y[14], 0);
		shootUp(C.SKY);
		assertEquals(top - C.BALLSIZE, board.y[14], 0);
		assertTrue(played(R.raw.broken));

		// Clearing columns 3 to 7 in every row opens a path to the top, so the next straight shot
		// is lost: a new ball is loaded and every top-row cell is refilled with a ball colour.
		for (int i = 0; i < C.MAXROW; i++)
			for (int j = 3; j < 8; j++)
				board.pos[i][j] = C.NIL;
		until(() -> board.notMovingDownanimation());
		Sprite loaded = board.fireSprite;
		shootUp(C.RED);
		assertNotSame(loaded, board.fireSprite);
		for (int j = 0; j < board.poscounter[14]; j++)
			assertTrue(board.pos[14][j] >= C.PINK && board.pos[14][j] <= C.RED);

		// Lost while balls still blast: the next ball and the new row take only board colours.
		for (int j = 0; j < board.poscounter[14]; j++)
			board.pos[14][j] = j < 3 ? C.PINK : C.NIL;
		leaveOnly();
		touch(MotionEvent.ACTION_DOWN, C.WIDTH / 2, C.HEIGHT / 2);
		touch(MotionEvent.ACTION_UP, C.WIDTH / 2, C.HEIGHT / 2);
		// Waits for a frame where incY is positive and currentY is under three speed steps, so row
		// 13 can be edited while the ball is still in flight.
		until(() -> board.incY > 0 && board.currentY < 3 * board.speed);
		board.pos[13][0] = board.pos[13][1] = (short) (C.PINK + 100);
		board.animcounter[13][1] = 18.5f;
		until(() -> !board.fire);
		// Pink is then the only colour on the board, so the next ball and each refilled top-row
		// cell must be pink.
		assertEquals(C.PINK, board.Balls.fireNo);
		for (int j = 0; j < board.poscounter[14]; j++)
			assertEquals(C.PINK, board.pos[14][j]);
	}

	@Test
	public void placedBallsEarnChainChargesAndEveryThirdMatchInARowAPower() {
		main.findViewById(R.id.close).performClick();
		// With 24 stored in the chain count and board.chain at 2, one more matching shot raises
		// the charges from five to six and resets the count to zero. The same shot makes a third
		// match in a row, which lifts the first power from four to five.
		PreferenceManager.putChainCnt(24);
		board.chain = 2;
		leaveOnly(new int[] {13, 4, C.RED}, new int[] {13, 5, C.RED});
		shootUp(C.RED);

		assertEquals(6, PreferenceManager.getChain());
		assertEquals(0, PreferenceManager.getChainCnt());
		assertEquals("6", text(R.id.text_replace));
		assertEquals(5, PreferenceManager.getP1());
		assertEquals("5", text(R.id.tp1));
		assertEquals(R.drawable.bomb, icon(R.id.power1));

		// Resetting board.chain to 2 makes the next match a third again, and this time the second
		// power rises to five.
		board.chain = 2;
		leaveOnly(new int[] {13, 4, C.RED}, new int[] {13, 5, C.RED});
		shootUp(C.RED);
		assertEquals(5, PreferenceManager.getP2());
		assertEquals("5", text(R.id.tp2));
	}

	@Test
	public void powersNeedTouchAndACountAndClearTheirAreaWhereTheyHit() {
		// Before the intro is closed a power click does nothing, and the count stays at four.
		main.findViewById(R.id.power1).performClick();
		assertEquals(4, PreferenceManager.getP1());
		main.findViewById(R.id.close).performClick();
		// After close the bomb costs one, leaving 3, plays ice_break and arms bombPower. The shot
		// waits until the next ball is ready.
		main.findViewById(R.id.power1).performClick();
		assertEquals(3, PreferenceManager.getP1());
		assertEquals("3", text(R.id.tp1));
		assertTrue(played(R.raw.ice_break));
		assertTrue(board.bombPower);
		until(() -> board.throwOver && C.isTouch);
		int empty = count(C.NIL);
		shootUp(C.RED);
		until(() -> !board.bombBlast && board.notMovingDownanimation());
		assertTrue(count(C.NIL) > empty);
		assertEquals(800, PreferenceManager.getScore());
		assertEquals(" 0000800", text(R.id.score));
		assertTrue(played(R.raw.bomb));
		assertEquals(0, count(C.RED));

		// With zero left the second power does not arm, and with one it does. Its shot takes the
		// running score to 2400.
		PreferenceManager.putP2(0);
		main.findViewById(R.id.power2).performClick();
		assertFalse(board.thunderPower);
		PreferenceManager.putP2(1);
		main.findViewById(R.id.power2).performClick();
		assertTrue(board.thunderPower);
		until(() -> board.throwOver && C.isTouch);
		empty = count(C.NIL);
		shoot(C.RED, 300, 200);
		until(() -> !board.thunderBlast && board.notMovingDownanimation());
		assertTrue(count(C.NIL) > empty);
		assertEquals(2400, PreferenceManager.getScore());
		assertTrue(played(R.raw.fourblast));

		// While the third power is armed, a click on the first neither spends a bomb nor arms it.
		main.findViewById(R.id.power3).performClick();
		assertTrue(board.circlePower);
		main.findViewById(R.id.power1).performClick();
		assertEquals(3, PreferenceManager.getP1());
		assertFalse(board.bombPower);
		until(() -> board.throwOver && C.isTouch);
		empty = count(C.NIL);
		shoot(C.RED, 60, 200);
		until(() -> !board.circleBlast && board.notMovingDownanimation());
		assertTrue(count(C.NIL) > empty);
		assertEquals(4000, PreferenceManager.getScore());
		assertEquals(0, count(C.RED));
	}

	@Test
	public void replaceSpendsAChainChargeAndSwapsTheBall() {
		main.findViewById(R.id.close).performClick();
		Sprite loaded = board.fireSprite;
		main.findViewById(R.id.replace).performClick();
		assertEquals(4, PreferenceManager.getChain());
		assertEquals("4", text(R.id.text_replace));
		assertTrue(played(R.raw.sound_select));
		assertNotSame(loaded, board.fireSprite);
		until(() -> board.throwOver && C.isTouch);
		assertEquals(board.sx, board.fireSprite.getX(), 0);
	}
}
