/*
 * Dismisses the alert dialog given at construction when the view it is attached to is clicked; the
 * GoodOrderFragment reference is kept but not read here.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
	/** 对话框对象 */
	private final AlertDialog dialog;
	
	final GoodOrderFragment fragment;
	
	/**
	 * 构造函数
	 * 
	 * @param dialog 对话框对象
	 */
	CloseDialogClickListener(GoodOrderFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (this.dialog == null && !this.dialog.isShowing()) return;
		
		this.dialog.dismiss();
	}
}
