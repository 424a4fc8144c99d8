/*
 * Loads the start image through xUtils with an ImageLoadCallback and posts a SplashDelayRunnable
 * 2000 ms later. next() picks the following screen and finishes the splash, so Back does not
 * return to it.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.service.GetPeccancyService;

/**
 * Launcher: shows the start image, then after a short delay goes on to the guide, home or sign-in.
 */
public class SplashActivity extends BaseActivity {
	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getSupportActionBar().hide();
		animation = AnimationUtils.loadAnimation(this, R.anim.activity_fade_in);
		// the start image comes from the server; the animation starts once it has loaded
		xUtils.display(findViewById(R.id.iv_splash), "http://server.example:8080/img/splash.png", new ImageLoadCallback(this));
		new Handler().postDelayed(new SplashDelayRunnable(this), 2000);
	}

	/**
	 * The guide shows once per installed version (the key holds the version code, as the
	 * tutorials do); later starts go home when a user is stored, else to sign-in.
	 */
	void next() {
		// For version code 12 the key is "isFrist12", so a new version code finds no stored value
		// and reads the default true.
		String key = "isFrist" + getVersionCode(this);
		Intent intent;
		if (getPreferences(MODE_PRIVATE).getBoolean(key, true)) {
			// Written before leaving, so the guide is skipped from the next start of this version;
			// getPreferences is this activity's own private file.
			getPreferences(MODE_PRIVATE).edit().putBoolean(key, false).commit();
			intent = new Intent(this, LeadActivity.class).putExtra("fromSetting", false);
		} else if (UserBean.getUserInfoToPreference(this).getHPHM() != null) {
			startService(new Intent(this, GetPeccancyService.class));
			intent = new Intent(this, HomeTabActivity.class);
		} else {
			intent = new Intent(this, LoginActivity.class);
		}
		startActivity(intent);
		finish();
	}
}
