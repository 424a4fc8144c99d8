package com.ixrorix.pasd;

import android.view.View;

import com.ixrorix.pasd.util.ToastUtils;

import java.io.File;

/**
 * Builds the request for the current comment type and sends it. Types outside 0–2 send nothing.
 */
final class CommentSubmitListener implements android.view.View.OnClickListener {
	final CommentFragment fragment;
	private com.lidroid.xutils.http.d params;

	CommentSubmitListener(CommentFragment commentfragment) {
		super();
		fragment = commentfragment;
	}

	@Override
	public final void onClick(View view) {
		// Checked again here, in case the button was enabled before any text was entered.
		if (fragment.content.isEmpty()) {
			ToastUtils.show(fragment.getActivity(), "请填写评论内容。", ToastUtils.POSITION.BOTTOM);
		}else {
			switch (CommentActivity.commentType) {
			// Online goods order: id, pdesc, pingfen and satisfaction.
			case 0:
				params = new com.lidroid.xutils.http.d();
				params.a("id", fragment.order.getOrderNo());
				params.a("uid", fragment.user.getUSERID());
				params.a("pdesc", fragment.content);
				params.a("pingfen", String.valueOf(fragment.score));
				params.a("satisfaction", String.valueOf(fragment.satisfaction));
				// A photo is attached as "avatar" only when a path was picked.
				if (!"".equals(fragment.imagePath) && fragment.imagePath != null) {
					params.a("avatar", new File(fragment.imagePath));
				}
				new CommentUploader(
						fragment,
						"http://server.example:8080/safetyServer/onlineshopping_updateOnlineGoodOrder4Comment",
						params);
				break;
			// Service order: orderNo, desc, satisfaction and pingfen.
			case 1:
				params = new com.lidroid.xutils.http.d();
				params.a("orderNo", fragment.order.getOrderNo());
				params.a("uid", fragment.user.getUSERID());
				params.a("desc", fragment.content);
				params.a("satisfaction", String.valueOf(fragment.satisfaction));
				params.a("pingfen", String.valueOf(fragment.score));
				if (!"".equals(fragment.imagePath)	&& fragment.imagePath != null) {
					params.a("avatar", new File(fragment.imagePath));
				}
				new CommentUploader(fragment,
						"http://server.example:8080/safetyServer/user_updateOrder4Comment", params);
				break;
			// Type 2 sends pDescription and pPingfen, and no satisfaction.
			case 2:
				params = new com.lidroid.xutils.http.d();
				params.a("id", fragment.order.getOrderNo());
				params.a("uid", fragment.user.getUSERID());
				params.a("pDescription", fragment.content);
				params.a("pPingfen", String.valueOf(fragment.score));
				if (!"".equals(fragment.imagePath) && fragment.imagePath != null) {
					params.a("avatar", new File(fragment.imagePath));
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
