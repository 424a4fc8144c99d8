/*
 * Reloads one order in the background for OrderDetailFragment. onPreExecute shows a progress
 * dialog, and finishing or cancelling clears loadTask and dismisses it. Status "0" parses "rs"
 * into the fragment's order and refills the views, any other status shows "desc", and JSON errors
 * show a failure toast.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情数据加载
 */
final class OrderLoadTask extends AsyncTask {

	final OrderDetailFragment fragment;

	OrderLoadTask(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] is the URL, names and values block built in OrderDetailFragment.onCreate.
		return BaseBean.postRequest(((String[][][]) params)[0]);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.loadTask = null;
		fragment.progressDialog.dismiss();
	}

	@Override
	protected void onPostExecute(Object result) {
		JSONObject json = (JSONObject) result;
		super.onPostExecute(json);
		fragment.loadTask = null;
		fragment.progressDialog.dismiss();
		// the user left the screen meanwhile: there is nothing to fill
		if (fragment.getActivity() == null) {
			return;
		}

		if (json != null) {
			try {
				String status = json.getString("status");
				if ("0".equals(status)) {
					fragment.order = JsonBeanParser.parse(json.getJSONObject("rs"),
							OnlineShoppingOrderBean.class);
					// fillViews rewrites every field, so the values taken from the list copy are
					// replaced.
					fragment.fillViews();
				} else {
					Toast.makeText(fragment.getActivity(),
							json.getString("desc"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				ToastUtils.show(fragment.getActivity(), "请求失败！",
						ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				null, "卖力的加载中...", true, true);
	}
}
