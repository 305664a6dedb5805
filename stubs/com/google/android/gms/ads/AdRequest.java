/*
 * Stand-in for Google's ad SDK (com.google.android.gms.ads): a request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
