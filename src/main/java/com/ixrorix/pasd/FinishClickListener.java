/*
 * Closes the login activity it holds when the bound view is clicked.
 */
package com.ixrorix.pasd;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final UnPingAnLoginActivity activity;

    FinishClickListener(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
