/*
 * Handles the response to a comment upload for the comment fragment. Before the request it locks
 * the submit button and shows a progress dialog, and on success or failure it releases both. A
 * reply whose status is "0" closes the screen with an OK result and starts a credits refresh. Any
 * other status shows the server's description.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentCallback extends RequestCallBack<String> {
	final CommentUploader uploader;

	CommentCallback(CommentUploader uploader) {
		super();
		this.uploader = uploader;
	}

	/**
	 * Closes the dialog shown in onStart() and enables the button again; does nothing more when
	 * responseInfo.result is null.
	 */
	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		uploader.fragment.progressDialog.dismiss();
		uploader.fragment.submitButton.setEnabled(true);
		if (null != responseInfo.result) {
			try {
				JSONObject json = new JSONObject(responseInfo.result);
				// Status "0" means the comment was saved. A missing status field throws and ends
				// in the error toast below.
				if ("0".equals(json.getString("status"))) {
					Toast.makeText(uploader.fragment.getActivity(), "评论完成",
							Toast.LENGTH_SHORT).show();
					// RESULT_OK tells the caller the comment was saved.
					uploader.fragment.getActivity().setResult(Activity.RESULT_OK);
					// The refresh below still runs after finish(), since finish only schedules the
					// activity to close.
					uploader.fragment.getActivity().finish();
					// refresh the user's credits after commenting
					(new UserInfoTask(uploader.fragment))
							.execute(new String[][][] { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" },
									{ uploader.fragment.user.getUSERID() } } });
				}
				else {
					Toast.makeText(uploader.fragment.getActivity(),
							""+json.getString("desc"),
							Toast.LENGTH_SHORT).show();
				}
			}
			catch (JSONException e) {
				Toast.makeText(uploader.fragment.getActivity(), "出现错误",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		uploader.fragment.submitButton.setEnabled(false);
		// The dialog is indeterminate and cancelable, so the user can back out of it while the
		// request runs.
		uploader.fragment.progressDialog = ProgressDialog.show(
				uploader.fragment.getActivity(), null, "提交中...", true, true);
	}

	@Override
	public final void onFailure() {
		uploader.fragment.progressDialog.dismiss();
		uploader.fragment.submitButton.setEnabled(true);
		Toast
				.makeText(uploader.fragment.getActivity(), "出现错误",
						Toast.LENGTH_SHORT).show();
	}
}
