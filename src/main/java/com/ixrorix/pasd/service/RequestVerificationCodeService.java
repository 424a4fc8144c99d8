/*
 * Fire-and-forget: the reply from user_sendCode is discarded, so nothing here reports success or
 * failure, and the "mobile" extra is sent as given.
 */
package com.ixrorix.pasd.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixrorix.pasd.bean.BaseBean;

/**
 * Asks the server to send an SMS code to "mobile".
 */
public class RequestVerificationCodeService extends IntentService {
	public RequestVerificationCodeService() {
		super("RequestVerificationCodeService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		BaseBean.postRequest(new String[][] { { BaseBean.BASE_URL + "safetyServer/user_sendCode" }, { "mobile" },
				{ intent.getStringExtra("mobile") } });
	}
}
