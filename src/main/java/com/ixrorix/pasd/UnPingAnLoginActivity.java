/*
 * Builds the form and hands itself to one listener object per button; login() starts a LoginTask.
 * As its own LoginListener, also held in loginCallback, it starts GetPeccancyService on success
 * and closes the progress dialog on cancel.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.service.GetPeccancyService;

/**
 * The other version's login of a user without a PingAn policy (nothing opens it).
 */
public class UnPingAnLoginActivity extends BaseActivity implements LoginListener {
	ProgressDialog progressDialog;
	Handler handler = new LoginHandler(this);
	LoginListener loginCallback = this;
	LoginTask loginTask;
	EditText plateNumberEdit;
	TextView carModelView;
	String carModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_1);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("登录中...");
		plateNumberEdit = (EditText) findViewById(R.id.edt_plate);
		carModelView = (TextView) findViewById(R.id.tv_car_model);
		carModelView.setOnClickListener(new ModelPickerClickListener(this));
		findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.tv_register).setOnClickListener(new RegisterClickListener(this));
		findViewById(R.id.tv_forget_pwd).setOnClickListener(new ForgetPwdClickListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
	}

	void login() {
		// Returns at once while a LoginTask is held, so repeated taps start only one request.
		if (loginTask != null)
			return;
		loginTask = new LoginTask(this);
		// The cast makes the three-level array the varargs array itself, so the task's first
		// argument is the single {url}, {keys}, {values} triple, with the plate trimmed.
		loginTask.execute((Object[]) new String[][][] { { { "http://server.example:8080/safetyServer/user_loginUnPingAn" },
				{ "hphm" }, { plateNumberEdit.getText().toString().trim() } } });
	}

	@Override
	public void onLoginSuccess(boolean pingAn) {
		startService(new Intent(this, GetPeccancyService.class));
	}

	@Override
	public void onLoginCancelled(boolean pingAn) {
		progressDialog.dismiss();
	}

	@Override
	public void onNetworkUnavailable() {
		showToast("您的网络未连接，请先连接网络");
	}
}
