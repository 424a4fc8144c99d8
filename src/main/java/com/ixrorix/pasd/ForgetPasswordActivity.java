/*
 * Sends a verification code to the typed phone number. The prefix label opens
 * ShowOptionPopupListener's options, and the submit button reaches submitReset through
 * SendCodeClickListener.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The other version's password recovery: sends a code to the phone (nothing opens it).
 */
public class ForgetPasswordActivity extends BaseActivity {
	TextView prefixView;
	String provincePrefix;
	EditText phoneEdit;
	Button submitButton;
	View progressView;
	SendCodeTask sendCodeTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password);
		prefixView = (TextView) findViewById(R.id.tv_prefix);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		submitButton = (Button) findViewById(R.id.btn_submit);
		progressView = findViewById(R.id.tv_code_sent);
		prefixView.setOnClickListener(new ShowOptionPopupListener(this));
		submitButton.setOnClickListener(new SendCodeClickListener(this));
	}

	/**
	 * Taps are dropped while sendCodeTask is set; submitReset never clears it, so another send
	 * needs the field set back to null elsewhere.
	 */
	void submitReset() {
		if (sendCodeTask != null)
			return;
		sendCodeTask = new SendCodeTask(this);
		// The cast makes the outer array the varargs array itself, so the task's first parameter
		// is the group of URL, names and values; the phone is trimmed.
		sendCodeTask.execute((Object[]) new String[][][] { { { "http://server.example:8080/safetyServer/user_sendCode" },
				{ "mobile" }, { phoneEdit.getText().toString().trim() } } });
	}
}
