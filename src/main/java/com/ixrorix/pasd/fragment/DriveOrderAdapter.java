/*
 * Binds driving orders to rows, showing the name, status text, position and formatted appointment
 * time. A recycled view is reused but its views are looked up again on each bind. A tap takes the
 * bean from the AdapterView and passes it as "bean" to DriveDetailActivity, started through the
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

import com.ixrorix.pasd.DriveDetailActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.DriveOrderBean;

/**
 * Rows of DriveOrderFragment; a tap opens the order's detail.
 */
final class DriveOrderAdapter extends GenericListAdapter<DriveOrderBean> {
	final DriveOrderFragment fragment;

	DriveOrderAdapter(DriveOrderFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated with a null parent, so the row root's layout parameters are dropped and the
			// list applies its defaults.
			view = LayoutInflater.from(context).inflate(R.layout.my_driving_list_item, null);
		}
		DriveOrderBean order = items.get(position);
		((TextView) view.findViewById(R.id.title)).setText(order.getDaijiaName());
		((TextView) view.findViewById(R.id.status)).setText(order.getStatusDes());
		((TextView) view.findViewById(R.id.address)).setText("地址：" + order.getPosition());
		((TextView) view.findViewById(R.id.time)).setText("预约时间：" + DriveDetailActivity.formatTime(order.getYuyueshijian()));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), DriveDetailActivity.class);
		intent.putExtra("bean", (DriveOrderBean) parent.getItemAtPosition(position));
		fragment.startActivity(intent);
	}
}
