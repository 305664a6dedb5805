package com.prirevex.bigbangbubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown when a row of balls is below the line. Replay restarts the level (message 14) and home
 * closes the game screen (message 2).
 */
public class GameOverActivity extends Activity implements View.OnClickListener {
	Button replay, home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);
		findViewIds();
		setClickListener();
		Music_Manager.fail();
	}

	void findViewIds() {
		replay = (Button) findViewById(R.id.replay);
		home = (Button) findViewById(R.id.home);
	}

	void setClickListener() {
		replay.setOnClickListener(this);
		home.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if (v == replay) {
			PauseActivity.send(14);
		} else if (v == home) {
			PauseActivity.send(2);
		}
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
