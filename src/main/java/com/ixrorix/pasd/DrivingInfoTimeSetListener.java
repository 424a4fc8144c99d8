/*
 * Last step of the date-then-time chain: stores the chosen hour and minute on the activity,
 * reached through the dismiss listener and its click listener, then calls updateTimeSelection to
 * apply the full date and time.
 */
package com.ixrorix.pasd;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class DrivingInfoTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DrivingInfoDateDismissListener dismissListener;

    DrivingInfoTimeSetListener(DrivingInfoDateDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        dismissListener.clickListener.activity.hour = hourOfDay;
        dismissListener.clickListener.activity.minute = minute;

        dismissListener.clickListener.activity.updateTimeSelection();
    }
}
