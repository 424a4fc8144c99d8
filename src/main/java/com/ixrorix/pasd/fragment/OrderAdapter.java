/*
 * Renders order rows and opens order details. getView reuses recycled rows through an
 * OrderViewHolder kept as the view's tag, fills the texts from string formats and styles the
 * status view by the order's status code. Only code "2" makes the status view a clickable comment
 * button bound to a CommentClickListener. onItemClick passes the tapped order, serialized, to
 * ActivitiesActivity hosting OrderDetailFragment.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;

final class OrderAdapter extends GenericListAdapter<OnlineShoppingOrderBean> {
	/**
	 * Supplies resources, the activity for image loading and the fragment that receives comment
	 * results.
	 */
	final MyOnlineShoppingOrdersFragment fragment;

	OrderAdapter(MyOnlineShoppingOrdersFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final OnlineShoppingOrderBean bean = items.get(position);
		// 界面渲染
		OrderViewHolder holder;
		// A null view means there is no row to recycle, so one is inflated and its child views are
		// looked up once.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.list_item_my_goods_order, null);
			holder = new OrderViewHolder(this);
			holder.thumbImg = (ImageView) view.findViewById(R.id.orderThumbImg);
			holder.titleView = (TextView) view.findViewById(R.id.titleView);
			holder.numView = (TextView) view.findViewById(R.id.numView);
			holder.integrationView = (TextView) view
					.findViewById(R.id.integrationView);
			holder.priceView = (TextView) view.findViewById(R.id.priceView);
			holder.statusView = (TextView) view.findViewById(R.id.actionButton);
			holder.orderNoView = (TextView) view.findViewById(R.id.orderNoView);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		holder.titleView.setText(bean.getTitle());
		holder.numView.setText(fragment.getResources().getString(
				R.string.fmt_buy_num, bean.getNum()));
		holder.orderNoView.setText(fragment.getResources().getString(
				R.string.fmt_order_no, bean.getOrderNo()));
		holder.integrationView.setText(fragment.getResources().getString(
				R.string.fmt_integration, bean.getIntegration()));
		holder.priceView.setText(fragment.getResources().getString(
				R.string.fmt_price, bean.getPrice()));
		// 有中划线效果
		holder.priceView.getPaint().setFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// Status "0" (new), "1" (shipped) and "3" (already commented) are all shown as disabled
		// plain labels.
		if ("0".equals(bean.getStatus())) {
			holder.statusView.setBackgroundColor(fragment.getResources()
					.getColor(android.R.color.white));
			holder.statusView.setText("新订单");
			holder.statusView.setTextColor(Color.BLACK);
			holder.statusView.setEnabled(false);
		} else if ("1".equals(bean.getStatus())) {
			holder.statusView.setBackgroundColor(fragment.getResources()
					.getColor(android.R.color.transparent));
			holder.statusView.setText("已发货");
			holder.statusView.setEnabled(false);
			holder.statusView.setTextColor(Color.BLACK);
		} else if ("2".equals(bean.getStatus())) {
			// Status "2" enables the view with a pressed-style background and a new listener bound
			// to this row's bean.
			holder.statusView.setEnabled(true);
			holder.statusView.setText("评   价");
			holder.statusView.setTextColor(Color.WHITE);
			holder.statusView
					.setBackgroundResource(R.drawable.action_button_pressed);
			holder.statusView.setOnClickListener(new CommentClickListener(this,
					bean));
		} else if ("3".equals(bean.getStatus())) {
			holder.statusView.setBackgroundColor(fragment.getResources()
					.getColor(android.R.color.white));
			holder.statusView.setText("已评价");
			holder.statusView.setTextColor(Color.BLACK);
			holder.statusView.setEnabled(false);
		}
		// 加载图片
		((BaseActivity) fragment.getActivity()).xUtils.display(
				holder.thumbImg, bean.getThumbImg());
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		OnlineShoppingOrderBean order = (OnlineShoppingOrderBean) parent
				.getItemAtPosition(position);
		Intent detailIntent = new Intent(fragment.getActivity(),
				ActivitiesActivity.class);
		Bundle args = new Bundle();
		// Stored under "bean", the key OrderDetailFragment.onCreate reads back.
		args.putSerializable("bean", order);
		detailIntent.putExtra("args", args);
		detailIntent.putExtra("class", OrderDetailFragment.class);
		fragment.startActivity(detailIntent);
	}
}
