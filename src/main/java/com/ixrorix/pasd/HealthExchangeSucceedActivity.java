/*
 * Confirmation page shown after an exchange succeeds; it displays the title and validity date read
 * from the "title" and "youxiaoqi" extras. Both buttons close the page, and the orders button
 * first opens MyHealthOrderFragment inside ActivitiesActivity.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrorix.pasd.fragment.MyHealthOrderFragment;

public class HealthExchangeSucceedActivity extends BaseActivity {


	private TextView titleView;
	private TextView validityView;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_yiyuan_myorder:
			Intent intent = new Intent(this, ActivitiesActivity.class);
			// ActivitiesActivity receives the fragment class under "class" and an empty Bundle
			// under "args".
			intent.putExtra("args", new Bundle());
			intent.putExtra("class", MyHealthOrderFragment.class);
			startActivity(intent);
			// falls through: this page is closed after opening the orders
		case R.id.btn_yiyuan_home:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_exchange_succeed);
		getSupportActionBar().setTitle("积分兑换");

		titleView = (TextView) findViewById(R.id.tv_yiyuan_title);
		validityView = (TextView) findViewById(R.id.tv_yiyuan_ttipbottom);
		titleView.setText(getIntent().getExtras().getString("title"));
		// The validity text is prefixed with "至" ("until").
		validityView.setText("至" + getIntent().getExtras().getString("youxiaoqi"));
	}

}
