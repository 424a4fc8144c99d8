/*
 * Opens a bottom popup grid of prefix options, read from a string-array resource, when its view is
 * tapped. Picking an option is handled by OptionPopupItemClickListener and the cancel button by
 * PopupDismissClickListener. Both share the popup instance created here.
 */
package com.ixrorix.pasd;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

final class ShowOptionPopupListener implements View.OnClickListener{
	final ForgetPasswordActivity activity;

	ShowOptionPopupListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		final PopupWindow popup;
		GridView gridView;
		final Button cancelButton;
		ArrayAdapter arrayAdapter;

		// The soft keyboard is hidden first so it does not cover the popup; if the window has no
		// decor view yet, this step is skipped.
		View decorView = activity.getWindow().peekDecorView();
		if (decorView != null) {
			((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(decorView
					.getWindowToken(), 0);
		}

		View popupView = activity.getLayoutInflater().inflate(R.layout.popup_select_option, null);

		// The popup is full width, sized to its content, and focusable so it takes input focus.
		popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		gridView = (GridView) popupView.findViewById(R.id.option_grid);
		arrayAdapter = new ArrayAdapter(activity, R.layout.item_textview, R.id.text_view,
				activity.getResources().getStringArray(R.array.carnumber_option_string));

		gridView.setAdapter(arrayAdapter);
		gridView.setOnItemClickListener(new OptionPopupItemClickListener(this,arrayAdapter, popup));

		cancelButton = (Button)popupView.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new PopupDismissClickListener(this,popup));

		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(R.style.AnimBottom);
		// A transparent background together with setOutsideTouchable lets a touch outside the
		// popup dismiss it.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popup.showAsDropDown(view);
	}
}
