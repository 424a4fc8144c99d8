/*
 * Handles a choice in the province-prefix grid built by ShowPopupClickListener. The chosen string
 * becomes RecommandFriendActivity's provincePrefix, the popup closes, and prefixView shows the new
 * prefix.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

final class PopupItemClickListener implements
		AdapterView.OnItemClickListener {

	final ShowPopupClickListener outer;
	private final ArrayAdapter<String> adapter;
	private final PopupWindow popup;

	PopupItemClickListener(ShowPopupClickListener listener,
			ArrayAdapter<String> adapter, PopupWindow popup) {
		this.outer = listener;
		this.adapter = adapter;
		this.popup = popup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid position indexes the adapter's strings, which come from array_ssp_array1.
		this.outer.activity.provincePrefix = this.adapter.getItem(position);
		this.popup.dismiss();
		this.outer.activity.prefixView
				.setText(this.outer.activity.provincePrefix);
	}

}
