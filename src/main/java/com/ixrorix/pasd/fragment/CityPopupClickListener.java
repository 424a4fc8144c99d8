/*
 * Opens a full-width popup below the clicked view, with a grid of the cities from the city_items
 * string array. A pick goes to CityItemClickListener, which writes the city back into the fragment
 * and refreshes it.
 */
package com.ixrorix.pasd.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixrorix.pasd.R;

final class CityPopupClickListener implements View.OnClickListener {
	final CustomerServiceFragment fragment;

	CityPopupClickListener(CustomerServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		View popCityView = fragment.getActivity().getLayoutInflater().inflate(R.layout.city_main, null);
		// The last argument makes the popup focusable, so it receives touches and the back key.
		PopupWindow popCity = new PopupWindow(popCityView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		GridView gridView = (GridView) popCityView.findViewById(R.id.gridview_city);
		// The action bar's themed context styles the rows, and this cast needs the host activity
		// to be an ActionBarActivity.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(((ActionBarActivity) fragment.getActivity()).getSupportActionBar().getThemedContext(), R.layout.simple_dropdown_item_1line, R.id.lbl_list_item, fragment.getResources().getStringArray(R.array.city_items));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CityItemClickListener(this, adapter, popCity, view));
		// PopupWindow only dismisses on outside touches when it has a background, so a transparent
		// ColorDrawable is set next.
		popCity.setOutsideTouchable(true);
		popCity.setBackgroundDrawable(new ColorDrawable(0));
		popCity.showAsDropDown(view);
	}
}
