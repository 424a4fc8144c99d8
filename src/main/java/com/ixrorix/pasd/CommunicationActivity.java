/*
 * Shows the communication layout with the action bar, which BaseActivity set up in super.onCreate,
 * hidden.
 */
package com.ixrorix.pasd;

import android.os.Bundle;

public class CommunicationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows without the action bar.
		getSupportActionBar().hide();
		setContentView(R.layout.activity_communication);
	}
}
