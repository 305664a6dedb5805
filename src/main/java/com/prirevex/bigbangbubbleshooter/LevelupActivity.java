package com.prirevex.bigbangbubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown when the board is cleared. Next sends message 9, which stores the next level and restarts
 * the game screen on it.
 */
public class LevelupActivity extends Activity implements View.OnClickListener {
	Button next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelup);
		findViewIds();
		setClickListener();
		Music_Manager.success();
	}

	void findViewIds() {
		next = (Button) findViewById(R.id.next);
	}

	void setClickListener() {
		next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if (v == next) {
			PauseActivity.send(9);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
}
