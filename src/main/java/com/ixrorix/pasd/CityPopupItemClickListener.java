/*
 * Handles a tap on a city in a popup list: the chosen string is passed through
 * MyLocationBean.getCityCheck and stored on the host's activity, the fragment is refreshed, and
 * the popup closes.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.ixrorix.pasd.bean.MyLocationBean;

final class CityPopupItemClickListener implements AdapterView.OnItemClickListener{
	private final ArrayAdapter adapter;
	final AgentCityClickListener host;
	private final PopupWindow popup;

	CityPopupItemClickListener(AgentCityClickListener listener, ArrayAdapter adapter, PopupWindow popup) {
		host = listener;
		this.adapter = adapter;
		this.popup = popup;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItem returns the raw list entry, so the city that is stored and later shown is
		// whatever getCityCheck maps it to, not necessarily the tapped text.
		host.activity.city = MyLocationBean.getCityCheck((String) adapter.getItem(position));
		host.activity.fragment.refresh();
		popup.dismiss();
		host.activity.cityView.setText(host.activity.city);
	}
}
