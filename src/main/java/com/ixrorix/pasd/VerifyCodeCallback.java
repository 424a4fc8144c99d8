/*
 * Receives SMS code results for LoginByNewCarActivity. Result 0 stores the mobile number and msg
 * as "mobile" and "code" in the preferences file named after that activity, which LoginCallback
 * clears after a successful login. Any other result shows a failure message.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.util.SmsCodeSender;

final class VerifyCodeCallback extends SmsCodeSender {

	final LoginByNewCarActivity activity;

	VerifyCodeCallback(LoginByNewCarActivity activity, Context context,
			EditText mobileInput, TextView sendButton, String countryCode) {
		super(context, mobileInput, sendButton, countryCode);
		this.activity = activity;
	}

	@Override
	public final void onResult(int result, String msg, String mobile) {
		// On success msg carries the code itself, not an error text.
		if (result == 0)
			this.activity
					.getSharedPreferences(
							LoginByNewCarActivity.class.getSimpleName(), Context.MODE_PRIVATE)
					.edit().putString("mobile", mobile)
					.putString("code", msg).commit();
		else
			this.activity.showMessage("获取验证失败，请稍后重试。");
	}

}
