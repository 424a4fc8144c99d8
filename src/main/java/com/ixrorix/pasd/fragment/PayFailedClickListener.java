/*
 * OK-button listener for the goods pay-failure dialog; it does nothing, so the dialog simply
 * closes, and the task reference is only stored.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;

final class PayFailedClickListener implements DialogInterface.OnClickListener {
	
	/** 支付请求任务 */
	final PayRequestTask task;
	
	/**
	 * 构造函数
	 * 
	 * @param task 支付请求任务
	 */
	PayFailedClickListener(PayRequestTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
