/*
 * Counts down 60 seconds in one-second ticks, showing the seconds left on the send-code button and
 * keeping it disabled, then restores the button text and re-enables the button and phone input.
 */
package com.ixrorix.pasd.fragment;

import android.os.CountDownTimer;

final class CodeCountDownTimer extends CountDownTimer {

	final PingAnUserLoginFragment fragment;
	
	public CodeCountDownTimer(PingAnUserLoginFragment fragment) {
		super(60000, 1000);
		this.fragment = fragment;
	}

	@Override
	public final void onFinish() {
		fragment.sendCodeButton.setText("发送验证码");
		fragment.sendCodeButton.setEnabled(true);
		fragment.phoneInput.setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {

		// Integer division truncates; 59400 ms left shows "59秒".
		fragment.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
		fragment.sendCodeButton.setEnabled(false);
	}
}
