/*
 * Lists customer service phone numbers for a chosen city, paging through BaseListFragment with
 * request parameters built from the current city. On create it reads the saved location to pick
 * the starting city. It also puts a city button in the action bar that opens the city popup. A
 * tapped number goes to the host activity, which onAttach requires to implement
 * OnCustomerPhoneSelectedListener.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar.LayoutParams;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.view.Gravity;
import android.view.View;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.CustomerPhone;
import com.ixrorix.pasd.bean.MyLocationBean;

public final class CustomerServiceFragment extends BaseListFragment<CustomerPhone> implements OnQueryTextListener {
	private static MyLocationBean currentLocation;
	/**
	 * The city sent with every request; CityItemClickListener overwrites it before calling
	 * refresh.
	 */
	String city = "济南";
	OnCustomerPhoneSelectedListener listener;
	private ProgressDialog progressDialog;

	@Override
	protected String[][] buildRequestParams(int startIndex) {
		String[][] result = null;
		// Here -1 marks a fresh load: the adapter's items are cleared and the request starts at
		// "0". Each array holds the URL row, then the parameter names, then the values in the same
		// order.
		if (startIndex == -1) {
			adapter.getItems().clear();
			result = new String[][] { { "http://api.service.example:8080/safetyServer/other_selCustomerService" }, { "city", "startIndex" }, { city, "0" } };
		} else {
			// Any other index is sent plus one, so 9 becomes "10".
			result = new String[][] { { "http://api.service.example:8080/safetyServer/other_selCustomerService" }, { "startIndex", "city", "startIndex" }, { startIndex + 1 + "", city, "0" } };
		}
		return result;
	}

	@Override
	protected void loadArguments() {
		// The adapter keeps this fragment so that row taps can reach listener.
		adapter = new CustomerPhoneAdapter(this, getActivity());
	}

	@Override
	protected Class<?> getItemClass() {
		return CustomerPhone.class;
	}

	@Override
	protected void onViewsReady() {
		int dividerHeight = getResources().getDimensionPixelSize(
				R.dimen.item_height);
		int padding = getResources().getDimensionPixelSize(
				R.dimen.list_padding);
		// With the divider drawable removed but a height kept, rows are separated by blank gaps of
		// item_height pixels, and the list is padded by list_padding at top and bottom.
		listView.setDivider(null);
		listView.setDividerHeight(dividerHeight);
		listView.setPadding(0, padding, 0, padding);
	}

	@Override
	public final ProgressDialog createProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		return progressDialog;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof OnCustomerPhoneSelectedListener)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}
		this.listener = (OnCustomerPhoneSelectedListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
		((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// currentLocation is static, so all instances share it and each create replaces it.
		currentLocation = MyLocationBean.getLocation(getActivity());
		city = MyLocationBean.getCityCheck(currentLocation.getCity());

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.list_padding), 0);
		View cityName = getActivity().getLayoutInflater().inflate(R.layout.city_name, null);
		((ActionBarActivity) getActivity()).getSupportActionBar().setCustomView(cityName, params);
		((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
		// The button is looked up through the activity, so this must run after setCustomView has
		// placed the city_name layout in the action bar.
		getActivity().findViewById(R.id.city_name).setOnClickListener(new CityPopupClickListener(this));
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit and text-change events to the default handling; the list
		// is not filtered by them.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}
}
