/*
 * Reacts on the main thread to login results that are posted to it as messages.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.HomeTabActivity;

final class LoginHandler extends Handler {

	final PingAnUserLoginFragment loginFragment;

	LoginHandler(PingAnUserLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Object desc = msg.obj;
		switch (msg.what) {
		// what 0 means success: it opens HomeTabActivity and finishes the login activity so that
		// back does not return to it. Any other code is ignored here.
		case 0: // 登陆成功
			// 打开程序主界面
			loginFragment.startActivity(new Intent(loginFragment.getActivity(),
					HomeTabActivity.class));
			loginFragment.getActivity().finish();
			break;
		default:
			break;
		}
	}
}
