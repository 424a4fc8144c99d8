package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentCallback extends com.lidroid.xutils.http.a.d<String> {
	final CommentUploader uploader;

	CommentCallback(CommentUploader commentuploader) {
		super();
		uploader = commentuploader;
	}

	/**
	 * Closes the dialog shown in b() and enables the button again; does nothing more when
	 * responseinfo.a is null.
	 */
	@Override
	public final void a(com.lidroid.xutils.http.f<String> responseinfo) {
		uploader.fragment.progressDialog.dismiss();
		uploader.fragment.submitButton.setEnabled(true);
		if (null != responseinfo.a) {
			try {
				JSONObject jsonobject = new JSONObject(responseinfo.a);
				if ("0".equals(jsonobject.getString("status"))) {
					Toast.makeText(uploader.fragment.getActivity(), "评论完成",
							Toast.LENGTH_SHORT).show();
					// -1 is RESULT_OK, which tells the caller the comment was saved.
					uploader.fragment.getActivity().setResult(-1);
					uploader.fragment.getActivity().finish();
					// refresh the user's credits after commenting
					(new UserInfoTask(uploader.fragment))
							.execute(new String[][][] { { { "http://server.example:8080/safetyServer/user_selUserById" }, { "uid" },
									{ uploader.fragment.user.getUSERID() } } });
				}
				else {
					Toast.makeText(uploader.fragment.getActivity(),
							""+jsonobject.getString("desc"),
							Toast.LENGTH_SHORT).show();
				}
			}
			catch (JSONException jsonexception) {
				Toast.makeText(uploader.fragment.getActivity(), "出现错误",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void b() {
		super.b();
		uploader.fragment.submitButton.setEnabled(false);
		uploader.fragment.progressDialog = ProgressDialog.show(
				uploader.fragment.getActivity(), null, "提交中...", true, true);
	}

	@Override
	public final void c() {
		uploader.fragment.progressDialog.dismiss();
		uploader.fragment.submitButton.setEnabled(true);
		Toast
				.makeText(uploader.fragment.getActivity(), "出现错误",
						Toast.LENGTH_SHORT).show();
	}
}
