/*
 * Turns the list reply into a loadOrders call on MyWzcxOrderActivity, reading the JSON text from
 * the "result" string in the message's data Bundle.
 */
package com.ixrorix.pasd;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * Reply of the handling-order list: status "true" hands the encrypted "msg" to loadOrders.
 */
final class OrderResultHandler extends Handler {
	final MyWzcxOrderActivity activity;

	OrderResultHandler(MyWzcxOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed before parsing, so the dialog closes even when the reply is bad.
		activity.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(msg.getData().getString("result"));
			// Boolean.valueOf ignores case; any other status leaves the list as it was, and a
			// missing field throws and is only printed.
			if (Boolean.valueOf(json.getString("status"))) {
				activity.loadOrders(json.getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
