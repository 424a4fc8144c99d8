/*
 * Handles a tap on a city in the drop-down grid: it stores the chosen name in the owning fragment,
 * reloads that fragment's list, closes the popup and shows the name on the button that opened it.
 */
package com.ixrorix.pasd.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

	private final PopupWindow popup;
	private final View anchorView;
	private final ArrayAdapter adapter;
	final CityPopupClickListener owner;

	CityItemClickListener(CityPopupClickListener owner, ArrayAdapter adapter, PopupWindow popup, View anchorView) {
		this.owner = owner;
		this.adapter = adapter;
		this.popup = popup;
		this.anchorView = anchorView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		owner.fragment.city = (String) adapter.getItem(position);
		owner.fragment.refresh();
		popup.dismiss();
		((Button) anchorView).setText(owner.fragment.city);
	}
}
