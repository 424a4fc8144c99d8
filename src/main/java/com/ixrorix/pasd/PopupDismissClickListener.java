package com.ixrorix.pasd;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener{
	final ShowOptionPopupListener host;
	private final PopupWindow popup;

	PopupDismissClickListener(ShowOptionPopupListener showoptionpopuplistener, PopupWindow popupwindow) {
		host = showoptionpopuplistener;
		popup = popupwindow;
	}

	public final void onClick(View view) {
		popup.dismiss();
	}
}
