/*
 * Sends a goods order payment request and reports the outcome through GoodOrderFragment. The
 * fragment's taskDialog is shown before the request and dismissed after it, and payTask is cleared
 * whether the task finishes or is cancelled. Status "0" refreshes the list and asks the fragment
 * for its success dialog.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求任务
 */
final class PayRequestTask extends AsyncTask<String[][], Void, JSONObject> {
	
	final GoodOrderFragment fragment;
	
	/**
	 * 构造函数
	 */
	PayRequestTask(GoodOrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected JSONObject doInBackground(String[][]... args) {
		return BaseBean.postRequest(args[0]);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.payTask = null;
		fragment.taskDialog.dismiss();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		fragment.payTask = null;
		fragment.taskDialog.dismiss();
		
		String status, desc="";
		if (null != result)
			try {
				// desc is read before the status check, so an answer lacking desc fails even with
				// status "0"; a non-zero status shows no toast, only the failure dialog with desc.
				status = result.getString("status");
				desc = result.getString("desc");
				
				// 支付成功
				if ("0".equals(status)) {
					fragment.refresh();
					
					fragment.showPaySuccessDialog();
					return;
				}
			} catch (JSONException e) {
				ToastUtils.show(fragment.getActivity(), "请求失败！", ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		
		// 支付失败
		new AlertDialog.Builder(fragment.getActivity())
			.setTitle("支付失败！")
			.setMessage(desc)
			.setPositiveButton("确定", new PayFailedClickListener(this)).create().show();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.taskDialog = ProgressDialog.show(fragment.getActivity(), null, "支付中...", true, true);
	}
}
