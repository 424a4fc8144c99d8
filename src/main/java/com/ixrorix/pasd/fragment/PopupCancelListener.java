/*
 * Closes the province popup without touching the selection, so the previous provincePrefix stays
 * in effect.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 选框关闭事件监听
 */
final class PopupCancelListener implements View.OnClickListener {

	final ChoicePopupClickListener listener;
	private final PopupWindow window;

	PopupCancelListener(ChoicePopupClickListener listener, PopupWindow window) {
		this.listener = listener;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}
}
