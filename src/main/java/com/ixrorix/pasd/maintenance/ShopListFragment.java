/*
 * Provides the shop-list hooks that BaseListFragment calls: request parameters, the adapter, the
 * item class, divider styling, a progress dialog and the empty-list text. Each request reads
 * location and city from the host CarMaintenanceListActivity at build time, so refreshing after a
 * city change fetches shops for the new city.
 */
package com.ixrorix.pasd.maintenance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.ShopBean;
import com.ixrorix.pasd.fragment.BaseListFragment;

public final class ShopListFragment extends BaseListFragment<ShopBean> {

    CarMaintenanceListActivity activity;

    /**
     * Used when the framework recreates the fragment; onAttach then supplies the activity.
     */
    public ShopListFragment() {}

    public ShopListFragment(CarMaintenanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CarMaintenanceListActivity, or this cast throws ClassCastException.
        this.activity = (CarMaintenanceListActivity) activity;
    }

    @Override
    protected final String[][] buildRequestParams(int position) {
        // Position -1 sends no startIndex; any other position sends startIndex as position + 1, so
        // position 19 sends "20". Latitude, longitude and the checked city name go with both
        // forms.
        if (position == -1) {
            return (new String[][] { { "http://server.example:8080/safetyServer/qcby_selBusinesses" },
                    { "lat", "lng", "city" },
                    { "" + activity.location.getLatitude(), "" + activity.location.getLongitude(),
                            MyLocationBean.getCityCheck(activity.city) } });
        } else {
            return (new String[][] {
                    { "http://server.example:8080/safetyServer/qcby_selBusinesses" },
                    { "startIndex", "lat", "lng", "city" },
                    { position + 1 + "", "" + activity.location.getLatitude(),
                            "" + activity.location.getLongitude(),
                            MyLocationBean.getCityCheck(activity.city) } });
        }
    }

    @Override
    protected final void loadArguments() {
        adapter = new ShopListAdapter(this, getActivity());

    }

    @Override
    protected final Class<?> getItemClass() {
        return ShopBean.class;
    }

    @Override
    protected final void onViewsReady() {
        listView.setDivider(null);
        // Converts 3 dp to pixels, then adds 0.5 before truncating: at density 1.5 that is 4.5 +
        // 0.5 = 5, and at density 2.0 it is 6.5, which becomes 6.
        listView.setDividerHeight((int) (3 * displayMetrics.density + 0.5));
    }

    @Override
    protected final ProgressDialog createProgressDialog() {
        return new ProgressDialog(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The superclass call creates rootView and emptyText, so the empty text can only be set
        // after it.
        super.onCreateView(inflater, container, savedInstanceState);
        emptyText.setText("该地市暂未开通此服务");
        return rootView;
    }

}
