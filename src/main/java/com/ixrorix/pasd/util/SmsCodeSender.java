/*
 * A click trims and validates the number, disables the button and starts an HttpPostThread that
 * reports back to this Handler. handleMessage then re-enables the button and hands the subclass a
 * 0 or 1 code, the desc text and the number that was sent.
 */
package com.ixrorix.pasd.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.util.network.HttpPostThread;

import org.json.JSONObject;

/**
 * 点击发送按钮时向输入的手机号发送短信验证码，结果交给onResult
 */
public abstract class SmsCodeSender extends Handler implements View.OnClickListener {
	private final Context context;
	private final EditText mobileInput;
	private final TextView sendButton;
	private String mobile;

	public SmsCodeSender(Context context, EditText mobileInput, TextView sendButton, String countryCode) {
		this.context = context;
		this.mobileInput = mobileInput;
		this.sendButton = sendButton;
		sendButton.setOnClickListener(this);
	}

	/**
	 * @param result 0 成功, 其他为失败
	 * @param msg    服务器返回的desc
	 */
	public abstract void onResult(int result, String msg, String mobile);

	@Override
	public void onClick(View v) {
		mobile = mobileInput.getText().toString().trim();
		if (!PhoneUtil.isPhoneNumber(mobile)) {
			mobileInput.setError("请输入合法的手机号");
			mobileInput.requestFocus();
			return;
		}
		sendButton.setEnabled(false);
		new HttpPostThread(context, this, new String[][] { { "http://server.example:8080/safetyServer/user_sendCode" },
				{ "mobile" }, { mobile } }, "status").start();
	}

	@Override
	public void handleMessage(Message msg) {
		// HttpPostThread replaces a failed request with a {status:"404"} object, so json is not
		// null here and a failure maps to code 1.
		sendButton.setEnabled(true);
		JSONObject json = (JSONObject) msg.obj;
		onResult("0".equals(json.optString("status")) ? 0 : 1, json.optString("desc"), mobile);
	}
}
