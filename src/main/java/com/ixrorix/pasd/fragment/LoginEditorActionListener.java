/*
 * Lets the keyboard submit the login form by calling the fragment's attemptLogin.
 */
package com.ixrorix.pasd.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 键盘的完成按钮事件监听
 */
final class LoginEditorActionListener implements TextView.OnEditorActionListener {

	final PingAnUserLoginFragment loginFragment;

	LoginEditorActionListener(PingAnUserLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		// IME_NULL arrives for the hardware enter key; returning true consumes the action so the
		// editor does nothing more with it.
		if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
			loginFragment.attemptLogin();
			return true;
		}
		return false;
	}
}
