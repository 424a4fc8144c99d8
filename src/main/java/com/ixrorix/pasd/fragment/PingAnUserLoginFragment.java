/*
 * Collects a plate number, a phone and a verification code, checks them in order and posts them as
 * one login through LoginTask. The province prefix is prepended to the plate when the request is
 * built. Each listener class receives this fragment and can reach its package-private fields.
 * loginTask also serves as the busy flag: attemptLogin sets it and unLockInputView clears it, so
 * unLockInputView must run when a login ends or no later attempt will start. The host activity
 * must implement ViewStateCallback, because onAttach casts it.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.ViewStateCallback;

/**
 * PingAn user login: plate (province prefix from a popup), phone and the SMS code sent to it.
 */
public class PingAnUserLoginFragment extends Fragment {
	LoginTask loginTask;
	ViewStateCallback callback;
	Handler handler = new LoginHandler(this);
	TextView prefixView;
	TextView sendCodeButton;
	EditText plateInput;
	EditText phoneInput;
	EditText codeInput;
	/**
	 * Starts as prefixView's text when the view is created, and attemptLogin reads this field
	 * rather than the view.
	 */
	String provincePrefix;
	String phone;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callback = (ViewStateCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ping_an_login_layout_fragment, container, false);
		prefixView = (TextView) v.findViewById(R.id.tv_prefix);
		// The initial prefix is whatever text the layout gives prefixView, so a new choice must
		// update this field as well as the view.
		provincePrefix = prefixView.getText().toString();
		prefixView.setOnClickListener(new ChoicePopupClickListener(this));
		plateInput = (EditText) v.findViewById(R.id.edt_plate);
		phoneInput = (EditText) v.findViewById(R.id.edt_phone);
		codeInput = (EditText) v.findViewById(R.id.edt_code);
		codeInput.setOnEditorActionListener(new LoginEditorActionListener(this));
		sendCodeButton = (TextView) v.findViewById(R.id.btn_send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		v.findViewById(R.id.btn_login).setOnClickListener(new LoginButtonListener(this));
		return v;
	}

	/** Checks the inputs, locks them and sends the login; a running login is not doubled. */
	void attemptLogin() {
		if (loginTask != null)
			return;
		String plate = plateInput.getText().toString().trim();
		String mobile = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		// The checks stop at the first failing field, which alone gets the error and focus; an
		// empty plate together with a bad phone reports only the plate.
		if (TextUtils.isEmpty(plate)) {
			showError(plateInput, "请输入车牌号码");
		} else if (TextUtils.isEmpty(mobile)) {
			showError(phoneInput, getString(R.string.phone_error));
		} else if (!mobile.matches(getString(R.string.regex_phone))) {
			showError(phoneInput, getString(R.string.pleace_input_std_phone_info));
		} else if (TextUtils.isEmpty(code)) {
			showError(codeInput, "请输入验证码");
		} else {
			// Only the plate and code fields are locked, and unLockInputView re-enables the same
			// two.
			plateInput.setEnabled(false);
			codeInput.setEnabled(false);
			callback.onVisibilityChanged(true);
			loginTask = new LoginTask(this);
			// The three rows are the endpoint, the parameter names and the values in the same
			// order; hphm is prefix plus plate, so a prefix "X" and a plate "12345" are sent as
			// "X12345".
			loginTask.execute(new String[][] { { "http://server.example:8080/safetyServer/user_loginPingAn" },
					{ "hphm", "phone", "code" }, { provincePrefix + plate, mobile, code } });
		}
	}

	private static void showError(EditText input, String error) {
		input.setError(error);
		input.requestFocus();
	}

	/**
	 * Clears the busy flag so attemptLogin accepts a new attempt, and re-enables the two fields
	 * locked there.
	 */
	void unLockInputView() {
		loginTask = null;
		plateInput.setEnabled(true);
		codeInput.setEnabled(true);
	}
}
