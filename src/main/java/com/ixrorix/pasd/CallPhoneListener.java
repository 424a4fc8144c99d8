/*
 * Dialog button handler that starts a phone call through HelpPhoneActivity to the number held by
 * the given CustomerPhone.
 */
package com.ixrorix.pasd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrorix.pasd.bean.CustomerPhone;

final class CallPhoneListener implements DialogInterface.OnClickListener {

	final HelpPhoneActivity activity;
	private final CustomerPhone phone;

	CallPhoneListener(HelpPhoneActivity activity, CustomerPhone phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL places the call without a confirmation step and needs the CALL_PHONE
		// permission. The number is appended to "tel:" exactly as returned.
		Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ this.phone.getCustomerPhone()));
		this.activity.startActivity(call);
	}

}
