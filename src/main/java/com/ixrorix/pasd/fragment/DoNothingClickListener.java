/*
 * Negative-button listener that does nothing, so the dialog just closes; the parent reference is
 * stored but never read.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;

final class DoNothingClickListener implements DialogInterface.OnClickListener {
	
	final CancelOrderClickListener parent;
	
	DoNothingClickListener(CancelOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
