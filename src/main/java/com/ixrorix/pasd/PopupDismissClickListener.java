/*
 * Closes the option popup when its cancel button is tapped and leaves the activity's current
 * prefix unchanged.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener{
	final ShowOptionPopupListener host;
	private final PopupWindow popup;

	PopupDismissClickListener(ShowOptionPopupListener listener, PopupWindow popup) {
		host = listener;
		this.popup = popup;
	}

	public final void onClick(View view) {
		popup.dismiss();
	}
}
