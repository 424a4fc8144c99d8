package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

final class OptionPopupItemClickListener implements AdapterView.OnItemClickListener{
	private final ArrayAdapter adapter;
	final ShowOptionPopupListener host;
	private final PopupWindow popup;

	OptionPopupItemClickListener(ShowOptionPopupListener showoptionpopuplistener, ArrayAdapter arrayadapter, PopupWindow popupwindow) {
		host = showoptionpopuplistener;
		adapter = arrayadapter;
		popup = popupwindow;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int n, long l) {
		host.activity.provincePrefix = (String) adapter.getItem(n);
		popup.dismiss();
		host.activity.prefixView.setText(host.activity.provincePrefix);
	}
}
