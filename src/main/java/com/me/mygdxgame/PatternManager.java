/*
 * Runs the bubble board of a shooter game: a grid whose rows hold C.EVEN_COLUMNS or C.ODD_COLUMNS
 * cells, stored as codes in pos, with pixel positions in x and y and sprites in posSprite. Each
 * frame Draw moves the fired ball; on contact checkForEncounter, collisionDetected and setBall
 * settle it in an empty neighbour cell, and destroy flood-fills same-coloured neighbours and marks
 * groups of three or more to blast. disjointBalls marks balls cut off from the top loaded row to
 * fall, and drawBallPattern plays both animations, clears the cells, then rechecks the colour list
 * and the game-over and level-up tests. setMovements must run before a shot to give it a
 * direction, and the bomb, thunder and circle powers replace placement with a timed area blast.
 * Results reach the app as Message codes posted to MainActivity.handler, while scores and counters
 * are kept through PreferenceManager.
 */
package com.me.mygdxgame;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.prirevex.bigbangbubbleshooter.MainActivity;
import com.prirevex.bigbangbubbleshooter.Music_Manager;

import java.util.ArrayList;
import java.util.Random;

public class PatternManager {

	int blastOneX;
	int blastOneY;
	int blastThreeX;
	int blastThreeY;
	int blastTwoX;
	int blastTwoY;
	int color;

	public int counter_for_main = 0;
	/**
	 * Set once by setMap; drops change only y, so a cell's left edge never moves.
	 */
	public int[][] x = new int[35][12];// x coord of balls in rows
	/**
	 * fallOneStep and comingDown lower every row together by changing these values.
	 */
	public float[] y = new float[35];// y coords of rows
	/**
	 * Codes: C.NIL is empty, C.PINK..C.RED is a colour, a colour raised by 100 is blasting, and
	 * C.DOWNANIMATION is falling.
	 */
	public short[][] pos = new short[35][10]; // position of ball pattern
	public float[][] animcounter = new float[35][10];// animation counters
	public Sprite[][] posSprite = new Sprite[35][10]; // sprites of the balls in the pattern

	/**
	 * The neighbour tests in disjointBalls, destroy and collisionDetected pick diagonal columns
	 * from this width.
	 */
	public int[] poscounter = new int[35];// counters of items
	Sprite[] ballSprites = new Sprite[C.SELECTED_BALLS];

	/**
	 * Unit direction from setMovements; incY is negative while the shot climbs, because
	 * drawFiredBall subtracts it from currentY, and each bounce flips one sign.
	 */
	float incX = 0.0f;// increment X and Y when touch
	float incY = 0.0f;
	float touchX;
	float touchY = 0.0f;
	/**
	 * Distance per frame along the unit direction; with C.BALLSIZE 60 a shot moves 39 px a frame.
	 */
	float speed = (float) (C.BALLSIZE * 0.65);
	float currentX = 0;
	float currentY = 0; // final touched points
	/**
	 * True from setMovements until reset; while it is set, Draw skips disjointBalls and
	 * drawFiredBall moves and tests the shot.
	 */
	Boolean fire = false;

	Boolean animation = false;
	Boolean initialised = false;
	Boolean isAnimationHandlerInitialized = false;
	/**
	 * False from a shot until drawSantaThrow has brought the next ball to the gun.
	 */
	public Boolean throwOver = true;
	public Boolean isDrawClock = false;
	/**
	 * Set by destroy after every C.MOVE_DOWN-th miss in a row; Draw clears it and lowers the board
	 * once.
	 */
	public Boolean isFallPattern = false;
	int timeCnt = 0;

	// For santa throw
	Boolean isPowerAnimationHandlerInitialized = false;
	Boolean isDiamondAnimationHandlerInitialized = false;
	/**
	 * Number of points in the throw path; speedX and speedY hold one point per frame.
	 */
	int speed_to_move = 20;
	int step = 0;
	int throwCnt = 0, tempThrowCnt = 0;
	int santaThrowCnt = 0;
	int santaThrowRevCnt = 0;
	int stepDiamond = 0;
	int stepClock = 0;
	float speedX[] = new float[speed_to_move];
	float speedY[] = new float[speed_to_move];

	// for Power
	int speed_to_move_power = 40;
	/**
	 * Clearing shots in a row are counted by chain; ChainBreak counts misses in a row, and each
	 * resets the other.
	 */
	public int ChainBreak = 0;
	public int chain = 0;
	/**
	 * When true, the next reset loads a power sprite as the fire ball instead of a random colour.
	 */
	public boolean chainPower = false;
	int speed_to_move_diamond = 40;
	float speedXPower[] = new float[speed_to_move_power];
	float speedYPower[] = new float[speed_to_move_power];

	// for Diamond Power
	float speedXDiamond[] = new float[speed_to_move_diamond];
	float speedYDiamond[] = new float[speed_to_move_diamond];

	// for Clock Power
	int speed_to_move_clock = 40;
	float speedXClock[] = new float[speed_to_move_clock];
	float speedYClock[] = new float[speed_to_move_clock];

	// Three power fire
	public boolean bombPower = false, bombBlast = false;
	/**
	 * A xxxPower flag arms the current shot; checkForEncounter turns it into the matching xxxBlast
	 * flag, which Draw then animates.
	 */
	public boolean thunderPower = false, thunderBlast = false;
	public boolean circlePower = false, circleBlast = false;
	/**
	 * Blast frame index and a sub-frame counter, shared by all three blast kinds.
	 */
	int powerCnt, tempPowerCnt = 0;
	/**
	 * Which power reward destroy grants next, cycling 0, 1, 2.
	 */
	int power = 0;
	ArrayList<Integer> ballType = new ArrayList<Integer>();
	int myscore = 0;

	/**
	 * Cycles 0, 1, 2 to choose which power sprite reset loads while chainPower is set.
	 */
	public int powerTurn = 0;

	/**
	 * Cleared while drawSantaThrow runs and set again when the throw ends.
	 */
	public boolean canSet = true;
	BallManager Balls;
	SpriteManager sManager;
	BallAnimation BA;
	MasterPattern mp;// Master Pattern
	Sprite fireSprite; // choosed Sprite
	Random rand; // to random Generator
	Stack Rectstack; // source rect stack to compatible rectangle
	/**
	 * Gun position where each new fire ball rests; fixed in the constructor.
	 */
	float sx, sy;
	/**
	 * Shift applied to each blast frame, drawn slightly down and left of its cell.
	 */
	float xMin;
	float yMin;

	/**
	 * Width of the row being scanned, shared as scratch by several loops.
	 */
	int end;
	/**
	 * Cell and pixel position of the last power hit; Draw reads them to place the blast and to
	 * apply it.
	 */
	int xCol;
	int yRow;
	int xPos;
	int yPos;

	/**
	 * Order matters: ball sprites load before setMap copies them, pos and poscounter are filled
	 * before setMap lays out rows, and checkBallsInPattern runs before the first getRandomSprite
	 * so the fire ball has colours to choose from.
	 */
	PatternManager() {
		Balls = new BallManager();// initialize ball textures
		ballSprites = Balls.getSprites();// takeout ballsprites from ball
											// Manager
		sManager = new SpriteManager();
		BA = new BallAnimation();
		mp = new MasterPattern();// master Pattern

		rand = new Random();// initialise random generator
		Rectstack = new Stack();

		int i = 1;
		int k = 0;

		// Rows 1..C.MAXROW-1 come from the master pattern, and row 0 starts empty. poscounter must
		// be filled before setMap, which uses it for row offsets.
		while (i < C.MAXROW) {// POSCOUNTER[] AND
			poscounter[i] = mp.getcounter();// pos[] array initialise
			pos[i] = mp.getPattern();
			i++;
		}// end while loop
		for (i = 0; i < C.MAXROW; i++) {// position array initialised
			for (k = 0; k < C.EVEN_COLUMNS; k++) {
				pos[0][k] = C.NIL;
				animcounter[i][k] = 0;
			}
		}

		// Row 0 takes the width opposite to row 1 so that the two keep the hex offset.
		if (poscounter[1] == C.EVEN_COLUMNS)
			poscounter[0] = C.ODD_COLUMNS;
		else
			poscounter[0] = C.EVEN_COLUMNS;

		setMap();

		// Example: with C.WIDTH 720, getWidth(24.8) truncates 24.8 to 24, so sx = 336; sy lifts
		// the ball 1% of C.HEIGHT plus 22.6% of the gun height above the bottom.
		sx = (C.WIDTH / 2.0f - getWidth(24.8f));
		sy = (float) ((C.HEIGHT * 0.01) + (sManager.gun.getHeight() * 0.226));
		checkBallsInPattern();
		fireSprite = Balls.getRandomSprite(ballType);
		// The waiting ball is drawn at getWidth(45); drawFiredBall resizes it to C.BALLSIZE once
		// the shot is in flight.
		fireSprite.setSize(getWidth(45), getWidth(45));
		fireSprite.setPosition(sx, sy);
		currentX = sx;
		currentY = sy;
		initialised = true;
		// With C.BALLSIZE 60 these are 6 px, the offset drawBallPattern gives each blast frame.
		xMin = C.BALLSIZE / 10;
		yMin = C.BALLSIZE / 10;
	}

