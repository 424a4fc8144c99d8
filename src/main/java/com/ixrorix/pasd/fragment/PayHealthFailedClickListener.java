/*
 * OK-button listener for the health pay-failure dialog; it takes no action, so the dialog just
 * closes, and the stored task reference is never read.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;

final class PayHealthFailedClickListener implements DialogInterface.OnClickListener {
	
	/** 支付请求任务 */
	final PayHealthOrderTask task;
	
	/**
	 * 构造函数
	 * 
	 * @param task 支付请求任务
	 */
	PayHealthFailedClickListener(PayHealthOrderTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
