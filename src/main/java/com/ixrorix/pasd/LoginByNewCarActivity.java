/*
 * Logs in with a phone number and SMS code. VerifyCodeCallback is built with the phone box, the
 * send-code view and the country code "86". onLogin, called from the layout, posts both values
 * with HttpUtils and hands the answer to LoginCallback.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * The other version's login for a new car: the phone and the SMS code sent to it (nothing opens it).
 */
public class LoginByNewCarActivity extends BaseActivity {
	ProgressDialog progressDialog;
	EditText phoneEdit;
	EditText codeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_by_new_car);
		setTitle("新车登录");
		// One dialog serves every attempt: onLogin shows it, and nothing here dismisses it.
		progressDialog = new ProgressDialog(this);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		codeEdit = (EditText) findViewById(R.id.edt_code);
		// The instance is not stored here.
		new VerifyCodeCallback(this, this, phoneEdit, (TextView) findViewById(R.id.btn_send_code), "86");
	}

	/** The login button: sends the phone and the code typed; LoginCallback takes the answer. */
	public void onLogin(View v) {
		progressDialog.show();
		RequestParams params = new RequestParams();
		// Both values are trimmed, so spaces around them are not sent.
		params.addBodyParameter("mobile", phoneEdit.getText().toString().trim());
		params.addBodyParameter("code", codeEdit.getText().toString().trim());
		new HttpUtils().send(HttpMethod.POST, "http://server.example:8080/safetyServer/user_loginByCode", params,
				new LoginCallback(this));
	}

	void showMessage(String message) {
		showToast(message);
	}
}
