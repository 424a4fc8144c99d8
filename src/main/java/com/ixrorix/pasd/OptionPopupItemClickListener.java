/*
 * Applies an option tapped in the prefix popup: the item string becomes the activity's
 * provincePrefix, the popup closes, and the prefix view shows the new value.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

final class OptionPopupItemClickListener implements AdapterView.OnItemClickListener{
	private final ArrayAdapter adapter;
	final ShowOptionPopupListener host;
	private final PopupWindow popup;

	OptionPopupItemClickListener(ShowOptionPopupListener listener, ArrayAdapter adapter, PopupWindow popup) {
		host = listener;
		this.adapter = adapter;
		this.popup = popup;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is taken as-is from the adapter, which ShowOptionPopupListener fills from a
		// string-array resource.
		host.activity.provincePrefix = (String) adapter.getItem(position);
		popup.dismiss();
		host.activity.prefixView.setText(host.activity.provincePrefix);
	}
}
