/*
 * Opens a DatePickerDialog seeded with the activity's stored year, month and day. The set listener
 * records the date, and the dismiss listener then opens the time picker.
 */
package com.ixrorix.pasd;

import android.app.DatePickerDialog;
import android.view.View;

final class TimeClickListener implements View.OnClickListener {
    final DrivingInfoActivity activity;

    TimeClickListener(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DatePickerDialog dpd = new DatePickerDialog(activity, new DrivingInfoDateSetListener(this), activity.year, activity.month, activity.day);
        dpd.show();
        dpd.setOnDismissListener(new DrivingInfoDateDismissListener(this));
    }
}
