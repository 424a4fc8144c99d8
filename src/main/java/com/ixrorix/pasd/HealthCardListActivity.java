/*
 * Lists health cards. onCreate sets loginState from the stored user id, makes the adapter both
 * source and click listener, and starts HealthCardLoadTask. showFlow ends the load: it clears the
 * task, shows the flow text and calls the adapter's refresh.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.pasd.bean.HealthCardBean;
import com.ixrorix.pasd.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Health cards (健康年卡) with the service flow above them; a row opens the card's detail.
 */
public class HealthCardListActivity extends BaseActivity {
	List<HealthCardBean> cards = new ArrayList<HealthCardBean>();
	HealthCardListAdapter cardAdapter;
	/** "1" for a logged-in user, else "0", sent as biaoshi. */
	String loginState;
	ProgressDialog progressDialog;
	HealthCardLoadTask loadTask;
	private TextView flowView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_card_list);
		getSupportActionBar().setTitle("健康年卡");
		String uid = UserBean.getUserInfoToPreference(this).getUSERID();
		// A null id and the text "null" both count as logged out.
		loginState = uid != null && !"null".equals(uid) ? "1" : "0";
		flowView = (TextView) findViewById(R.id.flow);
		ListView listView = (ListView) findViewById(R.id.list);
		cardAdapter = new HealthCardListAdapter(this, this);
		listView.setAdapter(cardAdapter);
		listView.setOnItemClickListener(cardAdapter);
		loadTask = new HealthCardLoadTask(this);
		loadTask.execute();
	}

	/** Shows the service flow once the cards are in. */
	final void showFlow(String flow) {
		// A null loadTask means no load is running.
		loadTask = null;
		flowView.setText(flow);
		cardAdapter.refresh();
	}
}
