/*
 * Lists agents for the user's city. It reads the stored user and location, shows the checked city
 * name in a view whose clicks go to AgentCityClickListener, and places an AgentListFragment bound
 * to this activity in the container. Each resume refreshes the credits line, colouring part of it.
 * On the first resume for the current version code, it opens a teaching screen once.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.UserBean;

public class AgentListActivity extends BaseActivity {
	private static MyLocationBean location;
	private TextView creditsView;
	TextView cityView;
	UserBean user = null;
	AgentListFragment fragment = null;
	/**
	 * Default city, replaced in onCreate by the stored location's city.
	 */
	String city = "济南";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_list);
		
		 	location = MyLocationBean.getLocation(this);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(getResources().getString(R.string.show_user_all_agent));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			user = UserBean.getUserInfoToPreference(this);
			location = MyLocationBean.getLocation(this);
			city = location.getCity();
			
			cityView = (TextView) findViewById(R.id.order_city);
			cityView.setText(MyLocationBean.getCityCheck(city));
			creditsView = (TextView) findViewById(R.id.credits);
			cityView.setOnClickListener(new AgentCityClickListener(this));
			fragment = new AgentListFragment(this);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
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

	@Override
	protected void onResume() {
		super.onResume();
		// The credits text is rebuilt on each resume, so credits changed on another screen show up
		// when the user returns.
		SpannableString ss = new SpannableString(getString(R.string.credits, user.getCredits(this)));
		// The span runs from index 2 to one before the end, so the first two characters and the
		// last keep the default colour. This needs the formatted string to have at least three
		// characters.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue)), 2, ss.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		creditsView.setText(ss);
		
		// The key includes the version code, so each new version code shows the teaching screen
		// once. The flag is written false right after the screen is launched.
		if (getPreferences(MODE_PRIVATE).getBoolean("isFrist"+getVersionCode(this), true)) {
			Intent intent = new Intent(AgentListActivity.this, TeachActivity.class);
			intent.putExtra("imgId", R.drawable.teach_agent);
			startActivity(intent);
			overridePendingTransition(R.anim.teach_in, R.anim.teach_out);
			getPreferences(MODE_PRIVATE).edit().putBoolean("isFrist"+getVersionCode(this), false).commit();
		}
	}
}
