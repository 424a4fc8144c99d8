/*
 * Lists designated drivers for a city. The city comes from the stored location through
 * MyLocationBean.getCityCheck, the city label opens CityClickListener, and DrivingFragment, given
 * this activity, fills the container. The credits header is rebuilt on each resume.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * Designated drivers of the chosen city (twin of AgentListActivity): city label with popup, credits
 * header, DrivingFragment as the list.
 */
public class DrivingListActivity extends BaseActivity {
	private TextView creditsView;
	TextView cityView;
	UserBean user;
	DrivingFragment listFragment;
	/**
	 * Always replaced in onCreate from the stored location.
	 */
	String city = "济南";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_list);
		getSupportActionBar().setTitle("代驾服务");
		user = UserBean.getUserInfoToPreference(this);
		city = MyLocationBean.getCityCheck(MyLocationBean.getLocation(this).getCity());
		cityView = (TextView) findViewById(R.id.order_city);
		cityView.setText(city);
		cityView.setOnClickListener(new CityClickListener(this));
		creditsView = (TextView) findViewById(R.id.credits);
		listFragment = new DrivingFragment(this);
		// replace rather than add, so the container holds only this fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so credits spent on a booking show on return.
		SpannableString ss = new SpannableString(getString(R.string.credits, user.getCredits(this)));
		// setSpan's end is exclusive: for a 10-character text, characters 2 through 8 are colored
		// and the last one keeps the default color.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue)), 2, ss.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		creditsView.setText(ss);
	}
}
