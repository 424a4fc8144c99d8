/*
 * Chains the time picker onto the date picker: whenever the date dialog closes, including on
 * cancel, a 24-hour TimePickerDialog opens, seeded with the activity's current hour and minute.
 */
package com.ixrorix.pasd;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

final class DrivingInfoDateDismissListener implements DialogInterface.OnDismissListener {
    final TimeClickListener clickListener;

    DrivingInfoDateDismissListener(TimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 日期选择框关闭后弹出时间选择框
        new TimePickerDialog(clickListener.activity, new DrivingInfoTimeSetListener(this), clickListener.activity.hour, clickListener.activity.minute, true).show();
    }
}
