package com.ixrorix.pasd.living;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrorix.pasd.bean.MyLocationBean;

/**
 * Applies the picked city, resets the district to the first entry of that city's district array
 * and reloads the list.
 */
final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CarOwnerLivingActivity activity;

    private final ArrayAdapter<String> cityAdapter;

    private final PopupWindow window;

    private final View cityView;

    CityItemClickListener(CarOwnerLivingActivity activity, ArrayAdapter<String> adapter,
                          PopupWindow window, View cityView) {
        this.activity = activity;
        this.cityAdapter = adapter;
        this.window = window;
        this.cityView = cityView;

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        activity.city = MyLocationBean.getCityCheck(cityAdapter
                .getItem(position));
        window.dismiss();
        ((TextView) cityView).setText(activity.city);
        // areaIds is indexed by the same position as cityAdapter. Both must list cities
        // in the same order, with an id for every city.
        activity.areaNames = activity.getResources().getStringArray(
                activity.areaIds[position]);
        // Each city falls back to the first entry of its district array.
        activity.district = ((activity.areaNames != null) ? activity.areaNames[0] : "");

        activity.areaView.setText(activity.district);
        activity.listFragment.refresh();
    }
}
