/*
 * Stand-in for Google's ad SDK (com.google.android.gms.ads): there is no ad service to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, String appId) {
	}
}
