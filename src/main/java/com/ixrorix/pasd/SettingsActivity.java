/*
 * A settings screen with one entry, R.id.setting_lead, which reopens LeadActivity; SplashActivity
 * opens the same guide with fromSetting false on a version's first start.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Settings: shows the guide again.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_layout);
		setTitle("设置");
		findViewById(R.id.setting_lead).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// fromSetting keeps LeadActivity from opening a second HomeTabActivity.
		Intent intent = new Intent(this, LeadActivity.class);
		intent.putExtra("fromSetting", true);
		startActivity(intent);
	}
}
