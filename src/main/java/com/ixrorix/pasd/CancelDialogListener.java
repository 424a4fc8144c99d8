/*
 * Dialog button handler with an empty body, so pressing the button has only the dialog's own
 * default effect.
 */
package com.ixrorix.pasd;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final HelpPhoneActivity activity;

	CancelDialogListener(HelpPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
