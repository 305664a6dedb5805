package com.me.mygdxgame;

import java.util.Random;

/**
 * The 55 level patterns: patternArray[N-1] is level N's. Row 0 becomes the lowest board row and
 * row 13 the top row; rows alternate 10 and 9 cells. The top rows are filled, from three rows in
 * three colours at level 1 to nine rows in seven colours at level 55, and the rows below are
 * empty.
 */
public class Pattern {
	public static short patternArray[][][] = new short[55][14][];

	static {
		for (int p = 0; p < patternArray.length; p++) {
			Random rand = new Random(p);
			int filledRows = 3 + p / 8;
			int colours = 3 + p / 11;
			for (int r = 0; r < 14; r++) {
				patternArray[p][r] = new short[r % 2 == 0 ? C.EVEN_COLUMNS : C.ODD_COLUMNS];
				for (int c = 0; c < patternArray[p][r].length; c++)
					patternArray[p][r][c] = r < 14 - filledRows ? C.NIL : (short) (C.PINK + rand.nextInt(colours));
			}
		}
	}
}