	/**
	 * Rebuilds the list of colours on the board, used to pick fire balls and new rows. Only colour
	 * codes are added, so balls still blasting or falling are left out. The spare rows from
	 * C.MAXROW up hold 0, so C.PINK is always listed.
	 */
	void checkBallsInPattern() {
		// Cleared first so a colour that has left the board can no longer be dealt, and the
		// contains test keeps one entry per colour.
		ballType.clear();
		for (int i = 0; i < pos.length; i++) {
			for (int j = 0; j < pos[i].length; j++) {
				if (!ballType.contains((int) pos[i][j])) {
					if ((pos[i][j] >= C.PINK) && (pos[i][j] <= C.RED)) {
						ballType.add((int) pos[i][j]);
						System.out.println("hi..." + pos[i][j]);
					}
				}
			}
		}
	}

	/**
	 * Row C.MAXROW is placed highest and row 0 lowest. Rows sit C.BALLSIZE - 6 apart, so they
	 * overlap by 6 px; with C.BALLSIZE 60 the first two rows land at C.HEIGHT - 84 and C.HEIGHT -
	 * 138. Nine-ball rows start half a ball in, which gives the hex offset.
	 */
	private void setMap() {// sets the position of ball in row
		int temp = 1;
		int tempx = 0;
		int tempy = 0;

		for (int k = C.MAXROW; k >= 0; k--) {

			// Narrow rows start at Balls.halfBallSize, so their cell j sits at halfBallSize + j *
			// C.BALLSIZE, between cells j and j + 1 of a wide row.
			tempx = (poscounter[k] == C.ODD_COLUMNS) ? (int) (Balls.halfBallSize) : 0;
			tempy = (int) (C.HEIGHT - C.BALLSIZE / 2 - ((C.BALLSIZE - 6) * (temp)));
			y[k] = tempy;
			temp++;

			if (poscounter[k] == C.EVEN_COLUMNS) {
				for (int j = 0; j < C.EVEN_COLUMNS; j++) {

					x[k][j] = tempx;
					tempx += C.BALLSIZE;

					// Only colour codes get a sprite; other cells keep whatever posSprite already
					// held, which is null on a fresh board.
					if ((pos[k][j] >= C.PINK) && (pos[k][j] <= C.RED)) {
						posSprite[k][j] = new Sprite(ballSprites[pos[k][j]]);
						posSprite[k][j].setPosition(x[k][j], y[k]);
						posSprite[k][j].setSize(C.BALLSIZE, C.BALLSIZE);
					}
				}
			}// end if
			else {
				for (int j = 0; j < C.ODD_COLUMNS; j++) {
					x[k][j] = tempx;
					tempx += C.BALLSIZE;

					if ((pos[k][j] >= C.PINK) && (pos[k][j] <= C.RED)) {
						posSprite[k][j] = new Sprite(ballSprites[pos[k][j]]);
						posSprite[k][j].setPosition(x[k][j], y[k]);
					}
				}
			}// end else
		}// end for
	}

	/**
	 * Per-frame entry: draws the gun and lines, advances the shot, marks detached balls when
	 * nothing is flying, draws the board, applies a pending drop, then steps any blast animation
	 * and draws the thrower and cap on top.
	 */
	public void Draw(SpriteBatch batch) {
		sManager.drawGun(batch);

		// Just draw the line
		BA.line.draw(batch);

		// line_end is placed at 17% of C.HEIGHT each frame before drawFiredBall, whose hits call
		// checkForGameOver against this y.
		BA.line_end.setPosition(0, C.HEIGHT * 17.0f / 100.0f);
		BA.line_end.draw(batch);
		drawFiredBall(batch);

		// Running it only when no shot is in flight means support is judged on a settled board.
		if (!animation && !fire && initialised)
			disjointBalls();// disjointed balls are marked
		drawBallPattern(batch);// draws the ball pattern
		// The flag is cleared before fallOneStep so a drop requested by destroy happens exactly
		// once.
		if (isFallPattern) {
			isFallPattern = false;
			fallOneStep();
		}
		/* Three power */
		if (bombBlast) {
			// Bomb: the frame index advances every 2 draws; bombBlast marks cells on the draw
			// where powerCnt reaches 5, the 10th, and the animation stops when it reaches 20,
			// after 40 draws.
			sManager.bomb[powerCnt].setPosition(xPos
					- sManager.bomb[powerCnt].getWidth() / 2, yPos
					- sManager.bomb[powerCnt].getHeight() / 2);
			sManager.bomb[powerCnt].draw(batch);

			tempPowerCnt++;
			if (tempPowerCnt == 2) {
				tempPowerCnt = 0;
				powerCnt++;
			}

			if (powerCnt == 2) {
				Music_Manager.bomb();
			}

			if (powerCnt >= 20) {
				powerCnt = 0;
				bombBlast = false;
			}
			if (powerCnt == 5 && tempPowerCnt == 0)
				bombBlast(xCol, yRow);
		} else if (thunderBlast) {
			// Thunder advances every 3 draws, applies blastBubble when powerCnt reaches 25, the
			// 75th draw, and ends at 29, after 87 draws.
			sManager.thunder[powerCnt]
					.setPosition(xPos
							- sManager.thunder[powerCnt].getWidth() / 2, yPos
							- sManager.thunder[powerCnt].getHeight() / 2);
			sManager.thunder[powerCnt].draw(batch);

			tempPowerCnt++;
			if (tempPowerCnt == 3) {
				tempPowerCnt = 0;
				powerCnt++;
			}
			if (powerCnt == 2) {
				Music_Manager.thunder();
			}

			if (powerCnt >= 29) {
				powerCnt = 0;
				thunderBlast = false;
			}

			if (powerCnt == 25 && tempPowerCnt == 0)
				blastBubble(xCol, yRow);
		}

		// Circle is tested apart from the bomb and thunder chain but shares their counters; it
		// advances every 3 draws, applies blastBubble at powerCnt 5, the 15th draw, and ends at
		// 20, after 60 draws.
		if (circleBlast) {
			sManager.circle[powerCnt]
					.setPosition(xPos
							- sManager.circle[powerCnt].getWidth() / 2, yPos
							- sManager.circle[powerCnt].getHeight() / 2);
			sManager.circle[powerCnt].draw(batch);

			tempPowerCnt++;
			if (tempPowerCnt == 3) {
				tempPowerCnt = 0;
				powerCnt++;
			}
			if (powerCnt == 2) {
				Music_Manager.bomb();
			}

			if (powerCnt >= 20) {
				powerCnt = 0;
				circleBlast = false;
			}

			if (powerCnt == 5 && tempPowerCnt == 0)
				blastBubble(xCol, yRow);
		}

		/* For Santa Throw */
		sManager.santaThrow.setPosition(C.WIDTH / 2.0f + C.WIDTH / 5.0f - 10.0f
				+ sManager.cap.getWidth() / 2, sManager.gun.getY()
				+ C.HEIGHT * 10.0f / 1280.0f);
		sManager.santaThrow.draw(batch);

		sManager.cap.setPosition(C.WIDTH / 2.0f + C.WIDTH / 5.0f - 10.0f,
				sManager.gun.getY() + 110.0f * C.HEIGHT / 1280.0f);
		sManager.cap.draw(batch);
	}

	/**
	 * Lowers every row by getHeight(1), one reference pixel scaled to the screen width, and moves
	 * the sprites to match; falling balls are skipped because drawBallPattern moves them itself.
	 */
	void comingDown() {
		for (int i = 0; i < C.MAXROW; i++) // rows
		{
			if (poscounter[i] == C.ODD_COLUMNS)
				end = C.ODD_COLUMNS;
			else
				end = C.EVEN_COLUMNS;
			y[i] -= getHeight(1);
			for (int j = 0; j < end; j++) // number of columns
			{
				if ((posSprite[i][j] != null)
						&& (pos[i][j] != C.DOWNANIMATION)) {
					posSprite[i][j].setPosition(x[i][j], y[i]);
				}
			}
		}
	}

	/**
	 * Drops the whole board by one C.BALLSIZE, moves the top line down with it, then reruns the
	 * end tests because a row may now be below line_end.
	 */
	void fallOneStep() {
		Music_Manager.stepDown();
		for (int i = 0; i < C.MAXROW; i++) // rows
		{
			if (poscounter[i] == C.ODD_COLUMNS)
				end = C.ODD_COLUMNS;
			else
				end = C.EVEN_COLUMNS;
			y[i] -= C.BALLSIZE;
			for (int j = 0; j < end; j++) // number of columns
			{
				if ((posSprite[i][j] != null)
						&& (pos[i][j] != C.DOWNANIMATION)) {
					posSprite[i][j].setPosition(x[i][j], y[i]);
				}
			}

		}
		BA.line.setY(BA.line.getY() - C.BALLSIZE);
		checkGameOverOrLevelUp();
	}

