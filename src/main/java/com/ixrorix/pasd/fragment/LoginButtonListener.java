/*
 * Forwards a click on the login button to the fragment's attemptLogin, the same entry the
 * keyboard's done action uses.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;

final class LoginButtonListener implements View.OnClickListener {

	final PingAnUserLoginFragment loginFragment;

	LoginButtonListener(PingAnUserLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public void onClick(View view) {
		loginFragment.attemptLogin();
	}
}
