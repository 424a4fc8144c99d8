/*
 * Re-runs DrivingInfoActivity.validateForm on every check change; the new isChecked value is not
 * passed along.
 */
package com.ixrorix.pasd;

import android.widget.CompoundButton;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DrivingInfoActivity activity;

    AgreeCheckListener(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.validateForm();
    }
}
