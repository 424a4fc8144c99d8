/*
 * Binds WzdbOrderBean rows for MyWzcxOrderActivity and is the click listener of every row. Each
 * row carries its order in the view tag, and a tap reads it back to open WzdbOrderDetialActivity
 * with the order id and number.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.BaseListAdapter;
import com.ixrorix.pasd.bean.WzdbOrderBean;

/**
 * Rows of the pending handling orders; a tap opens the order's violations.
 */
class PendingOrderAdapter extends BaseListAdapter<WzdbOrderBean> implements View.OnClickListener {
	final MyWzcxOrderActivity activity;

	PendingOrderAdapter(Context context, MyWzcxOrderActivity activity) {
		super(context);
		this.activity = activity;
	}

	/** Status shown on each row. */
	String statusText() {
		// The same text goes on every row; since the method is not final, a subclass can return a
		// different label.
		return "处理中";
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.wzdb_order_item, null);
			// The listener is attached once, when the row is inflated; recycled rows keep it.
			view.setOnClickListener(this);
		}
		WzdbOrderBean order = getItem(position);
		// The tag is reset on every bind, so a recycled row reports the order it shows now, not
		// the one it was made for.
		view.setTag(order);
		((TextView) view.findViewById(R.id.order_no)).setText("订单号：" + order.getOrderNo());
		((TextView) view.findViewById(R.id.count)).setText("共" + order.getWfNum() + "起违章，" + order.getWfJifenTotal() + "积分");
		((TextView) view.findViewById(R.id.status)).setText(statusText());
		return view;
	}

	@Override
	public void onClick(View v) {
		WzdbOrderBean order = (WzdbOrderBean) v.getTag();
		activity.startActivity(new Intent(activity, WzdbOrderDetialActivity.class)
				.putExtra("orderId", order.getOrderId()).putExtra("orderNo", order.getOrderNo()));
	}
}
