/*
 * Lists driving-service offers. Each row shows a name, a service scope, a struck-through original
 * price and either a points price or a money price. The bean's type picks the row mode and also
 * the listener on the row's action button, which opens the detail screen for points offers and the
 * payment flow otherwise.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.DriveBean;

final class DrivingListAdapter extends GenericListAdapter<DriveBean>{
	final DrivingFragment fragment;

	DrivingListAdapter(DrivingFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	public final View getView(int position, View convertView, ViewGroup parent) { 
		DrivingViewHolder holder;
		DriveBean bean;
		bean = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_driving, null);
			holder = new DrivingViewHolder(this);
			holder.nameView = ((TextView) convertView.findViewById(R.id.name));
			holder.scopeView = ((TextView) convertView.findViewById(R.id.scope));
			holder.priceView = ((TextView) convertView.findViewById(R.id.price));
			holder.pointsView = ((TextView) convertView.findViewById(R.id.points));
			holder.actionButton = ((Button) convertView.findViewById(R.id.action_button));
			convertView.setTag(holder);
		} else {
			holder = (DrivingViewHolder)convertView.getTag();
		}

		holder.nameView.setText(bean.getName());
		holder.scopeView.setText(fragment.getResources().getString(R.string.service_scope, bean.getFuwuFanwei()));
		holder.priceView.setText(fragment.getResources().getString(R.string.original_price, bean.getPrice()));
		// OR-ing in the flag keeps the paint's other flags and changes nothing when a recycled row
		// already has strike-through set.
		holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// Only the exact string "1" selects points exchange; any other value, including null,
		// falls into the money branch.
		if ("1".equals(bean.getType())) {
			holder.pointsView.setText(fragment.getResources().getString(R.string.points_for_exchange, bean.getIntegration()));
			holder.actionButton.setBackgroundResource(R.drawable.button_red);

			// A new listener is set on every bind, so a recycled button never keeps the bean of
			// the row it showed before.
			holder.actionButton.setOnClickListener(new DrivingDetailClickListener(this,bean)); 
		} else {
			holder.pointsView.setText(fragment.getResources().getString(R.string.money_for_exchange, bean.getPinganPrice()));
			holder.actionButton.setBackgroundResource(R.drawable.button_green);

			holder.actionButton.setOnClickListener(new DrivingPayClickListener(this, bean));
		} 
		return convertView;
	}

	/**
	 * Tapping a row does nothing; the only actions are behind each row's action button.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	} 
	 
}
