/*
 * Shows health cards as rows with a name, a yearly price and an image, and opens a detail screen
 * when a row is tapped.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.HealthCardBean;
import com.ixrorix.pasd.fragment.HealthCardDetailFragment;

final class HealthCardListAdapter extends GenericListAdapter<HealthCardBean> {
	final HealthCardListActivity activity;

	HealthCardListAdapter(HealthCardListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		HealthCardViewHolder holder;
		if (convertView == null) {
			holder = new HealthCardViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_health_card, null);
			holder.nameView = ((TextView)convertView.findViewById(R.id.name));
			holder.priceView = ((TextView)convertView.findViewById(R.id.points));
			holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
			convertView.setTag(holder);
		} else {
			holder = (HealthCardViewHolder)convertView.getTag();
		} 
		// Row text is read by position from activity.cards rather than from the adapter's own
		// items, so that list must stay in step with what the adapter holds.
		holder.nameView.setText(activity.cards.get(position).getName());
		// The price is wrapped in a fixed label and a per-person-per-year suffix; a price of 300
		// shows as the label, then 300, then the suffix.
		holder.priceView.setText("价格：" + activity.cards.get(position).getPrice() + "元/人/年");

		activity.xUtils.display(holder.imageView, activity.cards.get(position).getImg1());

		return convertView;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The fragment class travels in the "class" extra and its arguments bundle, holding the
		// tapped bean, in "args". The bean comes from the parent view, not from activity.cards.
		Intent intent = new Intent(activity, ActivitiesActivity.class);
		intent.putExtra("class", HealthCardDetailFragment.class);
		Bundle args = new Bundle();
		args.putSerializable("bean", (HealthCardBean)parent.getItemAtPosition(position));
		intent.putExtra("args", args);
		activity.startActivity(intent);
	} 
}
