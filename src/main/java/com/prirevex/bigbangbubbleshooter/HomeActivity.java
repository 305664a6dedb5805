/*
 * Runs the main menu: onCreate builds a Music_Manager, which fills its static sound players, then
 * wires the play, sound and help buttons to onClick. Each click plays the button sound first; play
 * and help open MainActivity or HelpActivity with a fade, and sound flips the stored mute setting.
 * The static Music_Manager.Mute flag is kept equal to that stored setting. onResume reapplies the
 * stored setting to the icon and the music and sometimes loads an ad, while onPause pauses the
 * menu music.
 */
package com.prirevex.bigbangbubbleshooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.me.mygdxgame.C;
import com.me.mygdxgame.PreferenceManager;

import java.util.Random;

public class HomeActivity extends Activity implements View.OnClickListener {
	ImageButton play_home;
	Button help, sound;
	Music_Manager music_Manager;
	private InterstitialAd mInterstitial;
	/**
	 * Static, so other classes can reach it; its callback returns false for every message and acts
	 * on none of them.
	 */
	public static Handler handler;

	private Random random;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_selection);
		random = new Random();
		// Must come before any click or resume, because the static sound calls in onClick and
		// onResume use the players this constructor creates.
		music_Manager = new Music_Manager(getApplicationContext());
		initHandler();
		findViewIds();
		setClickListener();
	}

	void findViewIds() {
		play_home = (ImageButton) findViewById(R.id.play_home);
		sound = (Button) findViewById(R.id.vol);
		help = (Button) findViewById(R.id.help);
	}

	void setClickListener() {
		play_home.setOnClickListener(this);
		sound.setOnClickListener(this);
		help.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Music_Manager.button();
		if (v == play_home) {
			Intent homeScreen = new Intent(HomeActivity.this, MainActivity.class);
			startActivity(homeScreen);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		} else if (v == sound) {
			// Each press inverts the stored flag. On unmute, Mute is cleared before
			// startMenuPlayer because that method only starts playback while Mute is false.
			if (PreferenceManager.getMute()) {
				PreferenceManager.setMute(false);
				Music_Manager.Mute = false;
				sound.setBackgroundResource(R.drawable.selector_music_on);
				Music_Manager.startMenuPlayer();
			} else {
				PreferenceManager.setMute(true);
				Music_Manager.Mute = true;
				sound.setBackgroundResource(R.drawable.selector_music_off);
				Music_Manager.stopMenuPlayer();
			}
		} else if (v == help) {
			Intent homeScreen = new Intent(HomeActivity.this, HelpActivity.class);
			startActivity(homeScreen);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// pause keeps the playback position, so a later startMenuPlayer resumes the loop rather
		// than restarting it.
		Music_Manager.stopMenuPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// show an interstitial on roughly half of the resumes
		if (random.nextInt(2) == 0)
			initAdMob();
		// Read from preferences on every resume, so the icon follows a mute change made on another
		// screen.
		if (PreferenceManager.getMute()) {
			sound.setBackgroundResource(R.drawable.selector_music_off);
			Music_Manager.Mute = true;
		} else {
			sound.setBackgroundResource(R.drawable.selector_music_on);
			Music_Manager.startMenuPlayer();
			Music_Manager.Mute = false;
		}

	}

	public void initHandler() {
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});
	}

	/**
	 * Builds a new interstitial on each call. It is shown as soon as onAdLoaded fires, and the
	 * other callbacks only defer to AdListener.
	 */
	void initAdMob() {
		MobileAds.initialize(getApplicationContext(), C.appId);
		mInterstitial = new InterstitialAd(HomeActivity.this);
		mInterstitial.setAdUnitId(C.adId);
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdLoaded() {
				mInterstitial.show();
			}
		});

	}
}
