/*
 * Opens a bottom popup grid of province prefixes for RecommandFriendActivity. It first hides the
 * soft keyboard. It then inflates popmenu, fills the grid from array_ssp_array1, and wires
 * PopupItemClickListener for picks and PopupDismissListener for the cancel button. Both listeners
 * receive the popup so they can close it.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

final class ShowPopupClickListener implements View.OnClickListener {

	final RecommandFriendActivity activity;

	ShowPopupClickListener(RecommandFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// peekDecorView returns null when the window has no decor view yet; hiding the keyboard is
		// then skipped.
		View view = this.activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) this.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		View popupView = this.activity.getLayoutInflater().inflate(
				R.layout.popmenu, null);
		PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		GridView gridView = (GridView) popupView.findViewById(R.id.sel_grid);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this.activity, R.layout.popmenu_item, R.id.manufacturer,
				this.activity.getResources().getStringArray(
						R.array.array_ssp_array1));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PopupItemClickListener(this,
				adapter, popupWindow));
		Button cancelButton = (Button) popupView
				.findViewById(R.id.btncancel);
		cancelButton
				.setOnClickListener(new PopupDismissListener(this,
						popupWindow));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimationPreview);
		// A fully transparent background is set so that outside touches and the back key can
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		popupWindow.showAsDropDown(v);
	}

}
