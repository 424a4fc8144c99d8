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

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		HealthCardViewHolder holder;
		if (paramView == null) {
			holder = new HealthCardViewHolder(this);
			paramView = LayoutInflater.from(this.activity).inflate(R.layout.item_health_card, null);
			holder.nameView = ((TextView)paramView.findViewById(R.id.name));
			holder.priceView = ((TextView)paramView.findViewById(R.id.points));
			holder.imageView = ((ImageView)paramView.findViewById(R.id.image));
			paramView.setTag(holder);
		} else {
			holder = (HealthCardViewHolder)paramView.getTag();
		} 
		holder.nameView.setText(activity.cards.get(paramInt).getName());
		holder.priceView.setText("价格：" + activity.cards.get(paramInt).getPrice() + "元/人/年");

		activity.xUtils.display(holder.imageView, activity.cards.get(paramInt).getImg1());

		return paramView;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(activity, ActivitiesActivity.class);
		localIntent.putExtra("class", HealthCardDetailFragment.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("bean", (HealthCardBean)paramAdapterView.getItemAtPosition(paramInt));
		localIntent.putExtra("args", localBundle);
		activity.startActivity(localIntent);
	} 
}
