/*
 * Checks rules outside the game screen: which pattern a stored level picks, the row widths
 * MasterPattern deals, the shape of every level pattern, where a shot settles, and the launch
 * counter kept by the application class.
 */
package com.me.mygdxgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void levelNPlaysPatternNMinusOneAndRandomOnesPast55() {
		// Level 7 picks code 6, and each getPattern call deals that pattern's next row, starting
		// with row 0.
		PreferenceManager.putLevel(7);
		MasterPattern seven = new MasterPattern();
		assertEquals(6, seven.patternCode);
		for (int i = 0; i < 14; i++)
			assertArrayEquals(Pattern.patternArray[6][i], seven.getPattern());
		PreferenceManager.putLevel(55);
		assertEquals(54, new MasterPattern().patternCode);
		PreferenceManager.putLevel(56);
		// Past level 55 the code is drawn at random, so twenty draws are only checked to stay
		// within 0 to 54.
		for (int i = 0; i < 20; i++) {
			int code = new MasterPattern().patternCode;
			assertTrue(code >= 0 && code < 55);
		}
	}

	@Test
	public void rowsAlternateTenAndNineAcrossRepeatedPatterns() {
		MasterPattern rows = new MasterPattern();
		// previous starts at 0, so the first width must be EVEN_COLUMNS. Sixty rows run past a
		// pattern's fourteen, and the widths must keep alternating, with getcounter matching the
		// length of the row dealt next.
		int previous = 0;
		for (int i = 0; i < 60; i++) {
			int width = rows.getcounter();
			assertEquals(previous == C.EVEN_COLUMNS ? C.ODD_COLUMNS : C.EVEN_COLUMNS, width);
			assertEquals(width, rows.getPattern().length);
			previous = width;
		}
	}

	@Test
	public void everyPatternHangsFromAFullTopRowAndGrowsWithTheLevel() {
		int previousBalls = 0;
		for (short[][] pattern : Pattern.patternArray) {
			assertEquals(14, pattern.length);
			int balls = 0;
			for (short[] row : pattern)
				for (short cell : row) {
					assertTrue(cell == C.NIL || cell >= C.PINK && cell <= C.RED);
					if (cell != C.NIL)
						balls++;
				}
			for (short cell : pattern[13])
				assertTrue(cell != C.NIL);
			for (short cell : pattern[0])
				assertEquals(C.NIL, cell);
			// The ball count may stay level between patterns but never drop.
			assertTrue(balls >= previousBalls);
			previousBalls = balls;
		}
	}

	@Test
	public void theShotSettlesInTheCellItOverlapsMostNotInOneApartOnBothAxes() {
		C.BALLSIZE = 60;
		Stack cells = new Stack();
		cells.sourceRect = new Rectangle(0, 0, 60, 60);
		// The first rectangle lies far off on both axes, and the second overlaps the source by
		// half its width, so getMaxRect(0) is expected to return 1.
		cells.push(new Rectangle(300, 300, 60, 60), 2, 1);
		cells.push(new Rectangle(30, 0, 60, 60), 1, 1);
		assertEquals(1, cells.getMaxRect(0));
	}

	@Test
	public void theApplicationCountsLaunchesInItsPreferences() {
		PreferenceManager app = (PreferenceManager) RuntimeEnvironment.getApplication();
		// The stored counter reads 2 when the test starts, and each onCreate call adds one.
		assertEquals(2, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));
		app.onCreate();
		assertEquals(3, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));
	}
}
