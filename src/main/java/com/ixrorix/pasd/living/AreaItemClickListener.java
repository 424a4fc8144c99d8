package com.ixrorix.pasd.living;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Applies the district picked in the popup, reloads the list and closes the popup.
 */
final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final CarOwnerLivingActivity activity;

    private final PopupWindow window;

    AreaItemClickListener(CarOwnerLivingActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View areaView,
                                  int position, long id) {
        // For 济南, areaNames is reloaded from the first district array before indexing, so position
        // refers to that array.
        if ("济南".equals(activity.city)) {
            activity.areaNames = activity.getResources().getStringArray(
                    activity.areaIds[0]);
        }
        // position must lie within areaNames. A null array gives an empty district.
        activity.district = activity.areaNames != null ? activity.areaNames[position] : "";
        activity.listFragment.refresh();
        window.dismiss();
        activity.areaView.setText(activity.district);
    }
}
