package com.ixrorix.pasd;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final HelpPhoneActivity activity;

	CancelDialogListener(HelpPhoneActivity a) {
		this.activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
