/*
 * Closes the pay-success dialog that PayHealthOrderTask builds once its close button is clicked;
 * the dialog comes in at construction and the fragment reference is stored but not read.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.view.View;

final class CloseHealthDialogClickListener implements View.OnClickListener {
	/** 对话框对象 */
	private final AlertDialog dialog;
	
	final MyHealthOrderFragment fragment;
	
	/**
	 * 构造函数
	 * 
	 * @param dialog 对话框对象
	 */
	CloseHealthDialogClickListener(MyHealthOrderFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (this.dialog == null && !this.dialog.isShowing()) return;
		
		this.dialog.dismiss();
	}
}
