/*
 * Shows the registration layout and nothing more: no views are wired and no data is loaded here.
 */
package com.ixrorix.pasd;

import android.os.Bundle;

/**
 * The other version's registration (nothing opens it).
 */
public class RegisterActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
	}
}
