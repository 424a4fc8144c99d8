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

	CityPopupItemClickListener(AgentCityClickListener cityselect, ArrayAdapter arrayadapter, PopupWindow popupwindow) {
		host = cityselect;
		adapter = arrayadapter;
		popup = popupwindow;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int n, long l) {
		host.activity.city = MyLocationBean.getCityCheck((String) adapter.getItem(n));
		host.activity.fragment.refresh();
		popup.dismiss();
		host.activity.cityView.setText(host.activity.city);
	}
}
