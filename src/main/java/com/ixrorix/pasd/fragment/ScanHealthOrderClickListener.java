/*
 * Starts the QR scanner for a health order, passing the order as the bean extra. The answer
 * returns to MyHealthOrderFragment.onActivityResult under request code 1, which reads the bean and
 * result extras and, for an accepted code, starts the pay task.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.MipcaActivityCapture;
import com.ixrorix.pasd.bean.MyHealthOrderBean;

final class ScanHealthOrderClickListener implements View.OnClickListener {
	/** 我的健康订单项的bean对象 */
	private final MyHealthOrderBean order;
	
	final HealthOrderAdapter adapter;
	
	/**
	 * 构造方法
	 * 
	 * @param order 我的健康订单项的bean对象
	 */
	ScanHealthOrderClickListener(HealthOrderAdapter adapter, MyHealthOrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		Intent intentToCapture = new Intent();
		intentToCapture.setClass(this.adapter.fragment.getActivity(), MipcaActivityCapture.class);
		intentToCapture.putExtra("bean", order);
		intentToCapture.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.adapter.fragment.startActivityForResult(intentToCapture, 1);
	}
}
