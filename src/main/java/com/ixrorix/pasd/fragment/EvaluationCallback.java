/*
 * Handles the response to an evaluation POST sent by EvaluationPoster and reaches
 * OrderEvaluationFragment through that poster. onStart disables the submit button and shows a
 * cancelable progress dialog. onSuccess and onFailure both dismiss that dialog and re-enable the
 * button, so both assume onStart has already assigned the dialog.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class EvaluationCallback extends RequestCallBack<String> {
	/**
	 * 评论请求
	 */
	final EvaluationPoster request;

	EvaluationCallback(EvaluationPoster request) {
		this.request = request;
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		request.fragment.cancelEvaluationTasks();
		request.fragment.progressDialog.dismiss();
		request.fragment.submitButton.setEnabled(true);
		// A null response only resets the form. Otherwise a status of "0" shows the saved
		// evaluation with the rating as text, for example "4.0", and any other status shows the
		// server's desc text.
		if (responseInfo != null) {
			try {
				JSONObject result = new JSONObject(responseInfo.result);
				if ("0".equals(result.getString("status"))) {
					Toast.makeText(request.fragment.getActivity(), "评论完成",
							Toast.LENGTH_SHORT).show();
					request.fragment.showEvaluation(request.fragment.evaluation,
							String.valueOf(request.fragment.ratingBar.getRating()));
					if (request.fragment.listener != null)
						;
				} else {
					Toast.makeText(request.fragment.getActivity(), result.getString("desc"),
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Unparsable JSON or a missing key ends up here, with a generic error toast.
				e.printStackTrace();
				Toast.makeText(request.fragment.getActivity(), "出现错误", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		request.fragment.submitButton.setEnabled(false);
		request.fragment.progressDialog = ProgressDialog.show(request.fragment.getActivity(),
				null, "提交中...", true, true);
	}

	@Override
	public final void onFailure() {
		// as on an answer: the form is usable again
		request.fragment.progressDialog.dismiss();
		request.fragment.submitButton.setEnabled(true);
		Toast.makeText(request.fragment.getActivity(), "出现错误", Toast.LENGTH_SHORT).show();
	}
}
