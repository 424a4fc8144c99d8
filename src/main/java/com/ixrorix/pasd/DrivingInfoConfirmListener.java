/*
 * On confirm, removes the credits dialog and starts a new SubmitDrivingTask stored on the
 * activity. The task gets a single request whose rows are the URL, the parameter keys and the
 * matching values from the activity's form state.
 */
package com.ixrorix.pasd;

import android.view.View;

final class DrivingInfoConfirmListener implements View.OnClickListener {
    final CreditsDialogFragment fragment;

    DrivingInfoConfirmListener(CreditsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        fragment.activity.submitTask = new SubmitDrivingTask(fragment.activity);
        fragment.activity.submitTask.execute(new String[][][]{{{"http://api.example:8080/safetyServer/driving_insertDriving"},
                {"uid", "position", "mobile", "yuyueshijian", "id", "reservedPlaceCoordinate"},
                {fragment.activity.user.getUSERID(), fragment.activity.address, fragment.activity.phone, fragment.activity.timestamp, fragment.activity.drive.getId(), fragment.activity.latitude + "," + fragment.activity.longitude}}});
    }
}
