/*
 * One screen with two modes chosen by the launching intent: a plain list whose rows open other
 * screens, or a host for RegistListFragment. List rows open ActivitiesActivity with a fragment
 * class and its argument bundle, or HealthCardListActivity, or this same activity again in
 * fragment mode. A registration item chosen in the fragment comes back through onRegistSelected.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrorix.pasd.bean.RegistBean;
import com.ixrorix.pasd.fragment.OnRegistSelectedListener;
import com.ixrorix.pasd.fragment.RegistListFragment;

/**
 * Health services (JKYY): the five expert services, the health cards, and the registration and
 * prescription lists. Started with "isRegist" it hosts RegistListFragment, which needs its host
 * to be an OnRegistSelectedListener.
 */
public class MoreActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		OnRegistSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		setTitle(R.string.safety_education_health_service);
		ListView list = (ListView) findViewById(R.id.more_list);
		// Only the presence of the extra is tested, so rows 6 and 7 both land in this branch; the
		// whole extras bundle, flag included, becomes the fragment's arguments.
		if (getIntent().hasExtra("isRegist")) {
			list.setVisibility(View.GONE);
			getSupportFragmentManager().beginTransaction().add(R.id.more_container,
					Fragment.instantiate(this, RegistListFragment.class.getName(), getIntent().getExtras())).commit();
		} else {
			list.setOnItemClickListener(this);
		}
	}

	/** Rows 0-4 are HealthExpertFragment types 1-5, then health cards, registration, prescriptions. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		if (position < 5) {
			Bundle args = new Bundle();
			args.putInt("status", position + 1);
			intent = new Intent(this, ActivitiesActivity.class);
			intent.putExtra("class", HealthExpertFragment.class);
			intent.putExtra("args", args);
		} else if (position == 5) {
			intent = new Intent(this, HealthCardListActivity.class);
		} else {
			intent = new Intent(this, MoreActivity.class);
			// Every row past 6 also lands here, with the flag false.
			intent.putExtra("isRegist", position == 6);
		}
		startActivity(intent);
	}

	@Override
	public void onRegistSelected(RegistBean item) {
		// Uses the same "class" plus "args" extras as the expert rows; the RegistBean travels as a
		// Serializable under "bean" for ShopDetailFragment.
		Bundle args = new Bundle();
		args.putSerializable("bean", item);
		Intent intent = new Intent(this, ActivitiesActivity.class);
		intent.putExtra("class", ShopDetailFragment.class);
		intent.putExtra("args", args);
		startActivity(intent);
	}
}
