/*
 * Applies a province picked in the popup: the item string becomes the login fragment's
 * provincePrefix, the popup closes and prefixView shows the same text.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

/**
 * 选项选中事件监听
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final ChoicePopupClickListener listener;
	private final ArrayAdapter<String> adapter;
	private final PopupWindow window;

	PopupItemClickListener(ChoicePopupClickListener listener,
			ArrayAdapter<String> adapter, PopupWindow window) {
		this.listener = listener;
		this.adapter = adapter;
		this.window = window;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is the one that fills the grid, so position maps straight to an entry of the
		// provinces array.
		listener.loginFragment.provincePrefix = adapter.getItem(position);
		window.dismiss();
		listener.loginFragment.prefixView
				.setText(listener.loginFragment.provincePrefix);
	}
}
