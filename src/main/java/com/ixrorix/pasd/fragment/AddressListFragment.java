/*
 * Paged list of the signed-in user's addresses on top of BaseListFragment. This class supplies the
 * request parameters, the item type, the adapter and a progress dialog. The base class loads pages
 * and fills the list. The add menu item opens AddAddressFragment inside ActivitiesActivity, and a
 * successful result reloads the list.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * The user's postal addresses; a tapped one goes back as "bean". The menu adds one and an edit
 * (request 0) reloads the list.
 */
public class AddressListFragment extends BaseListFragment<AddressBean> {
	UserBean user;

	@Override
	protected final String[][] buildRequestParams(int page) {
		// Parameters come as three rows: URL, keys, values. Page -1 sends only the user id; any
		// other page sends a 1-based startIndex, so page 0 asks for "1".
		return page == -1 ? new String[][] { { AddressBean.GET_ADDRESS_LIST }, { "uid" }, { user.getUSERID() } }
				: new String[][] { { AddressBean.GET_ADDRESS_LIST }, { "startIndex", "uid" }, { String.valueOf(page + 1), user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		adapter = new AddressListAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return AddressBean.class;
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// buildRequestParams reads the user id from this bean, which is loaded once per creation.
		user = UserBean.getUserInfoToPreference(getActivity());
		setHasOptionsMenu(true);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle("收货地址");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.address_list, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.menu_add_address) {
			return super.onOptionsItemSelected(item);
		}
		Bundle args = new Bundle();
		args.putInt("action", 0);
		// Request code 0 ties the result to onActivityResult below; "action" 0 makes the form
		// start empty.
		startActivityForResult(new Intent(getActivity(), ActivitiesActivity.class)
				.putExtra("class", AddAddressFragment.class).putExtra("args", args), 0);
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			reload();
		}
	}
}
