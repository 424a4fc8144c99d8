/*
 * Forwards a tap on the send-code button to ForgetPasswordActivity.submitReset.
 */
package com.ixrorix.pasd;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener{
	final ForgetPasswordActivity activity; 
	SendCodeClickListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	} 
 
	
	public final void onClick(View view) {
		activity.submitReset();
	}
}
