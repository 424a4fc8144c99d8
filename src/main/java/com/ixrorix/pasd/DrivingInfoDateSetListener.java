/*
 * Stores the picked date on DrivingInfoActivity without refreshing any view; the display changes
 * only after the time step calls updateTimeSelection.
 */
package com.ixrorix.pasd;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DrivingInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TimeClickListener clickListener;

    DrivingInfoDateSetListener(TimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 记录已选择
        clickListener.activity.year = year;
        // monthOfYear is zero-based as DatePicker gives it, so January is stored as 0.
        clickListener.activity.month = monthOfYear;
        clickListener.activity.day = dayOfMonth;
    }
}
