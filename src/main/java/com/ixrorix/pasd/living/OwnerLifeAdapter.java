/*
 * Renders each OwnerLifeBean row of LivingListFragment and opens its detail screen on click. Both
 * getView and onItemClick branch on the activity's subMenuSelected flag. Goods rows show points
 * and a struck-through price and open GoodsDetailFragment through ActivitiesActivity. Service rows
 * show a distance and open ShopMaintenanceDetialActivity. Rows are recycled through a ViewHolder
 * stored as the view's tag.
 */
package com.ixrorix.pasd.living;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.fragment.GoodsDetailFragment;

final class OwnerLifeAdapter extends GenericListAdapter<OwnerLifeBean> {
	final LivingListFragment fragment;

	OwnerLifeAdapter(LivingListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row inflates the layout once and caches its views in the tag. Recycled rows reuse
		// them, so each branch below must reset the visibility and text size it relies on.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_owner_life, null);

			holder.distanceView = (TextView) convertView
					.findViewById(R.id.f_distance_view);

			holder.nameView = (TextView) convertView.findViewById(R.id.f_nameView);

			holder.priceView = (TextView) convertView.findViewById(R.id.f_price_desc_view);

			holder.pointsView = (TextView) convertView
					.findViewById(R.id.f_point_vieW);

			holder.tagView = (TextView) convertView.findViewById(R.id.f_price_view);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.headerImageView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OwnerLifeBean bean = items.get(position);
		holder.nameView.setText(bean.getName());

		fragment.activity.xUtils
				.display(holder.imageView, items.get(position).getImg());

		if (fragment.activity.subMenuSelected) {
			holder.pointsView.setVisibility(View.VISIBLE);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.pointsView.setText(bean.getJifen() + "积分");
			holder.tagView.setVisibility(View.GONE);
			holder.distanceView.setVisibility(View.GONE);
			holder.priceView.setText("\n" + fragment
					.getResources().getString(R.string.price, bean.getPrice()));
			// The strike-through flag stays on a recycled row's paint; the service branch only
			// hides priceView.
			holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			holder.tagView.setVisibility(View.INVISIBLE);
			holder.pointsView.setVisibility(View.INVISIBLE);
			holder.priceView.setVisibility(View.INVISIBLE);
			holder.distanceView.setVisibility(View.VISIBLE);
			// A null distance or one over 2000, e.g. "2500.5", shows the failure text at size 10;
			// a value such as "1.2" shows "1.2km". A non-numeric distance makes parseFloat throw.
			if (bean == null || bean.getDistance() == null || Float.parseFloat(bean.getDistance()) > 2000) {
				holder.distanceView.setTextSize(10);
				holder.distanceView.setText("定位失败");
			} else {
				holder.distanceView.setTextSize(14); // the usual size, which a recycled failure row lost
				holder.distanceView.setText(bean.getDistance() + "km");
			}
		}

		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		OwnerLifeBean bean = (OwnerLifeBean) parent.getItemAtPosition(position);

		if (fragment.activity.subMenuSelected) {
			intent = new Intent(fragment.activity, ActivitiesActivity.class);
			intent.putExtra("class", GoodsDetailFragment.class);
			Bundle bundle = new Bundle();
			// Goods detail gets only the bean id, in a Bundle under "args", with the fragment
			// class under "class".
			bundle.putString("id", bean.getId());
			intent.putExtra("args", bundle);
			fragment.startActivity(intent);
		} else {
			intent = new Intent();
			intent.setClass(fragment.activity, ShopMaintenanceDetialActivity.class);
			// Service rows pass the whole bean, which ShopMaintenanceDetialActivity reads back
			// from the "bean" extra.
			intent.putExtra("bean", bean);
			fragment.startActivity(intent);
		}
	}
}
