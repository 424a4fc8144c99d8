/*
 * Applies a city picked from the popup grid. The name is normalised with
 * MyLocationBean.getCityCheck and stored on DrivingListActivity. The list fragment is then
 * refreshed, the popup is closed and the stored city is shown in cityView.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.ixrorix.pasd.bean.MyLocationBean;

final class DrivingListCityItemListener implements AdapterView.OnItemClickListener {
    final CityClickListener listener;
    private final ArrayAdapter adapter;
    private final PopupWindow popupWindow;

    DrivingListCityItemListener(CityClickListener listener, ArrayAdapter adapter, PopupWindow popupWindow) {
        this.listener = listener;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The city must be set before refresh, because DrivingFragment reads activity.city when it
        // builds request params.
        listener.activity.city = MyLocationBean.getCityCheck((String) adapter.getItem(position));
        listener.activity.listFragment.refresh();
        popupWindow.dismiss();
        listener.activity.cityView.setText(listener.activity.city);
    }
}