	/**
	 * The level is won only when every cell of rows 0..C.MAXROW-1 is C.NIL, so balls still
	 * blasting or falling hold it back until drawBallPattern clears them.
	 */
	boolean checkForLevelUp() {
		for (int i = 0; i < C.MAXROW; i++) {
			if (poscounter[i] == C.ODD_COLUMNS)
				end = C.ODD_COLUMNS;
			else
				end = C.EVEN_COLUMNS;
			for (int j = 0; j < end; j++) {
				if (pos[i][j] != C.NIL) {
					System.out.println("i" + i);
					System.out.println("j" + j);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Game over as soon as any row holding a code above C.NIL has its y below line_end; the first
	 * such row returns true.
	 */
	boolean checkForGameOver() {
		boolean flag = false;
		for (int i = 0; i < C.MAXROW; i++) {
			if (isAnyBubble(i)) {
				if (y[i] < BA.line_end.getY())
					flag = true;
				else
					flag = false;
			}

			else
				flag = false;
			if (flag) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Any code above C.NIL counts, not only plain colours.
	 */
	boolean isAnyBubble(int row) {
		int end = 0;
		if (poscounter[row] == C.ODD_COLUMNS)
			end = C.ODD_COLUMNS;
		else
			end = C.EVEN_COLUMNS;
		for (int j = 0; j < end; j++) {
			if (pos[row][j] > C.NIL)
				return true;
		}
		return false;

	}

	/**
	 * Unlike isAnyBubble, only plain colour codes count here.
	 */
	boolean rowNotEmpty(int i) {
		int x = 0;
		while (x < poscounter[i]) {
			if ((pos[i][x] >= C.PINK) && (pos[i][x] <= C.RED))
				return true;
			else
				x++;
		}
		return false;
	}

	/**
	 * Side effect: a falling cell whose sprite is null is reset to C.NIL, yet this call still
	 * returns false for it, so the row reads empty only on a later call.
	 */
	boolean rowEmpty(int i) {
		int x = 0;
		while (x < poscounter[i]) {
			if (pos[i][x] != C.NIL) // nil means empty
			{
				if (pos[i][x] == C.DOWNANIMATION && posSprite[i][x] == null)
					pos[i][x] = C.NIL;
				return false;
			}
			x++;
		}

		return true;
	}

	/**
	 * Flood fill from the top loaded row (C.MAXROW - 1). Every occupied cell reachable from it
	 * stays; every other occupied cell is marked C.DOWNANIMATION and then falls in
	 * drawBallPattern. Any non-NIL code counts as support, including balls already animating.
	 */
	private void disjointBalls() {

		MyStack donotdestroy = new MyStack();
		int stack_counter = 0;
		int stack_row, stack_column;
		int i = 0, j = 0;

		// Every occupied cell of the top loaded row seeds the search.
		for (i = 0; i < poscounter[C.MAXROW - 1]; i++) {
			if (posOK(pos[C.MAXROW - 1][i])) {
				donotdestroy.push(C.MAXROW - 1, i);
			}
		}

		// The bound rereads donotdestroy.top on each pass, so cells pushed during the loop are
		// visited too, in the order they were found.
		for (stack_counter = 0; stack_counter <= donotdestroy.top; stack_counter++) {
			stack_row = donotdestroy.x[stack_counter];
			stack_column = donotdestroy.y[stack_counter];

			if ((stack_row < C.MAXROW - 1)
					&& (stack_column < poscounter[stack_row + 1])) {
				if (posOK(pos[stack_row + 1][stack_column]))
					donotdestroy.push(stack_row + 1, stack_column);
			}

			if (stack_column > 0) {
				if (posOK(pos[stack_row][stack_column - 1]))
					donotdestroy.push(stack_row, stack_column - 1);
			}

			if (stack_column < (poscounter[stack_row] - 1)) {
				if (posOK(pos[stack_row][stack_column + 1]))
					donotdestroy.push(stack_row, stack_column + 1);
			}

			if (stack_row > 0) {
				if (stack_column < poscounter[stack_row - 1]) {
					if (posOK(pos[stack_row - 1][stack_column]))
						donotdestroy.push(stack_row - 1, stack_column);
				}
			}

			// this part is to take care for alternate rows
			if (poscounter[stack_row] == C.EVEN_COLUMNS)// 10 balls in row start with 0
											// hence upper and lower element
											// search
			{
				if (stack_row < (C.MAXROW - 1)) {
					if (stack_column > 0) {
						if (posOK(pos[stack_row + 1][stack_column - 1]))
							donotdestroy.push(stack_row + 1, stack_column - 1);
					}
				}

				if (stack_row > 0) {
					if (stack_column > 0) {
						if (posOK(pos[stack_row - 1][stack_column - 1]))
							donotdestroy.push(stack_row - 1, stack_column - 1);
					}
				}
			}// end if
			else// 9 balls in row hence upper and lower element search revers
					// the order
			{
				if (stack_row < (C.MAXROW - 1)) {
					if (stack_column < (poscounter[stack_row + 1] - 1)) {
						if (posOK(pos[stack_row + 1][stack_column + 1]))
							donotdestroy.push(stack_row + 1, stack_column + 1);
					}// end if2
				}// end if1

				if (stack_row > 0) {
					if (stack_column < (poscounter[stack_row - 1] - 1)) {
						if (posOK(pos[stack_row - 1][stack_column + 1]))
							donotdestroy.push(stack_row - 1, stack_column + 1);
					}// end if2
				}// end if1
			}

		} // end for

		// The top loaded row is skipped because each of its occupied cells seeded the search; any
		// other occupied cell that was not reached is set to fall.
		for (i = 0; i < C.MAXROW - 1; i++) {
			for (j = 0; j < poscounter[i]; j++) {

				if (donotdestroy.notfound(i, j)) {
					if (pos[i][j] != C.NIL) {
						pos[i][j] = C.DOWNANIMATION;// prepair animation

					}
				}
			}
		}

	}

	private boolean posOK(short value) {
		if (value != C.NIL)
			return true;
		return false;

	}

	/**
	 * Refills the whole top loaded row with colours drawn uniformly from ballType, replacing
	 * whatever was there, and gives each cell a new full-size sprite; drawFiredBall calls it when
	 * a shot leaves through the bottom.
	 */
	void addLine() {
		int j = 0;

		for (j = 0; j < poscounter[C.MAXROW - 1]; j++) {
			pos[C.MAXROW - 1][j] = (short) ((int) ballType.get(rand
					.nextInt(ballType.size())));
			posSprite[C.MAXROW - 1][j] = new Sprite(
					ballSprites[pos[C.MAXROW - 1][j]]);
			posSprite[C.MAXROW - 1][j].setPosition(x[C.MAXROW - 1][j],
					y[C.MAXROW - 1]);
			posSprite[C.MAXROW - 1][j].setSize(C.BALLSIZE, C.BALLSIZE);
		}

	}

	private void drawFiredBall(SpriteBatch batch) {
		if (fire) {
			fireSprite.setSize(C.BALLSIZE, C.BALLSIZE);
			// A hit settles the ball and reset zeroes the direction, so the movement below adds
			// nothing for the rest of this frame.
			boolean encounterOccurred = checkForEncounter();
			if (encounterOccurred) {
				reset();
			}

			// side borderlines
			if ((currentX < 0) || (currentX > C.WIDTH - C.BALLSIZE)) {
				incX = -incX;

			}

			// top and bottom borderline
			if ((currentY >= (BA.line.getY() - C.BALLSIZE)) || (currentY < 0)) {
				if (currentY < 0) {
					chainPower = false;
					bombPower = false;
					thunderPower = false;
					circlePower = false;
					reset();
					addLine();
				} else {
					incY = -incY;

				}

			}

			currentX += (incX * speed);

			// setMovements makes incY negative for an upward shot, so subtracting raises currentY;
			// with incY -0.707 and speed 39 the ball climbs about 27.6 px.
			currentY -= (incY * speed); // for up and down

			fireSprite.setPosition(currentX, currentY);// fireSprite
														// position
		} else {
			// Between shots the next ball travels from the thrower to the gun until throwOver is
			// set.
			if (!throwOver) {
				drawSantaThrow(batch);
			}
		}
		/* Draw current X,Y For All Balls Both Powers And Normal */
		fireSprite.draw(batch);
	}

	/**
	 * True only when no cell is falling or blasting, that is, when the board has settled.
	 */
	boolean notMovingDownanimation() {
		for (int i = 0; i < C.MAXROW; i++)// rows
		{
			for (int j = 0; j < poscounter[i]; j++) // number of columns
			{
				if (pos[i][j] == C.DOWNANIMATION)
					return false;// animation is working

				if ((pos[i][j] >= C.PINKANIMATION)
						&& (pos[i][j] <= C.REDANIMATION))
					return false;// animation is working
			}
		}
		return true;
	}

	/**
	 * The shot's box is shrunk to 96 % of a ball. Rows are scanned from the top (C.MAXROW - 1)
	 * downward, and the first row with any overlap decides the hit; getMaxRect(incX) picks one of
	 * that row's overlapped cells.
	 */
	private boolean checkForEncounter() {
		// Copied so shrinking leaves the sprite's own bounds alone; setWidth and setHeight keep
		// the lower-left corner, so the trim comes off the top and right.
		Rectangle xrect = new Rectangle(fireSprite.getBoundingRectangle());
		boolean over;

		xrect.setHeight(C.BALLSIZE * 96 / 100);
		xrect.setWidth(C.BALLSIZE * 96 / 100);
		Rectangle srect = new Rectangle(xrect);

		for (int i = C.MAXROW - 1; i >= 0; i--)// rows
		{
			over = false;
			for (int j = poscounter[i] - 1; j >= 0; j--) // number of columns
			{
				// The test is only a lower bound, so codes above C.RED that still have a sprite
				// are also hit.
				if (pos[i][j] >= C.PINK) {
					if (posSprite[i][j] != null) {
						Rectangle trect = new Rectangle(posSprite[i][j]
								.getBoundingRectangle());
						if (srect.overlaps(trect)) {
							Rectstack.sourceRect = new Rectangle(srect);// set
																		// sourcerect
																		// in
																		// stack
							Rectstack.push(trect, i, j);
							over = true;
						}
					}
				}

			}// end for j
			
			if (over) {
				int Rectno = Rectstack.getMaxRect(incX);
				
				if(Rectno == -1) {
					System.out.println("problem is there");
				}
				
				// collisionDetected runs while the power flags are still set, so setBall leaves
				// the board unchanged for a power shot and only the blast set up below acts.
				boolean result = collisionDetected(Rectstack.row[Rectno],
						Rectstack.column[Rectno]);

				// The hit cell is saved so Draw can centre the animation on xPos, yPos and later
				// apply the blast around xCol, yRow.
				if (bombPower) {
					xPos = x[Rectstack.row[Rectno]][Rectstack.column[Rectno]];
					yPos = (int) y[Rectstack.row[Rectno]];
					xCol = Rectstack.column[Rectno];
					yRow = Rectstack.row[Rectno];
					bombBlast = true;
					bombPower = false;
				} else if (thunderPower) {
					xPos = x[Rectstack.row[Rectno]][Rectstack.column[Rectno]];
					yPos = (int) y[Rectstack.row[Rectno]];
					xCol = Rectstack.column[Rectno];
					yRow = Rectstack.row[Rectno];
					thunderBlast = true;
					thunderPower = false;
				} else if (circlePower) {
					xPos = x[Rectstack.row[Rectno]][Rectstack.column[Rectno]];
					yPos = (int) y[Rectstack.row[Rectno]];
					xCol = Rectstack.column[Rectno];
					yRow = Rectstack.row[Rectno];
					circleBlast = true;
					circlePower = false;
				}

				Rectstack.pop();// to pop reinitilise the top and sourcerecr

				return result;

			}
		}// end for i

		return false;

	}// end checkforEncounter

	/**
	 * Picks an empty neighbour of the hit ball for the shot to settle in. Only NIL cells whose box
	 * overlaps 85 % of the shot qualify. Cells in the row above (row_no + 1, higher on screen) are
	 * offered only when incY > 0, i.e. the ball is travelling down after a bounce. Always returns
	 * true.
	 */
	private boolean collisionDetected(int row_no, int column_no) {
		int rectno = 0, selRow = 0, colNo = 0;
		Rectangle r;
		Stack selStack = new Stack();// selstack is main source of minimum
										// rect
		selStack.sourceRect = new Rectangle(fireSprite.getBoundingRectangle());// set
																				// sourcerect
																				// in
																				// stack
		selStack.sourceRect
				.setWidth(selStack.sourceRect.getWidth() * 85.0f / 100.0f);
		selStack.sourceRect
				.setHeight(selStack.sourceRect.getHeight() * 85.0f / 100.0f);

		// In a wide row, the diagonal cells of the rows above and below are at column_no - 1 and
		// column_no.
		if (poscounter[row_no] == C.EVEN_COLUMNS)// 10-ball rows
		{
			if (row_no < (C.MAXROW - 1)) {
				if (incY > 0) {
					if (column_no > 0) {

						if (pos[row_no + 1][column_no - 1] == C.NIL) {
							r = new Rectangle(x[row_no + 1][column_no - 1],
									y[row_no + 1], x[row_no + 1][column_no
											- 1]
											+ C.BALLSIZE, y[row_no + 1]
											+ C.BALLSIZE);

							if (selStack.sourceRect.overlaps(r))
								selStack.push(r, row_no + 1, column_no - 1);
						}
					}// end column_no if

					if (column_no < (poscounter[row_no + 1])) {
						if (pos[row_no + 1][column_no] == C.NIL) {
							r = new Rectangle(x[row_no + 1][column_no],
									y[row_no + 1], x[row_no + 1][column_no]
											+ C.BALLSIZE, y[row_no + 1]
											+ C.BALLSIZE);

							if (selStack.sourceRect.overlaps(r))
								selStack.push(r, row_no + 1, column_no);
						}
					}
				}// end if the descending times
			}// end if the row_no < (C.MAXROW - 1)

			// Left and right slots in the same row are offered whatever the direction.
			if (column_no > 0) {
				if (pos[row_no][column_no - 1] == C.NIL) {
					r = new Rectangle(x[row_no][column_no - 1],
							y[row_no], x[row_no][column_no - 1]
									+ C.BALLSIZE, y[row_no]
									+ C.BALLSIZE);

					if (selStack.sourceRect.overlaps(r))
						selStack.push(r, row_no, column_no - 1);
				}
			}

			if (column_no < (poscounter[row_no] - 1)) {
				if (pos[row_no][column_no + 1] == C.NIL) {
					r = new Rectangle(x[row_no][column_no + 1],
							y[row_no], x[row_no][column_no + 1]
									+ C.BALLSIZE, y[row_no]
									+ C.BALLSIZE);
					if (selStack.sourceRect.overlaps(r))
						selStack.push(r, row_no, column_no + 1);
				}
			}

			// The row below, lower on screen, is offered in either direction.
			if (row_no > 0)// for upper block all elements
			{

				if (column_no > 0) {
					if (pos[row_no - 1][column_no - 1] == C.NIL) {
						r = new Rectangle(x[row_no - 1][column_no - 1],
								y[row_no - 1], x[row_no - 1][column_no
										- 1]
										+ C.BALLSIZE, y[row_no - 1]
										+ C.BALLSIZE);

						if (selStack.sourceRect.overlaps(r))
							selStack.push(r, row_no - 1, column_no - 1);
					}
				}

				if (column_no < (poscounter[row_no - 1])) {
					if (pos[row_no - 1][column_no] == C.NIL) {
						r = new Rectangle(x[row_no - 1][column_no],
								y[row_no - 1], x[row_no - 1][column_no]
										+ C.BALLSIZE, y[row_no - 1]
										+ C.BALLSIZE);

						if (selStack.sourceRect.overlaps(r))
							selStack.push(r, row_no - 1, column_no);
					}
				}
			}// end row_no if
		}// end of the 10-ball rows
		else// 9-ball rows
		{
			// In a narrow row, the diagonal cells of the adjacent rows are at column_no and
			// column_no + 1.
			if (column_no > 0) {
				if (pos[row_no][column_no - 1] == C.NIL) {
					r = new Rectangle(x[row_no][column_no - 1],
							y[row_no], x[row_no][column_no - 1]
									+ C.BALLSIZE, y[row_no]
									+ C.BALLSIZE);

					if (selStack.sourceRect.overlaps(r))
						selStack.push(r, row_no, column_no - 1);
				}
			}// end columno if

			if (column_no < (poscounter[row_no] - 1)) {
				if (pos[row_no][column_no + 1] == C.NIL) {
					r = new Rectangle(x[row_no][column_no + 1],
							y[row_no], x[row_no][column_no + 1]
									+ C.BALLSIZE, y[row_no]
									+ C.BALLSIZE);
					if (selStack.sourceRect.overlaps(r))
						selStack.push(r, row_no, column_no + 1);
				}
			}

			if (row_no > 0) {
				if (column_no < poscounter[row_no - 1]) {
					if (pos[row_no - 1][column_no] == C.NIL) {
						r = new Rectangle(x[row_no - 1][column_no],
								y[row_no - 1], x[row_no - 1][column_no]
										+ C.BALLSIZE, y[row_no - 1]
										+ C.BALLSIZE);

						if (selStack.sourceRect.overlaps(r)) {
							selStack.push(r, row_no - 1, column_no);
						}
					}
				}
				if (column_no < (poscounter[row_no - 1] - 1)) {
					if (pos[row_no - 1][column_no + 1] == C.NIL) {
						r = new Rectangle(x[row_no - 1][column_no + 1],
								y[row_no - 1], x[row_no - 1][column_no
										+ 1]
										+ C.BALLSIZE, y[row_no - 1]
										+ C.BALLSIZE);

						if (selStack.sourceRect.overlaps(r))
							selStack.push(r, row_no - 1, column_no + 1);
					}
				}
			}// end row_no if

			if (row_no < (C.MAXROW - 1)) {
				if (column_no < poscounter[row_no + 1]) {
					if (incY > 0) {
						if (pos[row_no + 1][column_no] == C.NIL) {
							r = new Rectangle(x[row_no + 1][column_no],
									y[row_no + 1], x[row_no + 1][column_no]
											+ C.BALLSIZE, y[row_no + 1]
											+ C.BALLSIZE);
							selStack.push(r, row_no + 1, column_no);
						}

						if (column_no < (poscounter[row_no + 1] - 1)) {
							if (pos[row_no + 1][column_no + 1] == C.NIL) {
								r = new Rectangle(x[row_no + 1][column_no + 1],
										y[row_no + 1], x[row_no + 1][column_no
												+ 1]
												+ C.BALLSIZE, y[row_no + 1]
												+ C.BALLSIZE);
								selStack.push(r, row_no + 1, column_no + 1);
							}
						}
					}
				}
			}
		}// end else
		// The chosen cell becomes the shot's resting place through setBall, after which the local
		// stack is cleared.
		rectno = selStack.getMaxRect(incY);// gets most compatible rect no in
											// stack
		selRow = selStack.row[rectno];
		colNo = selStack.column[rectno];

		System.out.println(" sel Row = " + selRow + " sel col = " + colNo);
		setBall(selRow, colNo);

		selStack.pop();

		return true;

	}// end collisionDetection

	/**
	 * Writes the fire colour Balls.fireNo and a copy of the fire sprite into the cell, runs the
	 * end tests with the new ball present, then looks for a match; for a power shot nothing is
	 * placed or matched.
	 */
	private void setBall(int selRow, int colNo) {
		if (!(bombPower || thunderPower || circlePower)) {

			pos[selRow][colNo] = (short) (Balls.fireNo);
			posSprite[selRow][colNo] = new Sprite(fireSprite);// set position
																// and texture

			posSprite[selRow][colNo].setPosition(x[selRow][colNo], y[selRow]);

			checkGameOverOrLevelUp();
			destroy(selRow, colNo);

		}

	}

	/**
	 * Both tests run on every call, so one call can post both the level-up code 15 and the
	 * game-over code 16 to MainActivity.handler.
	 */
	void checkGameOverOrLevelUp() {
		if (checkForLevelUp()) {
			
			Message levelUpMessage = new Message();
			levelUpMessage.what = 15;
			MainActivity.handler.sendMessage(levelUpMessage);
		}

		if (checkForGameOver()) {
			Message gameOverMessage = new Message();
			gameOverMessage.what = 16;
			MainActivity.handler.sendMessage(gameOverMessage);
		}
	}

	private void destroy(int r, int c) {
		MyStack STACK = new MyStack();
		// Only cells holding exactly this code join the group, so blasting or falling cells never
		// match.
		int position = pos[r][c];
		int stack_counter = 0;
		int stack_row, stack_column;

		// Index 0 is the placed ball; its neighbours are pushed here, and the loop below expands
		// from index 1 onward.
		STACK.push(r, c);

		// above
		if (r < (C.MAXROW - 1)) {
			if (c < poscounter[r + 1]) {
				if (pos[r + 1][c] == position)
					STACK.push(r + 1, c);
			}
		}// end r

		// left
		if (c > 0) {
			if (pos[r][c - 1] == position)
				STACK.push(r, c - 1);
		}// end c

		// right
		if (c < (poscounter[r] - 1)) {
			if (pos[r][c + 1] == position)
				STACK.push(r, c + 1);
		}

		// below
		if (r > 0) {
			if (c < poscounter[r - 1]) {
				if (pos[r - 1][c] == position)
					STACK.push(r - 1, c);
			}
		}

		// Diagonal columns follow the same wide and narrow row rule as in disjointBalls.
		if (poscounter[r] == C.EVEN_COLUMNS)
		// if row contains 10 elements
		{
			if (r < (C.MAXROW - 1)) {
				if (c > 0) {
					if (pos[r + 1][c - 1] == position)
						STACK.push(r + 1, c - 1);
				}
			}

			if (r > 0) {
				if (c > 0) {
					if (pos[r - 1][c - 1] == position)
						STACK.push(r - 1, c - 1);
				}
			}
		} else// case for row contains 9 elements
		{
			if (r < (C.MAXROW - 1)) {
				if (c < (poscounter[r + 1] - 1)) {
					if (pos[r + 1][c + 1] == position)
						STACK.push(r + 1, c + 1);
				}
			}
			if (r > 0) {
				if (c < poscounter[r - 1]) {
					if (pos[r - 1][c + 1] == position)
						STACK.push(r - 1, c + 1);
				}
			}
		}// finishing the case for 9 element rows

		// STACK.top grows as matches are pushed, so the loop walks the whole connected region of
		// this colour.
		for (stack_counter = 1; stack_counter <= STACK.top; stack_counter++)// from
																			// first
																			// element
																			// to
																			// lastelement
		{
			stack_row = STACK.x[stack_counter];
			stack_column = STACK.y[stack_counter];

			if (stack_row < (C.MAXROW - 1)) {
				if (stack_column < poscounter[stack_row + 1]) {
					if (pos[stack_row + 1][stack_column] == position)
						STACK.push(stack_row + 1, stack_column);
				}
			}// end r

			if (stack_column > 0) {
				if (pos[stack_row][stack_column - 1] == position)
					STACK.push(stack_row, stack_column - 1);
			}// end c

			if (stack_column < (poscounter[stack_row] - 1)) {
				if (pos[stack_row][stack_column + 1] == position)
					STACK.push(stack_row, stack_column + 1);
			}// end c

			if (stack_row > 0) {
				if (stack_column < poscounter[stack_row - 1]) {
					if (pos[stack_row - 1][stack_column] == position)
						STACK.push(stack_row - 1, stack_column);
				}
			}// end r

			if (poscounter[stack_row] == C.EVEN_COLUMNS)
			// if row contains 10 elements
			{
				if (stack_row < (C.MAXROW - 1)) {
					if (stack_column > 0) {
						if (pos[stack_row + 1][stack_column - 1] == position)
							STACK.push(stack_row + 1, stack_column - 1);
					}
				}

				if (stack_row > 0) {
					if (stack_column > 0) {
						if (pos[stack_row - 1][stack_column - 1] == position)
							STACK.push(stack_row - 1, stack_column - 1);
					}
				}
			} else// case for row contains 9 elements
			{
				if (stack_row < (C.MAXROW - 1)) {
					if (stack_column < (poscounter[stack_row + 1] - 1)) {
						if (pos[stack_row + 1][stack_column + 1] == position)
							STACK.push(stack_row + 1, stack_column + 1);
					}
				}
				if (stack_row > 0) {
					if (stack_column < poscounter[stack_row - 1]) {
						if (pos[stack_row - 1][stack_column + 1] == position)
							STACK.push(stack_row - 1, stack_column + 1);
					}
				}
			}// finishing the case for 9 element rows
		} // end for

		// Every settled normal shot advances the stored chain count; on each C.REPLACE_INC-th one
		// the count returns to 0, the stored chain value goes up by one and message 8 is posted.
		PreferenceManager
				.putChainCnt(PreferenceManager.getChainCnt() + 1);
		System.out.println("......" + PreferenceManager.getChainCnt());

		if (PreferenceManager.getChainCnt() % C.REPLACE_INC == 0
				&& PreferenceManager.getChainCnt() > 0) {
			PreferenceManager.putChainCnt(0);
			PreferenceManager.putChain(
					PreferenceManager.getChain() + 1);
			sendChainScoreCalculation();
		}
		if (STACK.top >= 2)
		// 2 means there are at least 3 balls
		{
			Music_Manager.bubble_break();
			ChainBreak = 0;
			chain++;
			// Example: with C.POWER_INTRO 4, clearing shots 4, 8 and 12 of an unbroken run grant
			// P1, P2 and P3 with messages 10, 11 and 12; power is not reset on a miss, so the
			// cycle resumes where it stopped.
			if (chain % C.POWER_INTRO == 0) {
				if (power == 0) {
					PreferenceManager.putP1(
							PreferenceManager.getP1() + 1);
					Message message = new Message();
					message.what = 10;
					MainActivity.handler.sendMessage(message);
				} else if (power == 1) {
					PreferenceManager.putP2(
							PreferenceManager.getP2() + 1);
					Message message = new Message();
					message.what = 11;
					MainActivity.handler.sendMessage(message);
				} else if (power == 2) {
					PreferenceManager.putP3(
							PreferenceManager.getP3() + 1);
					Message message = new Message();
					message.what = 12;
					MainActivity.handler.sendMessage(message);
				}
				power++;
				if (power == 3) {
					power = 0;
				}
			}
			// Each cell in the group scores 10 and is raised by 100 so drawBallPattern plays its
			// blast; a group of 5 adds 50.
			myscore = 0;
			for (stack_counter = 0; stack_counter <= STACK.top; stack_counter++) {
				pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += 100;// to
																			// start
																			// animation
																			// at
																			// respective
																			// field
				myscore += 10;
			}
			PreferenceManager.putScore(
					PreferenceManager.getScore() + myscore);
			sendChainScoreCalculation();
		} else {
			// A miss ends the run; with C.MOVE_DOWN 3, the 3rd and 6th misses in a row each
			// request one drop.
			ChainBreak++;// chain breaks
			chain = 0;
			if (ChainBreak % C.MOVE_DOWN == 0) {
				isFallPattern = true;
			}
		}// end else
	}// end destroy()

	/**
	 * Ends a shot: zeroes the direction and loads the next fire ball, a power sprite when
	 * chainPower is set, taken in the order power[0], power[2], power[1], otherwise a random
	 * colour still on the board.
	 */
	public void reset() {

		incY = 0.0f;
		incX = 0.0f;

		if (chainPower) {
			chainPower = false;
			if (powerTurn == 0)
				fireSprite = sManager.power[0];
			if (powerTurn == 1)
				fireSprite = sManager.power[2];
			if (powerTurn == 2)
				fireSprite = sManager.power[1];
			powerTurn++;
			if (powerTurn == 3)
				powerTurn = 0;
		} else {
			fireSprite = Balls.getRandomSprite(ballType);
		}

		// The throw path from the thrower to the gun is computed only on the first reset, and
		// later throws reuse it.
		if (!isAnimationHandlerInitialized) {
			isAnimationHandlerInitialized = true;
			AnimationHandler(C.WIDTH / 2.0f + C.WIDTH / 5.0f, sManager.gun.getY()
					+ 120.0f * C.HEIGHT / 1280.0f, sx, sy);
		}
		fire = false;
	}

	/**
	 * Each call advances one step of the 20-point path; throwCnt is raised first, so points 1 to
	 * 19 are used and point 0 never shows.
	 */
	void drawSantaThrow(SpriteBatch batch) {
		// Touch and canSet are turned off on every step; only canSet is restored when the throw
		// ends.
		C.isTouch = false;
		canSet = false;
		throwCnt++;

		if (throwCnt < speed_to_move) {
			currentX = speedX[throwCnt];
			currentY = speedY[throwCnt];
			fireSprite.setPosition(speedX[throwCnt], speedY[throwCnt]);
		}
		// On step 19 the ball is placed at the path point and then moved straight to sx, sy, grown
		// back to getWidth(45), throwOver is set and message 7 is posted.
		if (throwCnt >= 19) {
			canSet = true;
			throwCnt = 0;
			currentX = sx;
			currentY = sy;
			throwOver = true;
			tempThrowCnt = 0;
			fireSprite.setSize(getWidth(45), getWidth(45));
			fireSprite.setPosition(sx, sy);
			Message message = new Message();
			message.what = 7;
			MainActivity.handler.sendMessage(message);
			fireSprite.setPosition(currentX, currentY);
		}

		return;
	}

	/**
	 * Scales a size given for a 720-wide screen to C.WIDTH and truncates; with C.WIDTH 1080,
	 * getWidth(45) is 67.
	 */
	int getWidth(float width) {
		return (int) (C.WIDTH * width / 720);
	}

	/**
	 * Uses the same width-based scale as getWidth but keeps the fraction; getHeight(1) is 1.5 at
	 * C.WIDTH 1080.
	 */
	float getHeight(float height) {
		return C.WIDTH * height / 720;
	}

	/**
	 * Point i is start + i * (end - start) / 20, so the last stored point, 19, lies 95% of the
	 * way; drawSantaThrow moves the ball to the end point itself.
	 */
	void AnimationHandler(float startX, float startY, float endX, float endY) {
		float sx = endX - startX, sy = endY - startY;
		sx = sx / speed_to_move;
		sy = sy / speed_to_move;
		speedX[0] = startX;
		speedY[0] = startY;
		for (int i = 1; i < speed_to_move; i++) {
			speedX[i] = speedX[i - 1] + sx;
			speedY[i] = speedY[i - 1] + sy;
		}
	}

	/**
	 * Same interpolation over 40 points into the power arrays; point 39 lies 97.5% of the way.
	 */
	void AnimationHandlerForPower(float startX, float startY, float endX,
			float endY) {
		float sx = endX - startX, sy = endY - startY;
		sx = sx / speed_to_move_power;
		sy = sy / speed_to_move_power;
		speedXPower[0] = startX;
		speedYPower[0] = startY;
		for (int i = 1; i < speed_to_move_power; i++) {
			speedXPower[i] = speedXPower[i - 1] + sx;
			speedYPower[i] = speedYPower[i - 1] + sy;
		}
	}

	/**
	 * Same 40-point interpolation, written into the clock arrays.
	 */
	void AnimationHandlerForClock(float startX, float startY, float endX,
			float endY) {
		float sx = endX - startX, sy = endY - startY;
		sx = sx / speed_to_move_clock;
		sy = sy / speed_to_move_clock;
		speedXClock[0] = startX;
		speedYClock[0] = startY;
		for (int i = 1; i < speed_to_move_clock; i++) {
			speedXClock[i] = speedXClock[i - 1] + sx;
			speedYClock[i] = speedYClock[i - 1] + sy;
		}
	}

	/**
	 * Same 40-point interpolation, written into the diamond arrays.
	 */
	void AnimationHandlerForDiamond(float startX, float startY, float endX,
			float endY) {
		float sx = endX - startX, sy = endY - startY;
		sx = sx / speed_to_move_diamond;
		sy = sy / speed_to_move_diamond;
		speedXDiamond[0] = startX;
		speedYDiamond[0] = startY;
		for (int i = 1; i < speed_to_move_diamond; i++) {
			speedXDiamond[i] = speedXDiamond[i - 1] + sx;
			speedYDiamond[i] = speedYDiamond[i - 1] + sy;
		}
	}

	private void drawBallPattern(SpriteBatch batch) {

		for (int i = 0; i < C.MAXROW; i++)// rows
		{
			for (int j = 0; j < pos[i].length; j++) // number of columns
			{
				if ((pos[i][j] != C.NIL) && (pos[i][j] >= C.PINK)
						&& (pos[i][j] <= C.RED)) {
					posSprite[i][j].draw(batch);
				}

				// Blast frames step by half a frame per draw, so each of the 19 frames shows for
				// two draws; after 38 draws the cell is cleared and the colour list and end tests
				// are refreshed.
				if ((pos[i][j] >= C.PINKANIMATION)
						&& (pos[i][j] <= C.REDANIMATION))// blast animation
				{
					BA.bblast[(int) animcounter[i][j]].setPosition(x[i][j]
							- xMin, y[i] - yMin);
					BA.bblast[(int) animcounter[i][j]].draw(batch);
					animcounter[i][j] += 0.5;

					if (animcounter[i][j] >= 19)// animation finished
					{
						animcounter[i][j] = 0;
						pos[i][j] = C.NIL;
						checkGameOverOrLevelUp();
						checkBallsInPattern();
					}
				}

				else if (pos[i][j] == C.DOWNANIMATION)// balls which were
														// separated from
														// pattern
				{
					// A falling ball drops half a ball per draw, 30 px with C.BALLSIZE 60, and its
					// cell is cleared once the sprite is less than one ball height from the
					// bottom.
					if (posSprite[i][j] != null) {
						posSprite[i][j].setPosition(posSprite[i][j].getX(),
								posSprite[i][j].getY() - (C.BALLSIZE / 2));
						posSprite[i][j].draw(batch);

						if (posSprite[i][j].getY() < C.BALLSIZE) {
							pos[i][j] = C.NIL;
							checkGameOverOrLevelUp();
							checkBallsInPattern();
						}
					}// old sprite draw for moment
				}
			}
		}// end i for loop

	}// end drawpattern

	// further touch related code

	public void setMovements(float x, float y) {
		Music_Manager.shoot();

		touchX = x;
		touchY = y;
		currentX = sx;
		currentY = sy;

		// The touch point is moved by half a ball: left for touches on the left half of the
		// screen, and down or up depending on which side of the gun it lies.
		if (touchX < Gdx.graphics.getWidth() / 2)// to check touch is in left
													// or right side
			touchX -= (C.BALLSIZE / 2);

		if (touchX < currentX)// if touched location is left of the gun
			touchY -= (C.BALLSIZE / 2);// decrease y cord of touched point

		else { // increase y cord of touched point
			touchY += (C.BALLSIZE / 2);
		}

		float diffX = touchX - currentX;
		float diffY = touchY - currentY;

		// The angle above horizontal comes from |diffY| / diffX made positive, so it lies between
		// 0 and 90 degrees; a touch straight above the gun, with diffX 0, gives Infinity and 90
		// degrees.
		float theta = (float) Math.toDegrees(Math.atan(Math
				.abs(Math.abs(diffY) / diffX)));

		if (theta < 0) {
			theta = -theta;
		}

		// Converted back to radians with 3.14; 45 degrees gives 0.785, so incX is 0.707 and incY
		// -0.707 before the side flip.
		theta = (float) (theta * 3.14 / 180);

		incY = (float) Math.sin(theta);
		incX = (float) Math.cos(theta);

		incY = -incY;

		// Only the horizontal sign depends on the side of the gun; since sin is not negative here,
		// every shot starts upward.
		if (touchX < currentX)
			incX = -incX;

		fire = true;
		throwOver = false;

		// A right-side touch turns the gun to -90 + angle and a left-side one to 90 - angle, so
		// aiming straight up gives 0 and a 45-degree aim gives -45 or 45.
		if (touchX > C.WIDTH / 2.0f) {
			float degree = (float) (-90 + Math.toDegrees(Math.atan(Math
					.abs(diffY / diffX))));
			sManager.setRotategun(degree);
		}

		if (touchX < C.WIDTH / 2.0f) {
			float degree = (float) (90 - Math.toDegrees(Math.atan(Math
					.abs(diffY / diffX))));
			sManager.setRotategun(degree);
		}

		if (touchX == C.WIDTH / 2.0f) {
			float degree = 0;
			sManager.setRotategun(degree);
		}

	}

	/**
	 * Turns the gun to follow a drag, using the same touch adjustments as setMovements, but never
	 * fires; touches at or below 20% of C.HEIGHT are ignored.
	 */
	public void setDrag(float x, float y) {
		touchX = x;
		touchY = y;
		currentX = sx;
		currentY = sy;
		if (y > C.HEIGHT * 20.0f / 100) {
			if (touchX < Gdx.graphics.getWidth() / 2)// to check touch is in
														// left or right side
				touchX -= (C.BALLSIZE / 2);

			if (touchX < currentX)// if touched location is left of the gun
				touchY -= (C.BALLSIZE / 2);// decrease y cord of touched point

			else { // increase y cord of touched point
				touchY += (C.BALLSIZE / 2);
			}

			float diffX = touchX - currentX;
			float diffY = touchY - currentY;

			if (touchX > C.WIDTH / 2.0f) {
				float degree = (float) (-90 + Math.toDegrees(Math.atan(Math
						.abs(diffY / diffX))));
				sManager.setRotategun(degree);

			}

			if (touchX < C.WIDTH / 2.0f) {
				float degree = (float) (90 - Math.toDegrees(Math.atan(Math
						.abs(diffY / diffX))));
				sManager.setRotategun(degree);

			}

			if (touchX == C.WIDTH / 2.0f) {
				float degree = 0;
				sManager.setRotategun(degree);

			}
		}

	}

	/**
	 * Adds 1600 to the stored score and starts a blast on every plain-colour cell from column x -
	 * 3 to x + 3 in rows y - 2 to y + 2, a 7 by 5 block clipped to the board; x is the column and
	 * y the row.
	 */
	private void blastBubble(int x, int y) {
		PreferenceManager.putScore(
				PreferenceManager.getScore() + 200 * 8);
		// Only PINK..RED codes are raised, so a cell already blasting or falling is not shifted a
		// second time.
		if (x > 0) {
			if ((pos[y][x - 1] >= C.PINK) && (pos[y][x - 1] <= C.RED)) {
				pos[y][x - 1] += 100;
			}
		}

		if (x > 1) {
			if ((pos[y][x - 2] >= C.PINK) && (pos[y][x - 2] <= C.RED)) {
				pos[y][x - 2] += 100;
			}
		}

		if (x > 2) {
			if ((pos[y][x - 3] >= C.PINK) && (pos[y][x - 3] <= C.RED)) {
				pos[y][x - 3] += 100;
			}
		}

		// The centre column is still checked against the row width because a neighbouring row can
		// be one column shorter than the hit row.
		if (x < poscounter[y]) {
			if ((pos[y][x] >= C.PINK) && (pos[y][x] <= C.RED)) {
				pos[y][x] += 100;
			}
		}

		if (x < poscounter[y] - 1) {
			if ((pos[y][x + 1] >= C.PINK) && (pos[y][x + 1] <= C.RED)) {
				pos[y][x + 1] += 100;
			}
		}

		if (x < poscounter[y] - 2) {
			if ((pos[y][x + 2] >= C.PINK) && (pos[y][x + 2] <= C.RED)) {
				pos[y][x + 2] += 100;
			}
		}

		if (x < poscounter[y] - 3) {
			if ((pos[y][x + 3] >= C.PINK) && (pos[y][x + 3] <= C.RED)) {
				pos[y][x + 3] += 100;
			}
		}

		if (y > 0) {
			if (x > 0) {
				if ((pos[y - 1][x - 1] >= C.PINK)
						&& (pos[y - 1][x - 1] <= C.RED)) {
					pos[y - 1][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y - 1][x - 2] >= C.PINK)
						&& (pos[y - 1][x - 2] <= C.RED)) {
					pos[y - 1][x - 2] += 100;
				}
			}

			if (x > 2) {
				if ((pos[y - 1][x - 3] >= C.PINK)
						&& (pos[y - 1][x - 3] <= C.RED)) {
					pos[y - 1][x - 3] += 100;
				}
			}

			if (x < poscounter[y - 1]) {
				if ((pos[y - 1][x] >= C.PINK) && (pos[y - 1][x] <= C.RED)) {
					pos[y - 1][x] += 100;
				}
			}

			if (x < poscounter[y - 1] - 1) {
				if ((pos[y - 1][x + 1] >= C.PINK)
						&& (pos[y - 1][x + 1] <= C.RED)) {
					pos[y - 1][x + 1] += 100;
				}
			}

			if (x < poscounter[y - 1] - 2) {
				if ((pos[y - 1][x + 2] >= C.PINK)
						&& (pos[y - 1][x + 2] <= C.RED)) {
					pos[y - 1][x + 2] += 100;
				}
			}

			if (x < poscounter[y - 1] - 3) {
				if ((pos[y - 1][x + 3] >= C.PINK)
						&& (pos[y - 1][x + 3] <= C.RED)) {
					pos[y - 1][x + 3] += 100;
				}
			}
		}

		// y > 1 keeps y - 2 at row 0 or above, and the y < C.MAXROW - 2 test below keeps y + 2
		// inside the loaded rows.
		if (y > 1) {
			if ((x > 0) && (pos[y - 2][x - 1] >= C.PINK)
					&& (pos[y - 2][x - 1] <= C.RED)) {
				pos[y - 2][x - 1] += 100;
			}

			if (x > 1) {
				if ((pos[y - 2][x - 2] >= C.PINK)
						&& (pos[y - 2][x - 2] <= C.RED)) {
					pos[y - 2][x - 2] += 100;
				}
			}

			if (x > 2) {
				if ((pos[y - 2][x - 3] >= C.PINK)
						&& (pos[y - 2][x - 3] <= C.RED)) {
					pos[y - 2][x - 3] += 100;
				}
			}

			if (x < poscounter[y - 2]) {
				if ((pos[y - 2][x] >= C.PINK) && (pos[y - 2][x] <= C.RED)) {
					pos[y - 2][x] += 100;
				}
			}

			if (x < poscounter[y - 2] - 1) {
				if ((pos[y - 2][x + 1] >= C.PINK)
						&& (pos[y - 2][x + 1] <= C.RED)) {
					pos[y - 2][x + 1] += 100;
				}
			}

			if (x < poscounter[y - 2] - 2) {
				if ((pos[y - 2][x + 2] >= C.PINK)
						&& (pos[y - 2][x + 2] <= C.RED)) {
					pos[y - 2][x + 2] += 100;
				}
			}

			if (x < poscounter[y - 2] - 3) {
				if ((pos[y - 2][x + 3] >= C.PINK)
						&& (pos[y - 2][x + 3] <= C.RED)) {
					pos[y - 2][x + 3] += 100;
				}
			}
		}

		if (y < C.MAXROW - 1) {
			if (x > 0) {
				if ((pos[y + 1][x - 1] >= C.PINK)
						&& (pos[y + 1][x - 1] <= C.RED)) {
					pos[y + 1][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y + 1][x - 2] >= C.PINK)
						&& (pos[y + 1][x - 2] <= C.RED)) {
					pos[y + 1][x - 2] += 100;
				}
			}

			if (x > 2) {
				if ((pos[y + 1][x - 3] >= C.PINK)
						&& (pos[y + 1][x - 3] <= C.RED)) {
					pos[y + 1][x - 3] += 100;
				}
			}

			if (x < poscounter[y + 1]) {
				if ((pos[y + 1][x] >= C.PINK) && (pos[y + 1][x] <= C.RED)) {
					pos[y + 1][x] += 100;
				}
			}

			if (x < poscounter[y + 1] - 1) {
				if ((pos[y + 1][x + 1] >= C.PINK)
						&& (pos[y + 1][x + 1] <= C.RED)) {
					pos[y + 1][x + 1] += 100;
				}
			}

			if (x < poscounter[y + 1] - 2) {
				if ((pos[y + 1][x + 2] >= C.PINK)
						&& (pos[y + 1][x + 2] <= C.RED)) {
					pos[y + 1][x + 2] += 100;
				}
			}

			if (x < poscounter[y + 1] - 3) {
				if ((pos[y + 1][x + 3] >= C.PINK)
						&& (pos[y + 1][x + 3] <= C.RED)) {
					pos[y + 1][x + 3] += 100;
				}
			}
		}

		if (y < C.MAXROW - 2) {
			if (x > 0) {
				if ((pos[y + 2][x - 1] >= C.PINK)
						&& (pos[y + 2][x - 1] <= C.RED)) {
					pos[y + 2][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y + 2][x - 2] >= C.PINK)
						&& (pos[y + 2][x - 2] <= C.RED)) {
					pos[y + 2][x - 2] += 100;
				}
			}

			if (x > 2) {
				if ((pos[y + 2][x - 3] >= C.PINK)
						&& (pos[y + 2][x - 3] <= C.RED)) {
					pos[y + 2][x - 3] += 100;
				}
			}

			if (x < poscounter[y + 2]) {
				if ((pos[y + 2][x] >= C.PINK) && (pos[y + 2][x] <= C.RED)) {
					pos[y + 2][x] += 100;
				}
			}

			if (x < poscounter[y + 2] - 1) {
				if ((pos[y + 2][x + 1] >= C.PINK)
						&& (pos[y + 2][x + 1] <= C.RED)) {
					pos[y + 2][x + 1] += 100;
				}
			}

			if (x < poscounter[y + 2] - 2) {
				if ((pos[y + 2][x + 2] >= C.PINK)
						&& (pos[y + 2][x + 2] <= C.RED)) {
					pos[y + 2][x + 2] += 100;
				}
			}

			if (x < poscounter[y + 2] - 3) {
				if ((pos[y + 2][x + 3] >= C.PINK)
						&& (pos[y + 2][x + 3] <= C.RED)) {
					pos[y + 2][x + 3] += 100;
				}
			}
		}

		// Message 8 is posted after the score change, as destroy does after a match.
		sendChainScoreCalculation();
	}

	/**
	 * Smaller blast: adds 800 and starts a blast on plain colours from column x - 2 to x + 2 in
	 * rows y - 2 to y + 2, a 5 by 5 block, with the same bounds checks as blastBubble.
	 */
	private void bombBlast(int x, int y) {
		PreferenceManager.putScore(
				PreferenceManager.getScore() + 100 * 8);
		if (x > 0) {
			if ((pos[y][x - 1] >= C.PINK) && (pos[y][x - 1] <= C.RED)) {
				pos[y][x - 1] += 100;
			}
		}

		if (x > 1) {
			if ((pos[y][x - 2] >= C.PINK) && (pos[y][x - 2] <= C.RED)) {
				pos[y][x - 2] += 100;
			}
		}

		if (x < poscounter[y]) {
			if ((pos[y][x] >= C.PINK) && (pos[y][x] <= C.RED)) {
				pos[y][x] += 100;
			}
		}

		if (x < poscounter[y] - 1) {
			if ((pos[y][x + 1] >= C.PINK) && (pos[y][x + 1] <= C.RED)) {
				pos[y][x + 1] += 100;
			}
		}

		if (x < poscounter[y] - 2) {
			if ((pos[y][x + 2] >= C.PINK) && (pos[y][x + 2] <= C.RED)) {
				pos[y][x + 2] += 100;
			}
		}

		if (y > 0) {
			if (x > 0) {
				if ((pos[y - 1][x - 1] >= C.PINK)
						&& (pos[y - 1][x - 1] <= C.RED)) {
					pos[y - 1][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y - 1][x - 2] >= C.PINK)
						&& (pos[y - 1][x - 2] <= C.RED)) {
					pos[y - 1][x - 2] += 100;
				}
			}

			if (x < poscounter[y - 1]) {
				if ((pos[y - 1][x] >= C.PINK) && (pos[y - 1][x] <= C.RED)) {
					pos[y - 1][x] += 100;
				}
			}

			if (x < poscounter[y - 1] - 1) {
				if ((pos[y - 1][x + 1] >= C.PINK)
						&& (pos[y - 1][x + 1] <= C.RED)) {
					pos[y - 1][x + 1] += 100;
				}
			}

			if (x < poscounter[y - 1] - 2) {
				if ((pos[y - 1][x + 2] >= C.PINK)
						&& (pos[y - 1][x + 2] <= C.RED)) {
					pos[y - 1][x + 2] += 100;
				}
			}
		}

		if (y > 1) {
			if ((x > 0) && (pos[y - 2][x - 1] >= C.PINK)
					&& (pos[y - 2][x - 1] <= C.RED)) {
				pos[y - 2][x - 1] += 100;
			}

			if (x > 1) {
				if ((pos[y - 2][x - 2] >= C.PINK) && (pos[y - 2][x - 2] <= C.RED)) {
					pos[y - 2][x - 2] += 100;
				}
			}

			if (x < poscounter[y - 2]) {
				if ((pos[y - 2][x] >= C.PINK) && (pos[y - 2][x] <= C.RED)) {
					pos[y - 2][x] += 100;
				}
			}

			if (x < poscounter[y - 2] - 1) {
				if ((pos[y - 2][x + 1] >= C.PINK) && (pos[y - 2][x + 1] <= C.RED)) {
					pos[y - 2][x + 1] += 100;
				}
			}

			if (x < poscounter[y - 2] - 2) {
				if ((pos[y - 2][x + 2] >= C.PINK) && (pos[y - 2][x + 2] <= C.RED)) {
					pos[y - 2][x + 2] += 100;
				}
			}
		}

		if (y < C.MAXROW - 1) {
			if (x > 0) {
				if ((pos[y + 1][x - 1] >= C.PINK)
						&& (pos[y + 1][x - 1] <= C.RED)) {
					pos[y + 1][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y + 1][x - 2] >= C.PINK)
						&& (pos[y + 1][x - 2] <= C.RED)) {
					pos[y + 1][x - 2] += 100;
				}
			}

			if (x < poscounter[y + 1]) {
				if ((pos[y + 1][x] >= C.PINK) && (pos[y + 1][x] <= C.RED)) {
					pos[y + 1][x] += 100;
				}
			}

			if (x < poscounter[y + 1] - 1) {
				if ((pos[y + 1][x + 1] >= C.PINK)
						&& (pos[y + 1][x + 1] <= C.RED)) {
					pos[y + 1][x + 1] += 100;
				}
			}

			if (x < poscounter[y + 1] - 2) {
				if ((pos[y + 1][x + 2] >= C.PINK)
						&& (pos[y + 1][x + 2] <= C.RED)) {
					pos[y + 1][x + 2] += 100;
				}
			}
		}

		if (y < C.MAXROW - 2) {
			if (x > 0) {
				if ((pos[y + 2][x - 1] >= C.PINK)
						&& (pos[y + 2][x - 1] <= C.RED)) {
					pos[y + 2][x - 1] += 100;
				}
			}

			if (x > 1) {
				if ((pos[y + 2][x - 2] >= C.PINK)
						&& (pos[y + 2][x - 2] <= C.RED)) {
					pos[y + 2][x - 2] += 100;
				}
			}

			if (x < poscounter[y + 2]) {
				if ((pos[y + 2][x] >= C.PINK) && (pos[y + 2][x] <= C.RED)) {
					pos[y + 2][x] += 100;
				}
			}

			if (x < poscounter[y + 2] - 1) {
				if ((pos[y + 2][x + 1] >= C.PINK)
						&& (pos[y + 2][x + 1] <= C.RED)) {
					pos[y + 2][x + 1] += 100;
				}
			}

			if (x < poscounter[y + 2] - 2) {
				if ((pos[y + 2][x + 2] >= C.PINK)
						&& (pos[y + 2][x + 2] <= C.RED)) {
					pos[y + 2][x + 2] += 100;
				}
			}
		}

		sendChainScoreCalculation();
	}

	/**
	 * Posts code 8 to MainActivity.handler; it is called after score updates and chain rewards.
	 */
	void sendChainScoreCalculation() {
		Message message = new Message();
		message.what = 8;
		MainActivity.handler.sendMessage(message);
	}
}// end of class
