/*
 * Shows a paged, searchable list of registration entries, or prescription entries when the
 * "isRegist" argument is false, on top of BaseListFragment. onAttach requires the activity to
 * implement OnRegistSelectedListener, which RegistAdapter uses for row clicks. onCreate reads the
 * mode, sets the action bar title and a custom city view, and takes the city from the stored
 * location. buildRequestParams turns the city, keyword, mode and login state into the POST arrays
 * for each page. A submitted search stores the keyword and reloads.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SearchView.OnQueryTextListener;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.inputmethod.InputMethodManager;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.RegistBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * <p>
 * 医院医生挂号页面
 * 
 */
public final class RegistListFragment extends
		BaseListFragment<RegistBean> implements OnQueryTextListener {

	private ProgressDialog progressDialog;

	@Override
	public final ProgressDialog createProgressDialog() {
		// Kept in a field so the created dialog stays reachable from this fragment.
		progressDialog = new ProgressDialog(getActivity());
		return progressDialog;
	}

	OnRegistSelectedListener listener;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		// Attaching to any other activity throws, so the listener is never null once attached.
		if (activity instanceof OnRegistSelectedListener) {
			listener = (OnRegistSelectedListener) activity;
		} else {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}
	}

	/**
	 * Default city, replaced in onCreate from the stored location.
	 */
	String city = "济南";
	/**
	 * Static, so all instances share it; the last onCreate to run sets it.
	 */
	private static MyLocationBean location;
	/**
	 * Empty until a search is submitted; it is sent as "name" only in registration mode.
	 */
	private String keyword = "";
	private String loginState;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Missing key means registration mode; getArguments must not be null.
		registMode = getArguments().getBoolean("isRegist",
				true);

		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setDisplayShowTitleEnabled(true);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);

		if (!registMode) {
			((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(
					getResources().getString(R.string.chufang));
		} else {
			((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(
					getResources().getString(R.string.didian_huli_guahao));
		}

		location = MyLocationBean.getLocation(getActivity());
		// City comes from the stored location passed through MyLocationBean.getCityCheck.
		city = MyLocationBean.getCityCheck(location.getCity());
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
						| Gravity.CENTER_VERTICAL);
		lp.setMargins(0, 0, (int)getResources().getDimension(R.dimen.list_space_vertical), 0);

		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setCustomView(
						getActivity().getLayoutInflater().inflate(
								R.layout.toolbar_spinner_fragment_regist, null),
						lp);
		((ActionBarActivity) getActivity()).getSupportActionBar()
				.setDisplayShowCustomEnabled(true);

		// Looked up on the activity after the custom view is installed, since the city control
		// lives in that custom view.
		getActivity().findViewById(R.id.city)
				.setOnClickListener(new RegistCityPopupClickListener(this));
		inputMethodManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}


	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.regist_menu, menu);
		((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search))).setOnQueryTextListener(this);
	}

	@Override
	protected final void loadArguments() {
		adapter = new RegistAdapter(this, getActivity());
	}

	InputMethodManager inputMethodManager = null;

	@Override
	protected final String[][] buildRequestParams(int startIndex) {

		UserBean user = UserBean.getUserInfoToPreference(getActivity());
		// Logged in means a USERID that is neither null nor the literal text "null"; sent as
		// "biaoshi" with "1" or "0".
		if (user.getUSERID() != null && !user.getUSERID().equals("null")) {
			loginState = "1";
		} else {
			loginState = "0";
		}

		if (registMode) {
			// With startIndex -1 no startIndex parameter is sent; otherwise it is sent one higher,
			// so 19 becomes "20".
			if (startIndex == -1) {
				return new String[][] {
						{
								"http://server.example:8080/safetyServer/guahao_selguahaoByName",
								},
						{ "city", "name",
								"status", "biaoshi" },
						{ city, keyword, "1", loginState } };
			} else {
				return new String[][] {
						{
								"http://server.example:8080/safetyServer/guahao_selguahaoByName",
								},
						{ "startIndex",
								"city",
								"name",
								"status", "biaoshi" },
						{ String.valueOf(startIndex + 1), city, keyword, "1",
								loginState } };
			}
		} else {
			// Non-registration mode sends status "2" and no name, so the search keyword does not
			// filter these results.
			if (startIndex == -1) {
				return new String[][] {
						{
								"http://server.example:8080/safetyServer/guahao_selguahaoByName",
								},
						{ "city",
								"status", "biaoshi" },
						{ city, "2", loginState } };
			} else {
				return new String[][] {
						{
							"http://server.example:8080/safetyServer/guahao_selguahaoByName",
								},
						{ "startIndex",
								"city",
								"status", "biaoshi" },
						{ String.valueOf(startIndex + 1), city, "2",
								loginState } };
			}
		}
	}

	@Override
	protected final Class<?> getItemClass() {
		return RegistBean.class;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		// Toggles the soft keyboard away before reloading.
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		keyword = query;
		// reload fetches again with the new keyword in the request.
		reload();
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		// Returning false leaves typing to the SearchView; filtering happens only on submit.
		return false;
	}

	private boolean registMode = true;

	@Override
	protected final void onViewsReady() {
		int padding = getResources().getDimensionPixelSize(R.dimen.list_padding);
		int verticalSpace = getResources().getDimensionPixelSize(R.dimen.list_space_vertical);
		// With no divider drawable, the divider height acts as a blank gap equal to the list
		// padding.
		listView.setDivider(null);
		listView.setDividerHeight(padding);
		listView.setPadding(padding, verticalSpace, padding, verticalSpace);
	}
}
