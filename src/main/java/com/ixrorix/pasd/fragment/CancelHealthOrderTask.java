/*
 * Cancels one health order in the background and updates the health order list with the outcome.
 * onPreExecute stores a cancelable progress dialog in the fragment's shared taskDialog field,
 * doInBackground posts the request table, and onPostExecute or onCancelled dismisses that dialog.
 * The row to drop is chosen by the position captured when the task was built, so at that index the
 * adapter's list should still hold this order when the answer arrives.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消订单任务
 */
final class CancelHealthOrderTask extends AsyncTask<String[][], Void, JSONObject> {
	int position; // 订单在列中的位置
	
	final MyHealthOrderFragment fragment;
	
	/**
	 * 构造函数
	 */
	public CancelHealthOrderTask(MyHealthOrderFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	protected JSONObject doInBackground(String[][]... params) {
		// Only the first request table is sent: its rows are the URL, the parameter names and the
		// matching values, as built by ConfirmCancelClickListener.
		return BaseBean.postRequest(params[0]);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// AsyncTask skips onPostExecute after a cancel, so the dialog has to be closed here as
		// well.
		fragment.taskDialog.dismiss();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		fragment.taskDialog.dismiss();
		try {
			// Status "0" removes the row. Any other status, or no answer, only toasts. A missing
			// status key only logs.
			if (result != null && "0".equals(result.getString("status"))) {
				Toast.makeText(fragment.getActivity(), "取消成功", Toast.LENGTH_SHORT).show();
				// Removing by index moves later rows up one place; notifyDataSetChanged then
				// rebinds the visible rows, so each gets a new cancel listener with its new
				// position.
				fragment.adapter.getItems().remove(position);
				fragment.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(fragment.getActivity(), "取消失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.taskDialog = ProgressDialog.show(fragment.getActivity(), null, "取消中...", true, true);
	}
}
