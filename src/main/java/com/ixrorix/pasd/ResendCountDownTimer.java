/*
 * Locks the resend button for 60 seconds after a code is sent and updates its label once per
 * second.
 */
package com.ixrorix.pasd;

import android.os.CountDownTimer;

final class ResendCountDownTimer extends CountDownTimer{

	final ForgetPasswordActivity activity;

	public ResendCountDownTimer(ForgetPasswordActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    /**
     * After the last tick the button becomes the enabled blue resend button again.
     */
    public final void onFinish(){
        activity.submitButton.setText("重新发送");
        activity.submitButton.setEnabled(true);
        activity.submitButton.setBackgroundResource(R.drawable.button_blue);
    }

    public final void onTick(long l) {
        // Integer division floors the remaining time, so 59400 ms shows as 59 seconds; the button
        // stays gray and disabled on every tick.
        activity.submitButton.setText("重新发送(" + l / 1000L + "秒)");
        activity.submitButton.setEnabled(false);
        activity.submitButton.setBackgroundResource(R.drawable.button_gray);
    }
}
