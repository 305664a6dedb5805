/*
 * Hosts a libGDX MyGdxGame view inside an Android layout and overlays it with widgets for the
 * power buttons, score, level and chain count. Both sides share state through the fields of
 * game.Manager.pManager, the static C.isTouch flag and the values stored in PreferenceManager. The
 * Android side writes power flags into pManager when a button is tapped. Messages sent to the
 * static handler refresh the widgets, open the level-up or game-over screen, or restart the
 * activity. onCreate must create the handler and the game view before it looks up widgets, fills
 * them in and applies the font.
 */
package com.prirevex.bigbangbubbleshooter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.me.mygdxgame.C;
import com.me.mygdxgame.MyGdxGame;
import com.me.mygdxgame.PreferenceManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AndroidApplication implements View.OnClickListener {
	View view;
	ImageView replace, p1, p2, p3;
	Button close, pause;
	TextView textPower1, textPower2, textPower3, score, level, replace_text;
	Timer timer;
	Random random;
	MyGdxGame game;
	/**
	 * Static so that code outside this activity can post to it; each new instance replaces it in
	 * initHandler.
	 */
	public static Handler handler;
	FrameLayout play_board_container;
	FrameLayout loading, trans, popup, parent;
	public static ArrayList<Integer> UnlockUncheckPowerList;
	/**
	 * chainCounter starts at 5.
	 */
	int power, cutCoin, chainCounter = 5;
	int keepPlayingCnt = 0;
	boolean timeWarnPlayed = false;
	boolean isMustDisplay = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before initScreen starts the game, so the static handler already exists once the
		// game view is running.
		initHandler();
		random = new Random();
		UnlockUncheckPowerList = new ArrayList<Integer>();
		setContentView(R.layout.main);
		initScreen();
		findViewIds();
		setClickListener();
		checkForPower();
		overrideFonts(getApplicationContext(), parent);
		// %07d pads to seven digits, e.g. a stored score of 1234 shows as " 0001234".
		score.setText(" " + String.format("%07d", PreferenceManager.getScore()));
		level.setText(" " + PreferenceManager.getLevel());
		replace_text.setText("" + PreferenceManager.getChain());

		// Once the intro help has been dismissed, touch is enabled and the popup hidden at once;
		// otherwise the popup stays up until close is tapped.
		if (!PreferenceManager.getIntroHelp()) {
			C.isTouch = true;
			popup.setVisibility(View.GONE);
			trans.setVisibility(View.GONE);
		}
	}

	/**
	 * Count labels are always set, but an icon is only set when its count is above zero; at zero
	 * the layout's own image remains.
	 */
	void checkForPower() {
		textPower1.setText("" + PreferenceManager.getP1());
		textPower2.setText("" + PreferenceManager.getP2());
		textPower3.setText("" + PreferenceManager.getP3());

		if (PreferenceManager.getP1() > 0) {
			p1.setImageResource(R.drawable.bomb);
		}
		if (PreferenceManager.getP2() > 0) {
			p2.setImageResource(R.drawable.round);
		}
		if (PreferenceManager.getP3() > 0) {
			p3.setImageResource(R.drawable.thunder);
		}

	}

	@Override
	public void onBackPressed() {
		// Back does nothing while the intro popup is shown. Otherwise it opens the pause screen
		// with pause disabled, and onResume re-enables it.
		if (popup.getVisibility() != View.VISIBLE) {
			pause.setEnabled(false);
			Intent intent = new Intent(MainActivity.this, PauseActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		pause.setEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	void findViewIds() {
		loading = (FrameLayout) findViewById(R.id.loading);
		close = (Button) findViewById(R.id.close);
		trans = (FrameLayout) findViewById(R.id.trans);
		popup = (FrameLayout) findViewById(R.id.popup);
		p1 = (ImageView) findViewById(R.id.power1);
		p2 = (ImageView) findViewById(R.id.power2);
		p3 = (ImageView) findViewById(R.id.power3);
		textPower1 = (TextView) findViewById(R.id.tp1);
		textPower2 = (TextView) findViewById(R.id.tp2);
		textPower3 = (TextView) findViewById(R.id.tp3);
		pause = (Button) findViewById(R.id.pause);
		level = (TextView) findViewById(R.id.level);
		score = (TextView) findViewById(R.id.score);
		replace = (ImageView) findViewById(R.id.replace);
		replace_text = (TextView) findViewById(R.id.text_replace);
		parent = (FrameLayout) findViewById(R.id.parent);
	}

	void setClickListener() {
		p1.setOnClickListener(this);
		p2.setOnClickListener(this);
		p3.setOnClickListener(this);
		close.setOnClickListener(this);
		loading.setOnClickListener(this);
		pause.setOnClickListener(this);
		replace.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initScreen() {
		game = new MyGdxGame();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Requests the GLES 1.x path of this libGDX configuration.
		cfg.useGL20 = false;
		// libgdx game view init & show
		view = initializeForView(game, cfg);
		// set game view layout
		play_board_container = (FrameLayout) findViewById(R.id.drawing);
		// Adding at index getChildCount places the game view above any children already in the
		// drawing frame.
		play_board_container.addView(view, play_board_container.getChildCount());
	}

	@Override
	public void onClick(View v) {
		if (v == loading) {
			System.out.println("load...");
		}
		if (v == p1) {
			System.out.println("okok");
			// A power cannot be picked while bombPower, thunderPower or circlePower is active.
			if (game.Manager.pManager.bombPower || game.Manager.pManager.thunderPower
					|| game.Manager.pManager.circlePower) {

			} else {
				System.out.println("okok1");
				// A power is spent only when its stored count is positive and touch is enabled.
				// The count is decremented in preferences, and its icon is cleared when the count
				// reaches zero.
				if ((PreferenceManager.getP1()) > 0 && C.isTouch) {
					Music_Manager.powerSelection();
					System.out.println("okok2");
					// Sets chainPower and powerTurn, then the power flag itself, before reset;
					// throwOver is cleared last.
					game.Manager.pManager.chainPower = true;
					game.Manager.pManager.powerTurn = 0;
					PreferenceManager.putP1((PreferenceManager.getP1() - 1));
					textPower1.setText("" + PreferenceManager.getP1());
					game.Manager.pManager.bombPower = true;
					game.Manager.pManager.reset();
					game.Manager.pManager.throwOver = false;
					if (PreferenceManager.getP1() == 0) {
						p1.setImageDrawable(null);
					}
				}
			}

		} else if (v == p2) {
			if (game.Manager.pManager.bombPower || game.Manager.pManager.thunderPower
					|| game.Manager.pManager.circlePower) {

			} else {
				if ((PreferenceManager.getP2()) > 0 && C.isTouch) {
					Music_Manager.powerSelection();
					game.Manager.pManager.chainPower = true;
					// The second button uses powerTurn 1 and sets thunderPower.
					game.Manager.pManager.powerTurn = 1;
					PreferenceManager.putP2((PreferenceManager.getP2() - 1));
					textPower2.setText("" + PreferenceManager.getP2());
					game.Manager.pManager.thunderPower = true;
					game.Manager.pManager.reset();
					game.Manager.pManager.throwOver = false;
					if (PreferenceManager.getP2() == 0) {
						p2.setImageDrawable(null);
					}
				}
			}

		} else if (v == p3) {
			if (game.Manager.pManager.bombPower || game.Manager.pManager.thunderPower
					|| game.Manager.pManager.circlePower) {

			} else {
				if ((PreferenceManager.getP3()) > 0 && C.isTouch) {
					Music_Manager.powerSelection();
					game.Manager.pManager.chainPower = true;
					// The third button uses powerTurn 2 and sets circlePower.
					game.Manager.pManager.powerTurn = 2;
					PreferenceManager.putP3((PreferenceManager.getP3() - 1));
					textPower3.setText("" + PreferenceManager.getP3());
					game.Manager.pManager.circlePower = true;
					game.Manager.pManager.reset();
					game.Manager.pManager.throwOver = false;
					if (PreferenceManager.getP3() == 0) {
						p3.setImageDrawable(null);
					}
				}
			}

		} else if (v == replace) {
			// The chain count drops by one on every accepted tap. The reset and the sound happen
			// only when pManager.canSet is true, so a tap while canSet is false still spends one
			// chain.
			if ((PreferenceManager.getChain()) > 0 && C.isTouch) {
				if (game.Manager.pManager.canSet) {
					Music_Manager.button();
					game.Manager.pManager.reset();
					game.Manager.pManager.throwOver = false;
				}

				PreferenceManager.putChain((PreferenceManager.getChain() - 1));
				replace_text.setText("" + PreferenceManager.getChain());
			}

		} else if (v == pause) {
			Music_Manager.button();
			// Disabled so that a second tap cannot open another pause screen; onResume turns it
			// back on.
			pause.setEnabled(false);
			Intent intent = new Intent(MainActivity.this, PauseActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} else if (v == close) {
			PreferenceManager.setIntroHelp(false);
			C.isTouch = true;
			popup.setVisibility(View.GONE);
			trans.setVisibility(View.GONE);
		}

	}

	void putPower(int power) {
		// Picks a random row in [0, C.MAXROW) and a column below that row's poscounter. It retries
		// while the cell lies strictly between C.RED and C.PINK, then overwrites the cell. nextInt
		// throws if poscounter[i] is 0.
		int i = random.nextInt(C.MAXROW);
		int j = random.nextInt(game.Manager.pManager.poscounter[i]);
		while (game.Manager.pManager.pos[i][j] < C.PINK && game.Manager.pManager.pos[i][j] > C.RED) {
			i = random.nextInt(C.MAXROW);
			j = random.nextInt(game.Manager.pManager.poscounter[i]);
		}

		// The cast fits the value into the short cell, replacing whatever bubble value was there.
		game.Manager.pManager.pos[i][j] = (short) power;

	}

	/**
	 * The task cancels its own timer on the first run, so despite the 5000 ms period it fires
	 * once, 5 s after the call. It posts what = 0, for which handleMessage has no branch.
	 */
	void startTempTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
				timer.cancel();
			}
		}, 5000, 5000);
	}

	public void initHandler() {
		// handles the messages posted by the game
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Message codes: 2 closes the screen, 3 hides the loading cover, 7 enables touch,
				// and 8 redraws the score and chain count. Every branch returns false.
				if (msg.what == 2) {
					MainActivity.this.finish();
				} else if (msg.what == 3) {
					loading.setVisibility(View.GONE);
				} else if (msg.what == 7) {
					C.isTouch = true;
				} else if (msg.what == 8) {
					score.setText(" " + String.format("%07d", PreferenceManager.getScore()));
					replace_text.setText("" + PreferenceManager.getChain());
				}
				else if(msg.what == 9){
					// The incremented level is stored before restarting. The new instance reads it
					// back from preferences in onCreate, e.g. level 4 becomes 5 and the restarted
					// screen shows " 5".
					PreferenceManager.putLevel(PreferenceManager.getLevel() + 1);
					level.setText(" " + PreferenceManager.getLevel());
					
					
					// Finishing and then starting the same intent replaces this activity with a
					// fresh one, which builds a new game and handler.
					MainActivity.this.finish();
					Intent intent = MainActivity.this.getIntent();
					MainActivity.this.startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if(msg.what == 10){
					// Codes 10 to 12 restore a power icon and its stored count, e.g. after the
					// game grants a power.
					p1.setImageResource(R.drawable.bomb);
					textPower1.setText("" + PreferenceManager.getP1());
				}else if(msg.what == 11){
					p2.setImageResource(R.drawable.round);
					textPower2.setText("" + PreferenceManager.getP2());
				}else if(msg.what == 12){
					p3.setImageResource(R.drawable.thunder);
					textPower3.setText("" + PreferenceManager.getP3());
				}else if(msg.what == 13){
					// arg1 1, 2 or 3 picks which icon to clear; any other value clears none.
					if(msg.arg1 ==1)
					p1.setImageDrawable(null);
					else if(msg.arg1 ==2)
						p2.setImageDrawable(null);
					if(msg.arg1 ==3)
						p3.setImageDrawable(null);
				}
				else if(msg.what == 14){		
					// Same restart as code 9, but the stored level is left unchanged.
					Intent intent = MainActivity.this.getIntent();
					MainActivity.this.finish();
					MainActivity.this.startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				else if(msg.what == 15){		
					
					// Codes 15 and 16 open the level-up and game-over screens on top of this one
					// without finishing it.
					Intent intent = new Intent(MainActivity.this, LevelupActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					
				}
				else if(msg.what == 16){		
					
					Intent intent = new Intent(MainActivity.this, GameOverActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				return false;
			}
		});
	}

	/**
	 * Walks the view tree depth-first and sets the asset font on every TextView, including
	 * subclasses such as Button. A new Typeface is created for each one.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "font/berlin.ttf"));
			}
		} catch (Exception e) {
		}
	}
}
