/*
 * Stand-in for Google's ad SDK (com.google.android.gms.ads), which no registry here serves. The
 * callbacks are empty; the stand-in InterstitialAd never calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}

	public void onAdLoaded() {
	}
}
