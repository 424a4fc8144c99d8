/*
 * Shows one agent, either as a new-order form or as an existing order's evaluation view. With the
 * "isNew" extra true (the default), it puts an AgentOrderFragment holding the agent into the
 * container. Otherwise it reads the "order" extra, checks the tab that matches its status and goes
 * straight to onOrderSelected. onOrderSelected is the OrderCallback entry point and swaps in an
 * OrderEvaluationFragment that carries both the agent and the order.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.ixrorix.pasd.bean.AgentBean;
import com.ixrorix.pasd.bean.AgentOrderBean;
import com.ixrorix.pasd.fragment.AgentOrderFragment;
import com.ixrorix.pasd.fragment.OnEvaluatedListener;
import com.ixrorix.pasd.fragment.OrderCallback;
import com.ixrorix.pasd.fragment.OrderEvaluationFragment;

public class AgentDetialActivity extends BaseActivity implements OnEvaluatedListener,
		OrderCallback {
	private AgentBean agent;
	private boolean isNew = true;
	private AgentOrderBean order;
	private RadioGroup radioGroup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_detial);
		radioGroup = (RadioGroup) findViewById(R.id.rg_menu);
		agent = (AgentBean) getIntent().getSerializableExtra("data");
		isNew = getIntent().getBooleanExtra("isNew", true);
		
		if (isNew) {
			AgentOrderFragment fragment = new AgentOrderFragment();
			Bundle args = new Bundle();
			args.putSerializable("bean", agent);
			fragment.setArguments(args);
			// a re-created screen keeps the form (and its open confirmation) that the framework restored
			if (savedInstanceState == null)
				getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
		}
		else {
			order = (AgentOrderBean) getIntent().getSerializableExtra("order");
			String orderCode = order.getStatus();
			// Statuses "3" and "4" check the comment tab, and "5" and "6" check the evaluated tab.
			// Any other status leaves the radio group as the layout set it.
			if ("3".equals(orderCode)||"4".equals(orderCode)) {
				radioGroup.check(R.id.comment);
			}
			else if ("5".equals(orderCode)||"6".equals(orderCode)) {
				radioGroup.check(R.id.evaluated);
			}
			onOrderSelected(order);
		}
	}

	@Override
	public final void onOrderSelected(AgentOrderBean args) {
		// The order is kept in the field so that later evaluation steps refer to the latest
		// selection.
		order = args;
		OrderEvaluationFragment fragment = new OrderEvaluationFragment();
		Bundle arg = new Bundle();
		arg.putSerializable("bean", agent);
		arg.putSerializable("order_bean", order);
		fragment.setArguments(arg);
		// replace drops whatever fragment the container held, such as the new-order form.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

}
