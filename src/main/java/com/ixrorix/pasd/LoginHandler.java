/*
 * Handles login-flow messages on its Looper's thread. A message whose what is 0 opens
 * HomeTabActivity and finishes the login screen; any other code is ignored.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {
    final UnPingAnLoginActivity activity;

    LoginHandler(UnPingAnLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.startActivity(new Intent(activity, HomeTabActivity.class));
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
