/*
 * Three notifications an implementer receives: network unavailable, a visibility change, and
 * sign-in with an incomplete flag.
 */
package com.ixrorix.pasd;

public interface ViewStateCallback {
	public void onNetworkUnavailable();

	public void onVisibilityChanged(boolean visible);

	public void onSignedIn(boolean incomplete);
}
