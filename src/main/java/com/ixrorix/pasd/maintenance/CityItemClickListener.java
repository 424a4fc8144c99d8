/*
 * Handles a tap on a city in the popup grid: it stores the city in the list activity, reloads the
 * shop list, closes the popup and updates the city label. It reaches the activity through the
 * popup listener that created it.
 */
package com.ixrorix.pasd.maintenance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.ixrorix.pasd.bean.MyLocationBean;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

    final CityPopupClickListener popupListener;
    private final ArrayAdapter<String> adapter;
    private final PopupWindow window;
    
    CityItemClickListener(CityPopupClickListener popupListener, ArrayAdapter<String> adapter, PopupWindow window) {
        super();
        this.popupListener = popupListener;
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // city must be assigned before refresh, because ShopListFragment builds its request
        // parameters from activity.city.
        popupListener.activity.city = MyLocationBean.getCityCheck(adapter.getItem(position));
        popupListener.activity.shopListFragment.refresh();
        window.dismiss();
        popupListener.activity.cityView.setText(popupListener.activity.city);
    }

}
