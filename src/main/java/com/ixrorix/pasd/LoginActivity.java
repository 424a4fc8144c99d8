/*
 * Runs sign-in in one container. LoginChooseFragment is added on first creation, and onChoose
 * swaps in the PingAn or the other login fragment on the back stack. The fragments' callbacks show
 * progress, report being offline and, after success, start GetPeccancyService. A saved state skips
 * the first add because the fragment manager restores the fragments itself.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixrorix.pasd.fragment.LoginChooseCallback;
import com.ixrorix.pasd.fragment.LoginChooseFragment;
import com.ixrorix.pasd.fragment.PingAnUserLoginFragment;
import com.ixrorix.pasd.fragment.UnPingAnUserLoginFragment;
import com.ixrorix.pasd.service.GetPeccancyService;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in: the user type first, then the PingAn (plate, phone, SMS code) or the other login.
 */
public class LoginActivity extends BaseActivity implements LoginChooseCallback, ViewStateCallback {
	/** Messages for the reply statuses of the login and SMS code requests. */
	public static Map<String, String> codeMessages = new HashMap<String, String>();
	static {
		// Keyed by the status text as sent, e.g. "2" maps to 未找到该车辆信息; other statuses have no
		// entry, so get returns null for them.
		codeMessages.put("1", "验证码错误");
		codeMessages.put("2", "未找到该车辆信息");
		codeMessages.put("3", "手机号码与车辆信息不符");
		codeMessages.put("4", "车牌号码格式不正确");
	}

	View fragmentContainer;
	View loadingView;
	private View completeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitle("用户登录");
		fragmentContainer = findViewById(R.id.login_container);
		loadingView = findViewById(R.id.login_progress);
		completeView = findViewById(R.id.login_complete);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.login_container, new LoginChooseFragment()).commit();
	}

	@Override
	public void onChoose(Boolean choosePerson) {
		Fragment f = choosePerson ? new PingAnUserLoginFragment() : new UnPingAnUserLoginFragment();
		// On the back stack, so back returns to the type choice.
		getSupportFragmentManager().beginTransaction().replace(R.id.login_container, f).addToBackStack(null).commit();
	}

	/** Offline: the login task was cancelled before sending. */
	@Override
	public void onNetworkUnavailable() {
		showToast("您的网络未连接，请先连接网络");
	}

	/** Fades the progress in and the form out while a login runs, and back. */
	@Override
	public void onVisibilityChanged(boolean visible) {
		// Both views are made visible before animating so the fading one can be seen;
		// ShowViewAnimListener and HideViewAnimListener get the same flag for the end of the fade.
		int time = getResources().getInteger(android.R.integer.config_shortAnimTime);
		loadingView.setVisibility(View.VISIBLE);
		// visible true takes the progress to alpha 1 and the form to 0; false reverses both.
		loadingView.animate().setDuration(time).alpha(visible ? 1 : 0).setListener(new ShowViewAnimListener(this, visible));
		fragmentContainer.setVisibility(View.VISIBLE);
		fragmentContainer.animate().setDuration(time).alpha(visible ? 0 : 1).setListener(new HideViewAnimListener(this, visible));
	}

	/**
	 * A login succeeded: the user's violations are fetched. true: the user's information is
	 * incomplete, and the complete-info step covers the form.
	 */
	@Override
	public void onSignedIn(boolean incomplete) {
		// Started on every successful login, complete or not.
		startService(new Intent(this, GetPeccancyService.class));
		if (incomplete)
			completeView.setVisibility(View.VISIBLE);
	}

	/** The complete-info step's button. */
	public void onEnter(View v) {
		// finish removes the login screen, so back from the home screen does not return to it.
		startActivity(new Intent(this, HomeTabActivity.class));
		finish();
	}
}
