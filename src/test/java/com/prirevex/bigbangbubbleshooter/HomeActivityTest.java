/*
 * Starts the menu the way a launcher does, from the package's launch intent, and checks the music,
 * the Play and Help buttons with their screens, the sound toggle across pause and resume, and a
 * resume that creates the interstitial. Mute is a static field in Music_Manager, so each test
 * clears it first to start unmuted.
 */
package com.prirevex.bigbangbubbleshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.me.mygdxgame.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	ActivityController<HomeActivity> controller;
	HomeActivity home;

	@Before
	public void startTheLauncher() {
		// The host's part: it knows the app's media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Music_Manager.Mute = false;
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent must name HomeActivity, which checks the launcher entry as well.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
		home = controller.get();
	}

	@Test
	public void menuLoopsTheMusicAndPlayOpensTheGameWithTheFade() {
		// Once set up, the menu's background player is both playing and looping.
		assertTrue(Music_Manager.background.isPlaying());
		assertTrue(Music_Manager.background.isLooping());

		home.findViewById(R.id.play_home).performClick();

		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Play starts MainActivity with fade_in as the enter animation.
		assertEquals(R.anim.fade_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void soundMutesAndUnmutesAndAResumedMenuKeepsTheStoredChoice() {
		View vol = home.findViewById(R.id.vol);

		// One click mutes: the choice is stored, the music stops and the button shows the off
		// selector. A pause and resume must keep both.
		vol.performClick();
		assertTrue(PreferenceManager.getMute());
		assertFalse(Music_Manager.background.isPlaying());
		assertEquals(R.drawable.selector_music_off, shadowOf(vol.getBackground()).getCreatedFromResId());

		controller.pause().resume();
		assertFalse(Music_Manager.background.isPlaying());
		assertEquals(R.drawable.selector_music_off, shadowOf(vol.getBackground()).getCreatedFromResId());

		// A second click stores unmute, restarts the music and shows the on selector.
		vol.performClick();
		assertFalse(PreferenceManager.getMute());
		assertTrue(Music_Manager.background.isPlaying());
		assertEquals(R.drawable.selector_music_on, shadowOf(vol.getBackground()).getCreatedFromResId());
	}

	@Test
	public void helpOpensTheHelpScreenAndCloseReturns() {
		home.findViewById(R.id.help).performClick();
		Intent help = shadowOf(home).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

		// The help screen is built from the intent the menu started, and its close finishes it.
		HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
		helpScreen.findViewById(R.id.close).performClick();
		assertTrue(helpScreen.isFinishing());
	}

	@Test
	public void aResumeThatDrawsTheAdRunsThroughTheStandInAndTheMenuGoesOn() {
		// random is replaced by one whose nextInt returns 0, so the resume takes the branch that
		// creates mInterstitial; the menu must stay open with its music playing.
		ReflectionHelpers.setField(home, "random", new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
		controller.pause().resume();

		assertNotNull(ReflectionHelpers.getField(home, "mInterstitial"));
		assertFalse(home.isFinishing());
		assertTrue(Music_Manager.background.isPlaying());
	}
}
