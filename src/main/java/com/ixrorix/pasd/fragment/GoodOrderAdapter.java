/*
 * Binds goods orders to rows with a view holder that caches the row's views on first inflation.
 * Each bind resets every part that differs by status: "0" shows the action area with the cipher
 * and the cancel and scan listeners; "1" shows an enabled comment button; any other status shows a
 * disabled grey label. A tap on the row itself does nothing, so all actions go through the row's
 * buttons. Images load through the activity's BitmapUtils.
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
import com.ixrorix.pasd.bean.MyGoodOrderBean;
import com.lidroid.xutils.BitmapUtils;

/**
 * Goods orders (twin of HealthOrderAdapter): status "0" scan to pay or cancel, "1" comment, "2"
 * commented, "3" expired.
 */
final class GoodOrderAdapter extends GenericListAdapter<MyGoodOrderBean> {
	final GoodOrderFragment fragment;

	GoodOrderAdapter(GoodOrderFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GoodOrderViewHolder holder;
		MyGoodOrderBean order = items.get(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.fragment_myhealthorder_list_item, null);
			// The holder is built once per inflated view and stored as its tag; recycled views
			// reuse it, so every field below must be set again on each bind.
			holder = new GoodOrderViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.card_img);
			holder.name = (TextView) view.findViewById(R.id.main);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.points = (TextView) view.findViewById(R.id.liji_points);
			holder.price = (TextView) view.findViewById(R.id.price);
			holder.actionButton = (TextView) view.findViewById(R.id.myorder_iteam_act);
			holder.orderNo = (TextView) view.findViewById(R.id.tv_order);
			holder.cancelButton = (TextView) view.findViewById(R.id.myorder_item_add);
			holder.statusText = (TextView) view.findViewById(R.id.myorder_item_state);
			holder.actionLayout = (RelativeLayout) view.findViewById(R.id.layout_update);
			holder.cipherText = (TextView) view.findViewById(R.id.myorder_item_xiaofeimima);
			view.setTag(holder);
		} else {
			holder = (GoodOrderViewHolder) view.getTag();
		}
		holder.name.setText(order.getName());
		// A null use time gives an empty line rather than the label followed by "null".
		holder.date.setText(order.getUseTime() == null ? "" : "消费时间：" + order.getUseTime());
		holder.orderNo.setText(fragment.getString(R.string.goods_order_param, order.getOrderNo()));
		holder.points.setText(fragment.getString(R.string.health_goods_points_param, order.getJifen()));
		holder.price.setText(fragment.getString(R.string.health_goods_price_info_param, order.getPrice()));
		// The strike flag is OR'ed into the paint's existing flags, so the price is always struck
		// through and other flags are kept.
		holder.price.getPaint().setFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		String status = order.getStatus();
		// The action area and the status label are mutually exclusive; exactly one is visible for
		// any status.
		holder.actionLayout.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
		holder.statusText.setVisibility("0".equals(status) ? View.GONE : View.VISIBLE);
		if ("0".equals(status)) {
			holder.cipherText.setText("消费密码：" + order.getRandomCipher());
			// New listeners on every bind mean a recycled row never acts on the order it showed
			// before; the position goes along for the cancel task.
			holder.cancelButton.setOnClickListener(new CancelGoodOrderClickListener(this, order, position));
			holder.actionButton.setText("扫描消费");
			holder.actionButton.setOnClickListener(new ScanOrderClickListener(this, order));
		} else if ("1".equals(status)) {
			holder.statusText.setEnabled(true);
			holder.statusText.setBackgroundResource(R.drawable.bg_btncoupon);
			holder.statusText.setText("评    价");
			holder.statusText.setTextColor(0xFFFFFFFF);
			holder.statusText.setOnClickListener(new CommentOrderClickListener(this, order));
		} else {
			// Disabled, so a listener left from a recycled row cannot fire.
			holder.statusText.setEnabled(false);
			holder.statusText.setBackgroundColor(0);
			// Only "2" reads as commented; "3" and any unknown status read as expired.
			holder.statusText.setText("2".equals(status) ? "已评价" : "已过期");
			holder.statusText.setTextColor(fragment.getResources().getColor(R.color.color_gray));
		}
		BitmapUtils images = ((BaseActivity) fragment.getActivity()).xUtils;
		// The placeholder is set on the activity's BitmapUtils on every bind, so it also applies
		// to other loads through that instance.
		images.configDefaultLoadingImage(R.drawable.pic_defaultimg);
		images.configDefaultLoadFailedImage(R.drawable.pic_defaultimg);
		// The placeholder fills the holder's image while the url loads and stays there if loading
		// fails.
		images.display(holder.image, order.getImg());
		return view;
	}
}
