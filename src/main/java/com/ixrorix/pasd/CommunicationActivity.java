package com.ixrorix.pasd;

import android.os.Bundle;

public class CommunicationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the platform action bar rather than the support one used by the other screens.
		getActionBar().hide();
		setContentView(R.layout.activity_communication);
	}
}
