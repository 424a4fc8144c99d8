package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The other version's login for a new car (nothing opens it).
 */
public class LoginByNewCarActivity extends BaseActivity {
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_by_new_car);
		progressDialog = new ProgressDialog(this);
	}

	void showMessage(String message) {
		showToast(message);
	}
}
