/*
 * Opens a full-width drop-down of cities below the clicked view and wires every grid cell to
 * RegistCityItemClickListener. A new popup, adapter and item listener are built on every click,
 * and the clicked view is passed on as the anchor whose label later shows the pick. The host
 * activity must be an ActionBarActivity with a support action bar, because the adapter's context
 * is taken from it.
 */
package com.ixrorix.pasd.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixrorix.pasd.R;

final class RegistCityPopupClickListener implements View.OnClickListener {
	final RegistListFragment fragment;
	
	RegistCityPopupClickListener(RegistListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View button) {
		// Inflated with no parent, so the popup gets its size only from the PopupWindow arguments
		// below.
		View contentView = fragment.getActivity().getLayoutInflater().inflate(R.layout.city_popup_layout, null);
		// The popup is focusable, and with a background drawable set, a touch outside it dismisses
		// it.
		final PopupWindow popupWindow = new PopupWindow(contentView , LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ,true);
		GridView gridView = (GridView) contentView.findViewById(R.id.recycler_list_view);
		// Uses the action bar's themed context so items match the bar. Cities come from
		// R.array.cities.
		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(((ActionBarActivity)fragment.getActivity()).getSupportActionBar() .getThemedContext(), R.layout.city_item_popup_layout, R.id.text, fragment.getResources().getStringArray(R.array.cities));
		gridView.setAdapter(cityAdapter);
		
		// Passing this gives the item listener access to fragment; button becomes the anchor whose
		// text it later sets.
		gridView.setOnItemClickListener(new RegistCityItemClickListener(this,cityAdapter,popupWindow,button));

		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// showAsDropDown places the popup directly below the clicked view.
		popupWindow.showAsDropDown(button);
	
		
	}
}
