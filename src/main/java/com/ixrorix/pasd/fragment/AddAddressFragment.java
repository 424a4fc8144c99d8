/*
 * Form for one postal address. onCreate picks the bean to edit from the arguments, or a fresh one,
 * and onCreateView fills the fields from it. The area view opens a city picker whose result is
 * written back in onActivityResult. The save menu item copies the fields into the bean, validates
 * them and starts SaveAddressTask. The task reports through onSaved, which either shows a failure
 * toast or returns the server's copy to the calling activity and closes it.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * Adds (action 0) or edits (action 1, "bean") a postal address; the city comes from
 * CitySelectActivity. The saved address goes back as "bean".
 */
public class AddAddressFragment extends Fragment {
	int action;
	AddressBean address;
	UserBean user;
	ProgressDialog progressDialog;
	private EditText nameEdit, mobileEdit, addressEdit, zipEdit;
	private TextView areaView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = getArguments().getInt("action");
		// Any action other than 1 starts from an empty bean, so an add never touches a passed-in
		// address; for action 1 the "bean" argument is the object that gets edited and saved.
		address = action == 1 ? (AddressBean) getArguments().getSerializable("bean") : new AddressBean();
		user = UserBean.getUserInfoToPreference(getActivity());
		setHasOptionsMenu(true);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle(action == 1 ? "编辑地址" : "新增地址");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.add_addresss, container, false);
		nameEdit = (EditText) view.findViewById(R.id.name);
		mobileEdit = (EditText) view.findViewById(R.id.mobile);
		areaView = (TextView) view.findViewById(R.id.area);
		addressEdit = (EditText) view.findViewById(R.id.address);
		zipEdit = (EditText) view.findViewById(R.id.zip_code);
		areaView.setOnClickListener(new CitySelectClickListener(this));
		nameEdit.setText(address.getName());
		mobileEdit.setText(address.getMobile());
		areaView.setText(address.getArea());
		addressEdit.setText(address.getAddress());
		zipEdit.setText(address.getZipCode());
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The city picker's "address" separates province, city and district with tabs; removing
		// them turns "A\tB\tC" into "ABC" for display and saving.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			// "山东省\t城市\t区县"
			areaView.setText(data.getStringExtra("address").replace("\t", ""));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.address_add, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.menu_save_address) {
			return super.onOptionsItemSelected(item);
		}
		// Fields are copied into the bean before validation, so even a rejected save leaves the
		// bean holding the typed values.
		address.setName(nameEdit.getText().toString());
		address.setMobile(mobileEdit.getText().toString());
		address.setArea(areaView.getText().toString());
		address.setAddress(addressEdit.getText().toString());
		address.setZipCode(zipEdit.getText().toString());
		// Name, area and street address are required; the mobile is checked separately against the
		// check_phone pattern, and the zip code is never checked.
		if (TextUtils.isEmpty(address.getName()) || TextUtils.isEmpty(address.getArea()) || TextUtils.isEmpty(address.getAddress())) {
			((BaseActivity) getActivity()).showToast("请填写完整的地址信息");
		} else if (!address.getMobile().matches(getString(R.string.check_phone))) {
			// The error is marked on the field itself, and no task starts until the number
			// matches.
			mobileEdit.setError("请输入正确的手机号码");
		} else {
			new SaveAddressTask(this).execute(address);
		}
		// The save item is reported as handled whatever the outcome, so it never falls through to
		// other handlers.
		return true;
	}

	/** The server's copy of the saved address, or null when saving failed. */
	final void onSaved(AddressBean saved) {
		if (saved == null) {
			((BaseActivity) getActivity()).showToast("保存失败");
			return;
		}
		// The result carries the bean the task returned, not the local one, so the caller gets
		// whatever the server sent back.
		getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("bean", saved));
		getActivity().finish();
	}
}
