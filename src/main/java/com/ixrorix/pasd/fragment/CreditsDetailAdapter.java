/*
 * Binds credit-history beans to list rows for CreditsDetailFragment. Each row shows a description,
 * the point amount with a points suffix and the time. Each inflated row keeps its three text views
 * in a CreditsDetailViewHolder tag, so recycled rows skip the lookups.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CreditsDetailBean;

final class CreditsDetailAdapter extends
		GenericListAdapter<CreditsDetailBean> {
	/**
	 * 积分详情列表
	 */
	final CreditsDetailFragment fragment;

	CreditsDetailAdapter(CreditsDetailFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CreditsDetailBean entity = items.get(position);
		CreditsDetailViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.credits_detail_list_item, null);
			holder = new CreditsDetailViewHolder(this);
			holder.descView = (TextView) convertView
					.findViewById(R.id.text_tv);
			holder.integralView = (TextView) convertView
					.findViewById(R.id.text_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (CreditsDetailViewHolder) convertView.getTag();
		}

		holder.descView.setText(entity.getDesc());
		// The point value is shown as given with the suffix added; no number parsing happens.
		holder.integralView.setText(entity.getIntegra() + "分");
		// Every space becomes a line break, so a time made of a date part and a clock part prints
		// on two lines.
		holder.timeView.setText(entity.getTime().replace(" ", "\n"));
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

	}
}
