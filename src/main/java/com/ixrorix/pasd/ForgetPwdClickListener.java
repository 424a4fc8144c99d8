/*
 * Opens ForgetPasswordActivity on click. The login activity is not finished, so going back returns
 * to it.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

final class ForgetPwdClickListener implements View.OnClickListener {
    final UnPingAnLoginActivity activity;

    ForgetPwdClickListener(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
