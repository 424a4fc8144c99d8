/*
 * Binds each health order to a list row and wires the row's buttons to the scan, cancel and
 * comment listeners. Row views are inflated once, their children cached in a HealthOrderViewHolder
 * set as the view tag, and reused when the list recycles them. The order's status string picks the
 * row's look: "0" shows the action bar with the code and the cancel and scan buttons, "1" a
 * comment button, and "2" or "3" a grey disabled label. The image is loaded through the hosting
 * activity's BitmapUtils.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.MyHealthOrderBean;
import com.lidroid.xutils.BitmapUtils;

final class HealthOrderAdapter extends GenericListAdapter<MyHealthOrderBean> {
	
	final MyHealthOrderFragment fragment;
	
	HealthOrderAdapter(MyHealthOrderFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	/**
	 * Row taps do nothing, even though the fragment registers this adapter as the item click
	 * listener; every action comes from a row's buttons.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view still shows the previous order's state, so each status branch below sets
		// the visibility of both the action layout and the status label; a status outside "0" to
		// "3" leaves the old row state in place.
		View view = convertView;
		HealthOrderViewHolder viewHolder;
		MyHealthOrderBean order = items.get(position);
		
		if (null == view) {
			view = LayoutInflater.from(context).inflate(R.layout.fragment_myhealthorder_list_item, null);
			viewHolder = new HealthOrderViewHolder(this);
			viewHolder.image = (ImageView) view.findViewById(R.id.card_img);
			viewHolder.name = (TextView) view.findViewById(R.id.main);
			viewHolder.date = (TextView) view.findViewById(R.id.date);
			viewHolder.points = (TextView) view.findViewById(R.id.liji_points);
			viewHolder.price = (TextView) view.findViewById(R.id.price);
			viewHolder.actionButton = (TextView) view.findViewById(R.id.myorder_iteam_act);
			viewHolder.orderNo = (TextView) view.findViewById(R.id.tv_order);
			viewHolder.cancelButton = (TextView) view.findViewById(R.id.myorder_item_add);
			viewHolder.statusText = (TextView) view.findViewById(R.id.myorder_item_state);
			viewHolder.actionLayout = (RelativeLayout) view.findViewById(R.id.layout_update);
			viewHolder.cipherText = (TextView) view.findViewById(R.id.myorder_item_xiaofeimima);
			// The holder stored as the tag is what the else branch reads back for a reused view.
			view.setTag(viewHolder);
		} else {
			viewHolder = (HealthOrderViewHolder) view.getTag();
		}
		
		viewHolder.name.setText(order.getName());
		viewHolder.date.setText(fragment.getResources().getString(R.string.health_goods_validate_date_param, order.getYouxiaoqi()));
		viewHolder.orderNo.setText(fragment.getResources().getString(R.string.goods_order_param, order.getOrderNo()));
		viewHolder.points.setText(fragment.getResources().getString(R.string.health_goods_points_param, order.getJifen()));
		viewHolder.price.setText(fragment.getResources().getString(R.string.health_goods_price_info_param, order.getPrice()));
		// strike-through is added to the paint's other flags, such as anti-aliasing
		viewHolder.price.getPaint().setFlags(viewHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		
		// 待消费
		if ("0".equals(order.getStatus())) {
			viewHolder.actionLayout.setVisibility(View.VISIBLE);
			viewHolder.statusText.setVisibility(View.GONE);
			viewHolder.cipherText.setText("消费密码："+order.getRandomCipher());
			// The position is captured at bind time; after a removal, notifyDataSetChanged rebinds
			// the row and replaces this listener.
			viewHolder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, order, position));
			viewHolder.actionButton.setEnabled(true);
			viewHolder.actionButton.setBackgroundResource(R.drawable.bg_btncoupon);
			viewHolder.actionButton.setText("扫描消费");
			viewHolder.actionButton.setTextColor(0xFFFFFFFF);
			viewHolder.actionButton.setOnClickListener(new ScanHealthOrderClickListener(this, order));
		}
		// 待评价
		else if ("1".equals(order.getStatus())) {
			viewHolder.actionLayout.setVisibility(View.GONE);
			viewHolder.statusText.setVisibility(View.VISIBLE);
			viewHolder.statusText.setEnabled(true);
			viewHolder.statusText.setBackgroundResource(R.drawable.bg_btncoupon);
			viewHolder.statusText.setText("评    价");
			viewHolder.statusText.setTextColor(0xFFFFFFFF);
			viewHolder.statusText.setOnClickListener(new CommentHealthOrderClickListener(this, order));
		}
		// 已评价
		else if ("2".equals(order.getStatus())) {
			viewHolder.actionLayout.setVisibility(View.GONE);
			viewHolder.statusText.setVisibility(View.VISIBLE);
			// The transparent background replaces the button drawable a recycled status "1" row
			// may have set.
			viewHolder.statusText.setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));
			viewHolder.statusText.setText("已评价");
			viewHolder.statusText.setTextColor(fragment.getResources().getColor(R.color.color_gray));
			// Disabling the label keeps it from firing a comment listener left over from a
			// recycled status "1" row.
			viewHolder.statusText.setEnabled(false);
		}
		// 已过期
		else if ("3".equals(order.getStatus())) {
			viewHolder.actionLayout.setVisibility(View.GONE);
			viewHolder.statusText.setVisibility(View.VISIBLE);
			viewHolder.statusText.setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));
			viewHolder.statusText.setText("已过期");
			viewHolder.statusText.setTextColor(fragment.getResources().getColor(R.color.color_gray));
			viewHolder.statusText.setEnabled(false);
		}
		
		// The hosting activity must be a BaseActivity; the placeholder images are set again on its
		// shared BitmapUtils on every bind, before the image request.
		BitmapUtils bitmapUtils = ((BaseActivity) fragment.getActivity()).xUtils;
		bitmapUtils.configDefaultLoadingImage(R.drawable.pic_defaultimg);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.pic_defaultimg);
		bitmapUtils.display(viewHolder.image, order.getImg());
		
		return view;
	}
}
