/*
 * Handles a tap on a city in the grid built by RegistCityPopupClickListener. It stores the chosen
 * city on the list fragment reached through owner, asks that fragment to refresh, closes the popup
 * and shows the city on the anchor.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;

final class RegistCityItemClickListener implements AdapterView.OnItemClickListener {
	private final ArrayAdapter<String> adapter;
	private final PopupWindow popup;
	private final View anchor;
	/**
	 * Used here only to reach owner.fragment, whose city field and refresh method the click
	 * drives.
	 */
	final RegistCityPopupClickListener owner;

	RegistCityItemClickListener(RegistCityPopupClickListener owner, ArrayAdapter<String> adapter,
			PopupWindow popup, View anchor) {
		this.owner = owner;
		this.adapter = adapter;
		this.popup = popup;
		this.anchor = anchor;

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The city is set before refresh so the new request uses it. The anchor must be a Button.
		owner.fragment.city = adapter.getItem(position);
		owner.fragment.refresh();
		popup.dismiss();
		((Button) anchor).setText(owner.fragment.city);
	}

}
