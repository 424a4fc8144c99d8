/*
 * When the city label is tapped, builds a new popup each time with a grid of the names in
 * R.array.citys, shown just below the tapped view. A CityItemClickListener receives this listener,
 * the adapter and the window, so it can reach the activity, read the chosen name and dismiss the
 * popup.
 */
package com.ixrorix.pasd.maintenance;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixrorix.pasd.R;

final class CityPopupClickListener implements android.view.View.OnClickListener {

    final CarMaintenanceListActivity activity;
    
    CityPopupClickListener(CarMaintenanceListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final View popupView = activity.getLayoutInflater().inflate(
                R.layout.maintainance_city_popupwindow_layout, null);
        // Full width and content height; the final true makes the popup focusable so it takes
        // touches and the back key.
        final PopupWindow window = new PopupWindow(popupView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        final GridView gridView = (GridView) popupView
                .findViewById(R.id.grid_view);
        // The action bar's themed context styles the grid items like the action bar.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity.getSupportActionBar().getThemedContext(),
                R.layout.maintainance_city_popupwindow_griditem_layout,
                R.id.city_text, activity.getResources().getStringArray(R.array.citys));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CityItemClickListener(this,adapter,window));
        window.setOutsideTouchable(true);
        // The transparent background is set together with outside-touchable, because PopupWindow
        // needs a non-null background to close on outside touches on older platform versions.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.showAsDropDown(v);
    }

    
}
