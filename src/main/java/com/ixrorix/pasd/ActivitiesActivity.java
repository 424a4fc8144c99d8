/*
 * Hosts one fragment chosen by the caller: the intent's "class" extra names the fragment type and
 * its "args" bundle becomes that fragment's arguments, so other screens can open any fragment full
 * screen, with an up button that finishes it.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class ActivitiesActivity extends BaseActivity {
	private Class<?> fragmentClass;
	private Bundle args;
	private LinearLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_left_close);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// A missing "class" extra leaves fragmentClass null, and the getName call below then
		// throws.
		fragmentClass = (Class<?>) getIntent().getSerializableExtra("class");
		args = getIntent().getBundleExtra("args");
		layout = (LinearLayout) findViewById(R.id.container_header);
		// The header container is hidden, so only the fragment container shows.
		layout.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().add(R.id.container,Fragment.instantiate(this, fragmentClass.getName(), args)).commit();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
