/*
 * Applies a picked sort option to whichever list is showing, reloads the list, closes the popup
 * and shows the option's label.
 */
package com.ixrorix.pasd.living;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
    final CarOwnerLivingActivity activity;

    private final PopupWindow window;

    private final View sortView;

    SortItemClickListener(CarOwnerLivingActivity activity, PopupWindow window,
                          View sortView) {
        this.activity = activity;
        this.window = window;
        this.sortView = sortView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Goods modes start at 3 and service modes at 1, so position 0 gives subSortIndex 3 or
        // sortIndex 1, which buildRequestParams sends as mode.
        if (activity.subMenuSelected) {
            activity.subSortIndex = position + 3;
        } else {
            activity.sortIndex = position + 1;
        }

        activity.listFragment.refresh();
        window.dismiss();
        ((TextView) sortView).setText(parent.getItemAtPosition(position) + "");

    }
}
