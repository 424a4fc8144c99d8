/*
 * Starts the QR scanner for a goods order, with the order in the bean extra, from the adapter's
 * fragment under request code 1. The scan's answer returns to that fragment's onActivityResult.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.MipcaActivityCapture;
import com.ixrorix.pasd.bean.MyGoodOrderBean;

final class ScanOrderClickListener implements View.OnClickListener {
	/** 我的商品订单项的bean对象 */
	private final MyGoodOrderBean order;
	
	final GoodOrderAdapter adapter;
	
	/**
	 * 构造方法
	 * 
	 * @param order 我的商品订单项的bean对象
	 */
	ScanOrderClickListener(GoodOrderAdapter adapter, MyGoodOrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		Intent intentToCapture = new Intent();
		intentToCapture.setClass(this.adapter.fragment.getActivity(), MipcaActivityCapture.class);
		intentToCapture.putExtra("bean", order);
		// CLEAR_TOP closes the activities above a scanner already in the task instead of stacking
		// a new one on top of them.
		intentToCapture.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.adapter.fragment.startActivityForResult(intentToCapture, 1);
	}
}
