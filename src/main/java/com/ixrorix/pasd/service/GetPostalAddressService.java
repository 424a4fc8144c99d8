/*
 * Uses the stored USERID and a DbUtils on the application context. For action 3 the server delete
 * must succeed before the local default is dropped and refetched; a failed delete returns early
 * and keeps local data as it was. Any other action goes straight to the refetch, and exceptions
 * are only logged.
 */
package com.ixrorix.pasd.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.UserBean;
import com.lidroid.xutils.DbUtils;

/**
 * action 0: loads the user's default postal address into the local DB. action 3: deletes
 * "address" on the server, then reloads the default, which may have been that one.
 */
public class GetPostalAddressService extends IntentService {
	public GetPostalAddressService() {
		super("GetPostalAddressService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String uid = UserBean.getUserInfoToPreference(this).getUSERID();
		DbUtils db = DbUtils.create(getApplicationContext());
		try {
			if (intent.getIntExtra("action", 0) == 3) {
				AddressBean address = (AddressBean) intent.getSerializableExtra("address");
				if (!AddressBean.deleteAddress(uid, address.getId()))
					return;
				AddressBean.deleteDefaultAdress(db);
			}
			AddressBean.RequsetDefaultAddress(uid, this, db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
