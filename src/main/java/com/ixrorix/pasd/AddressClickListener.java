/*
 * Opens LocationMapActivity for a result with request code 0 when the bound view is clicked, so
 * the activity can receive the picked location in onActivityResult.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

final class AddressClickListener implements View.OnClickListener {
    final DrivingInfoActivity activity;

    AddressClickListener(DrivingInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
