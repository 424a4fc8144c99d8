/*
 * Callbacks a login task uses to report success, a cancelled login and a missing network; pingAn
 * tells which login type.
 */
package com.ixrorix.pasd;

/**
 * What UnPingAnLoginActivity's LoginTask reports.
 */
public interface LoginListener {
	void onLoginSuccess(boolean pingAn);

	void onLoginCancelled(boolean pingAn);

	void onNetworkUnavailable();
}
