/*
 * Sends the comment when submit is tapped. The comment activity's static type chooses the endpoint
 * and the parameter names: types 0, 1 and 2 each go to their own server action, and any other
 * value sends nothing. An empty comment only shows a toast. The request starts as soon as a
 * CommentUploader is constructed.
 */
package com.ixrorix.pasd;

import android.view.View;

import com.ixrorix.pasd.util.ToastUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

final class CommentSubmitListener implements android.view.View.OnClickListener {
	final CommentFragment fragment;
	/**
	 * Rebuilt on each tap, so fields from an earlier request never carry over.
	 */
	private RequestParams params;

	CommentSubmitListener(CommentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Reads the fragment's content field, not the edit text itself.
		if (fragment.content.isEmpty()) {
			ToastUtils.show(fragment.getActivity(), "请填写评论内容。", ToastUtils.POSITION.BOTTOM);
		}else {
			switch (CommentActivity.commentType) {
			case 0:
				params = new RequestParams();
				params.addBodyParameter("id", fragment.order.getOrderNo());
				params.addBodyParameter("uid", fragment.user.getUSERID());
				params.addBodyParameter("pdesc", fragment.content);
				params.addBodyParameter("pingfen", String.valueOf(fragment.score));
				params.addBodyParameter("satisfaction", String.valueOf(fragment.satisfaction));
				// The picked image is attached as a file part only when a path was stored.
				if (!"".equals(fragment.imagePath) && fragment.imagePath != null) {
					params.addBodyParameter("avatar", new File(fragment.imagePath));
				}
				new CommentUploader(
						fragment,
						"http://server.example:8080/safetyServer/onlineshopping_updateOnlineGoodOrder4Comment",
						params);
				break;
			// Sends the same fields as type 0, but under the names orderNo and desc.
			case 1:
				params = new RequestParams();
				params.addBodyParameter("orderNo", fragment.order.getOrderNo());
				params.addBodyParameter("uid", fragment.user.getUSERID());
				params.addBodyParameter("desc", fragment.content);
				params.addBodyParameter("satisfaction", String.valueOf(fragment.satisfaction));
				params.addBodyParameter("pingfen", String.valueOf(fragment.score));
				if (!"".equals(fragment.imagePath)	&& fragment.imagePath != null) {
					params.addBodyParameter("avatar", new File(fragment.imagePath));
				}
				new CommentUploader(fragment,
						"http://server.example:8080/safetyServer/user_updateOrder4Comment", params);
				break;
			// Type 2 sends no satisfaction. It uses pDescription and pPingfen for the text and the
			// score.
			case 2:
				params = new RequestParams();
				params.addBodyParameter("id", fragment.order.getOrderNo());
				params.addBodyParameter("uid", fragment.user.getUSERID());
				params.addBodyParameter("pDescription", fragment.content);
				params.addBodyParameter("pPingfen", String.valueOf(fragment.score));
				if (!"".equals(fragment.imagePath) && fragment.imagePath != null) {
					params.addBodyParameter("avatar", new File(fragment.imagePath));
				}
				new CommentUploader(
						fragment,
						"http://server.example:8080/safetyServer/jkyy_updateJkOrder4Comment",
						params);
				break;
			}
		}
	}
}
