/*
 * List fragment of DriveBean items for the city chosen in DrivingListActivity, built on
 * BaseListFragment through the loadArguments, getItemClass, onViewsReady, buildRequestParams and
 * createProgressDialog hooks. Every request carries the activity's current city and the user id,
 * so changing activity.city and refreshing reloads the list. DrivingListAdapter renders the items,
 * and the empty text tells the user the service is not open in that city.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.bean.DriveBean;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.fragment.BaseListFragment;

public final class DrivingFragment extends BaseListFragment<DriveBean> {
    DrivingListActivity activity;

    public DrivingFragment() {}

    DrivingFragment(DrivingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DrivingListActivity) activity;
    }

    @Override
    protected final void loadArguments() {
        this.adapter = new DrivingListAdapter(this, this.getActivity());
    }


    @Override
    protected final Class<?> getItemClass() {
        return DriveBean.class;
    }

    @Override
    protected final void onViewsReady() {
        listView.setDivider(null);
        // 设定item间距（单位dp）
        listView.setDividerHeight((int) (1f * displayMetrics.density + 0.5));
        listView.setPadding(
                (int) getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int) getResources().getDimension(R.dimen.activity_vertical_margin),
                (int) getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int) getResources().getDimension(R.dimen.activity_vertical_margin)
        );
    }

    @Override
    protected final String[][] buildRequestParams(int startIndex) {
        // A startIndex of -1 requests the first page with no startIndex parameter; otherwise one
        // past the given index is sent, so 19 becomes "20". Row 0 holds the URL, row 1 the keys
        // and row 2 the matching values, which must stay the same length.
        return startIndex == -1
                ? new String[][]{
                {"http://api.example:8080/safetyServer/daijia_selDaijiaByDistrict"},
                {"city", "uid"},
                {MyLocationBean.getCityCheck(activity.city), activity.user.getUSERID() + ""}
        }
                : new String[][]{
                {"http://api.example:8080/safetyServer/daijia_selDaijiaByDistrict"},
                {"startIndex", "city", "uid"},
                {String.valueOf(startIndex + 1), MyLocationBean.getCityCheck(activity.city), activity.user.getUSERID() + ""}
        };
    }

    @Override
    protected final ProgressDialog createProgressDialog() {
        return new ProgressDialog(getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call comes first; the emptyText and rootView fields used below are expected to
        // be ready after it.
        super.onCreateView(inflater, container, savedInstanceState);
        emptyText.setText("该地市暂未开通此服务");
        return rootView;
    }
}
