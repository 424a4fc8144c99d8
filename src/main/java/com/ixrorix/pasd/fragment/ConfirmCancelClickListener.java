/*
 * Starts the cancel request once the user confirms in the dialog built by
 * CancelOrderClickListener. The new CancelHealthOrderTask is stored in the fragment's cancelTask
 * field and then executed with the order's number, points and jkyyId.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;

import com.ixrorix.pasd.bean.MyHealthOrderBean;

final class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
	
	final CancelOrderClickListener parent;
	
	/** 我的健康订单项的bean对象 */
	private final MyHealthOrderBean order;
	
	/** 该订单在列中的位置 */
	private final int position;
	
	ConfirmCancelClickListener(CancelOrderClickListener parent, MyHealthOrderBean order, int position) {
		this.parent = parent;
		this.order = order;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.adapter.fragment.cancelTask = new CancelHealthOrderTask(parent.adapter.fragment, position);
		String orderno = this.order.getOrderNo();
		String jifen = this.order.getJifen();
		String jkyyId = this.order.getJkyyId();
		// The three rows line up by index, names above values; status is sent as "2", and the
		// order's jkyyId fills both bId and bcId.
		this.parent.adapter.fragment.cancelTask.execute(new String[][][] {
				{{"http://server.example:8080/safetyServer/user_removeOrder"},
					{"uid", "orderNo", "jifen", "status", "bId", "bcId"},
					{this.parent.adapter.fragment.user.getUSERID(), orderno, jifen, "2", jkyyId, jkyyId}}});
	}
}
