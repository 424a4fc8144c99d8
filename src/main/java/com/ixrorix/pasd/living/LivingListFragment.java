/*
 * Builds the paged list of goods or services for CarOwnerLivingActivity. The base list fragment
 * calls buildRequestParams for each page, and OwnerLifeAdapter, created in loadArguments, renders
 * the OwnerLifeBean rows. Each request array has three rows: the endpoint, the parameter names and
 * their values, matched by column. The sort indices, city, district, location and service type are
 * read from the activity, whose popup listeners change them before they call refresh.
 */
package com.ixrorix.pasd.living;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.fragment.BaseListFragment;

/**
 * One list serves either online shop goods or owner-life services, chosen by activity.subMenuSelected.
 * Every request reads the activity's current filters.
 */
public final class LivingListFragment extends
        BaseListFragment<OwnerLifeBean> {

    /**
     * Set by the second constructor or by onAttach; the cast in onAttach requires the host to be a
     * CarOwnerLivingActivity.
     */
    CarOwnerLivingActivity activity;

    /**
     * Lets the framework re-create the fragment; activity is then filled in by onAttach.
     */
    public LivingListFragment() {}

    public LivingListFragment(CarOwnerLivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (CarOwnerLivingActivity) activity;
    }

    @Override
    protected final String[][] buildRequestParams(int startIndex) {

        String[][] params;
        // 在线商城
        if (activity.subMenuSelected) {
            // A startIndex of -1 marks the first request, which omits the startIndex parameter.
            if (startIndex == -1) {
                params = new String[][]{
                        {"http://server.example:8080/safetyServer/onlineshopping_selOnlineGoods"}, {"mode"},
                        {activity.subSortIndex + ""}};
            } else {
                // Integer addition runs before the string concatenation, so startIndex 20 sends
                // "21".
                params = new String[][]{
                        {"http://server.example:8080/safetyServer/onlineshopping_selOnlineGoods"},
                        {"startIndex", "mode"},
                        {startIndex + 1 + "", activity.subSortIndex + ""}, };
            }
        }
        // 车主生活
        else {
            // The stripped and checked name is written back to activity.city, so later requests
            // reuse it.
            if (activity.city.contains("市")) {
                activity.city = MyLocationBean.getCityCheck(activity.city.replace(
                        "市", ""));
            }
            if (startIndex == -1) {
                // A district equal to 全部 is sent as an empty quxian value.
                params = new String[][]{
                        {"http://server.example:8080/safetyServer/czfw_selCzfwListNew"},
                        {"lat", "lng", "city", "quxian", "mode",
                                "clsId"},
                        {activity.location.getLatitude() + "",
                                activity.location.getLongitude() + "",
                                MyLocationBean.getCityCheck(activity.city),
                                "全部".equals(activity.district) ? "" : activity.district,
                                activity.sortIndex + "", activity.serviceType}, };
            } else {
                params = new String[][]{
                        {"http://server.example:8080/safetyServer/czfw_selCzfwListNew"},
                        {"startIndex", "lat", "lng", "clsId",
                                "city", "quxian", "mode"},
                        {startIndex + 1 + "",
                                activity.location.getLatitude() + "",
                                activity.location.getLongitude() + "", activity.serviceType,
                                MyLocationBean.getCityCheck(activity.city),
                                "全部".equals(activity.district) ? "" : activity.district,
                                activity.sortIndex + ""}, };
            }
        }
        return params;
    }

    @Override
    protected final void loadArguments() {
        adapter = new OwnerLifeAdapter(this, getActivity());
    }

    @Override
    protected final Class<?> getItemClass() {
        return OwnerLifeBean.class;
    }

    @Override
    protected final void onViewsReady() {
        // The height is set after clearing the divider, so the rows keep a 3 px gap instead of the
        // zero height a null divider leaves.
        listView.setDivider(null);
        listView.setDividerHeight(3);
    }

    @Override
    protected final ProgressDialog createProgressDialog() {
        return new ProgressDialog(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates rootView and emptyText, which must exist before the empty text
        // is set.
        super.onCreateView(inflater, container, savedInstanceState);

        emptyText.setText("该地市暂未开通此服务");
        return rootView;
    }
}
