/*
 * Two-step cancel for a goods order. A click on the button shows a confirm dialog with this object
 * as the positive handler. Confirming starts CancelOrderTask on the fragment with the row
 * position. The order and position are fixed when the row is bound.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixrorix.pasd.bean.MyGoodOrderBean;

/**
 * Cancels a goods order once the user confirms.
 */
final class CancelGoodOrderClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final GoodOrderAdapter adapter;
	private final MyGoodOrderBean order;
	private final int position;

	CancelGoodOrderClickListener(GoodOrderAdapter adapter, MyGoodOrderBean order, int position) {
		this.adapter = adapter;
		this.order = order;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.fragment.getActivity()).setTitle("取消").setMessage("确认取消该订单吗？")
				.setNegativeButton("取消", null).setPositiveButton("确定", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// One request made of a URL, then keys, then values in the same order; status is always
		// "2" here and the user id comes from the fragment's stored user.
		new CancelOrderTask(adapter.fragment, position).execute(new String[][][] { {
				{ "http://server.example:8080/safetyServer/user_removeOrder" },
				{ "uid", "orderNo", "jifen", "status", "bId", "bcId" },
				{ adapter.fragment.user.getUSERID(), order.getOrderNo(), order.getJifen(), "2", order.getbId(), order.getBcId() } } });
	}
}
