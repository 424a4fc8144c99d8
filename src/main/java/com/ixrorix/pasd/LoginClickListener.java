/*
 * Starts the login flow by calling the activity's login method when the bound view is clicked.
 */
package com.ixrorix.pasd;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    final UnPingAnLoginActivity activity;

    LoginClickListener(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.login();
    }
}
