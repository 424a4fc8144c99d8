/*
 * Handles a tap on a health order's cancel button by asking for confirmation first. The negative
 * button only lets the dialog close, and the positive button passes the order and its list
 * position to ConfirmCancelClickListener, which starts the cancel request.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.ixrorix.pasd.bean.MyHealthOrderBean;

final class CancelOrderClickListener implements View.OnClickListener {
	/** 我的健康订单项的bean对象 */
	private final MyHealthOrderBean order;
	/** 该订单所在列中的位置 */
	private final int position;
	
	final HealthOrderAdapter adapter;
	
	/**
	 * 构造函数
	 * 
	 * @param order 我的健康订单项的bean对象
	 */
	CancelOrderClickListener(HealthOrderAdapter adapter, MyHealthOrderBean order, int position) {
		this.adapter = adapter;
		this.order = order;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(this.adapter.fragment.getActivity())
			.setTitle("取消")
			.setMessage("确认取消该订单吗？")
			.setNegativeButton("取消", new DoNothingClickListener(this))
			.setPositiveButton("确定", new ConfirmCancelClickListener(this, order, position)).show();
	}
}
