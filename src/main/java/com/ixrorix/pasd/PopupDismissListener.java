/*
 * Dismisses the popup it was built with when the bound view is clicked; nothing else changes.
 */
package com.ixrorix.pasd;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements View.OnClickListener {
	private final PopupWindow popup;
	final ShowPopupClickListener host;

	PopupDismissListener(ShowPopupClickListener listener, PopupWindow popup) {
		host = listener;
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		this.popup.dismiss();
	}
}
