/*
 * Binds annual-review agent orders to list rows and opens AgentDetialActivity for the tapped one.
 * getView reuses a recycled row view but looks up each TextView again on every bind. onItemClick
 * takes the bean from the AdapterView rather than from items, and starts the activity through the
 * owning fragment.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrorix.pasd.AgentDetialActivity;
import com.ixrorix.pasd.DriveDetailActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.AgentOrderBean;

/**
 * Rows of AnnualReviewFragment; a tap opens the order's evaluation view.
 */
final class AgentOrderAdapter extends GenericListAdapter<AgentOrderBean> {
	final AnnualReviewFragment fragment;

	AgentOrderAdapter(AnnualReviewFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated with a null parent, so the layout parameters of the row's root element are
			// not applied.
			view = LayoutInflater.from(context).inflate(R.layout.my_agent_list_item, null);
		}
		AgentOrderBean order = items.get(position);
		((TextView) view.findViewById(R.id.title)).setText(order.getAgentName());
		((TextView) view.findViewById(R.id.status)).setText(order.getOrderStatus());
		((TextView) view.findViewById(R.id.address)).setText("地址：" + order.getAddress());
		((TextView) view.findViewById(R.id.time)).setText("预约时间：" + DriveDetailActivity.formatTime(order.getAppointment()));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), AgentDetialActivity.class);
		// The order goes out as an existing one ("isNew" false) together with the bean under
		// "order".
		intent.putExtra("isNew", false);
		intent.putExtra("order", (AgentOrderBean) parent.getItemAtPosition(position));
		fragment.startActivity(intent);
	}
}
