/*
 * Closes the credits dialog by removing its fragment through the host activity's support fragment
 * manager, without submitting anything.
 */
package com.ixrorix.pasd;

import android.view.View;

final class DrivingInfoCancelListener implements View.OnClickListener {
    final CreditsDialogFragment fragment;

    DrivingInfoCancelListener(CreditsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
