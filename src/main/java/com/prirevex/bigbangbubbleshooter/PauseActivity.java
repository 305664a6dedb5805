package com.prirevex.bigbangbubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

/**
 * Pause screen over the game. Close resumes the game, replay restarts the level (message 14) and
 * home closes the game screen (message 2), which leaves the player on the menu.
 */
public class PauseActivity extends Activity implements View.OnClickListener {
	Button close, replay, home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause);
		findViewIds();
		setClickListener();
	}

	void findViewIds() {
		close = (Button) findViewById(R.id.close);
		replay = (Button) findViewById(R.id.replay);
		home = (Button) findViewById(R.id.home);
	}

	void setClickListener() {
		close.setOnClickListener(this);
		replay.setOnClickListener(this);
		home.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if (v == replay) {
			send(14);
		} else if (v == home) {
			send(2);
		}
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * Posts a message code to the game screen's handler.
	 */
	static void send(int what) {
		Message message = new Message();
		message.what = what;
		MainActivity.handler.sendMessage(message);
	}
}
