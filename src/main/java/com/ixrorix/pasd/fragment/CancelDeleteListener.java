/*
 * Negative-button handler for the delete dialog; it does nothing, so tapping cancel only dismisses
 * the dialog.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
	
	final DeleteAddressClickListener parent;
	
	CancelDeleteListener(DeleteAddressClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
