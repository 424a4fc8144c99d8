/*
 * Handles the xUtils reply to the handling-order submit from WzdbOrderConfirmActivity, closing its
 * progress dialog on every outcome.
 */
package com.ixrorix.pasd;

import android.content.Intent;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the handling-order submit: status "true" opens WzdbSucceedActivity with the order
 * number from "msg" and closes the confirmation; otherwise "msg" tells why.
 */
final class OrderSubmitCallback extends RequestCallBack<String> {
	final WzdbOrderConfirmActivity activity;

	OrderSubmitCallback(WzdbOrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			// Boolean.valueOf accepts "true" in any case; anything else counts as refused, and the
			// server's own "msg" is shown.
			if (Boolean.valueOf(json.getString("status"))) {
				activity.startActivity(new Intent(activity, WzdbSucceedActivity.class).putExtra("orderNo", json.getString("msg")));
				// Closing the confirmation means Back from the success screen does not return to
				// an already submitted order.
				activity.finish();
			} else {
				activity.showToast(json.getString("msg"));
			}
		} catch (JSONException e) {
			// A reply that is not the expected JSON gets the same retry toast as a network
			// failure.
			e.printStackTrace();
			activity.showToast("订单提交失败，请稍后重试");
		}
	}

	@Override
	public void onFailure() {
		activity.progressDialog.dismiss();
		activity.showToast("订单提交失败，请稍后重试");
	}
}
