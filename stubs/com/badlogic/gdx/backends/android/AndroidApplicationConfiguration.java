/*
 * Stand-in for libGDX's Android backend configuration: the backend itself is a stand-in (see
 * AndroidApplication), so the one field the game sets is only held.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20;
}
