/*
 * Shows the ways to earn points: the adapter is both the list's source and its click listener, and
 * CreditsLoadTask fills it from a request sent with the stored user's id as uid.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.widget.ListView;

import com.ixrorix.pasd.bean.UserBean;

/**
 * Ways to earn points, from the server; a tap opens the way (CreditsListAdapter).
 */
public class GetCreditsActivity extends BaseActivity {
	CreditsListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_credits);
		setTitle("赚积分");
		ListView list = (ListView) findViewById(R.id.credits_list);
		adapter = new CreditsListAdapter(this, this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		// Groups in order: the URL, the parameter names and their values.
		new CreditsLoadTask(this).execute(new String[][] {
				{ "http://server.example:8080/safetyServer/other_selJifenWays" }, { "uid" },
				{ UserBean.getUserInfoToPreference(this).getUSERID() } });
	}
}
