/*
 * Shows the help layout and fades out again when its close button is pressed.
 */
package com.prirevex.bigbangbubbleshooter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * How to play, opened from the menu; close returns to it.
 */
public class HelpActivity extends Activity implements View.OnClickListener {
	Button close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		findViewIds();
		setClickListener();
	}

	void findViewIds() {
		close = (Button) findViewById(R.id.close);
	}

	void setClickListener() {
		close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The button sound plays on any click, but only the close button finishes the screen.
		Music_Manager.button();
		if (v == close) {
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
}
