/*
 * Opens RegisterActivity from the login screen on click, leaving the login activity in place
 * underneath.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    final UnPingAnLoginActivity activity;

    RegisterClickListener(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
    }
}
