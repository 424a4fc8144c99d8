/*
 * Posts an evaluation on a background thread through BaseBean.postRequest and updates
 * OrderEvaluationFragment's form on the UI thread, with the same response handling as
 * EvaluationCallback. No constructor sets the fragment field, so it must be assigned before
 * execute, because onPreExecute uses it at once.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交评价异步请求
 */
final class SubmitEvaluationTask extends AsyncTask<String[][], Void, JSONObject> {
	/**
	 * 外部类对象
	 */
	OrderEvaluationFragment fragment;

	@Override
	protected final JSONObject doInBackground(String[][]... params) {
		// Only the first parameter array is sent; any further ones are ignored.
		return BaseBean.postRequest(params[0]);
	}

	@Override
	protected final void onCancelled() {
		// A cancelled task releases the form as a finished one does, but shows no message.
		super.onCancelled();
		fragment.submitButton.setEnabled(true);
		fragment.cancelEvaluationTasks();
		fragment.progressDialog.dismiss();
	}

	@Override
	protected final void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		fragment.cancelEvaluationTasks();
		fragment.progressDialog.dismiss();
		fragment.submitButton.setEnabled(true);
		// A null result resets the form without a message.
		if (result != null) {
			try {
				if ("0".equals(result.getString("status"))) {
					Toast.makeText(fragment.getActivity(), "评论完成", Toast.LENGTH_SHORT).show();
					fragment.showEvaluation(fragment.evaluation,
							String.valueOf(fragment.ratingBar.getRating()));
					if (fragment.listener != null)
						;
				} else {
					Toast.makeText(fragment.getActivity(), result.getString("desc"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(fragment.getActivity(), "出现错误", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		fragment.submitButton.setEnabled(false);
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				null, "提交中...", true, true);
	}
}
