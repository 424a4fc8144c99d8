/*
 * Shows a progress dialog, saves the address in the background through AddressBean, then dismisses
 * the dialog and hands the result to AddAddressFragment.onSaved.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.AddressBean;

import org.json.JSONException;

/**
 * Sends the address form: a new address is added, an edited one updated.
 */
final class SaveAddressTask extends AsyncTask<AddressBean, Void, AddressBean> {
	final AddAddressFragment fragment;

	SaveAddressTask(AddAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		// The last two arguments make the dialog indeterminate and non-cancelable, so the user
		// cannot close it before the save ends.
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, "提交中...", true, false);
	}

	@Override
	protected AddressBean doInBackground(AddressBean... address) {
		String uid = fragment.user.getUSERID();
		try {
			// action 1 selects an update and any other value adds a new address; only the first
			// argument is used.
			return fragment.action == 1 ? AddressBean.updateAddress(uid, address[0]) : AddressBean.addAddress(uid, address[0]);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse failure onSaved receives null.
			return null;
		}
	}

	@Override
	protected void onPostExecute(AddressBean saved) {
		fragment.progressDialog.dismiss();
		fragment.onSaved(saved);
	}
}
