/*
 * Validates and submits the order evaluation form of OrderEvaluationFragment. An empty evaluation
 * text marks the input with an error and sends nothing. Otherwise the order number, user id, text,
 * satisfaction type and score go as body parameters, plus an image file when a path is set, and
 * EvaluationPoster posts them.
 */
package com.ixrorix.pasd.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;

/**
 * 评价单击事件
 */
final class SubmitClickListener implements View.OnClickListener {
	/**
	 * 外部类对象
	 */
	final OrderEvaluationFragment fragment;

	/**
	 * 构造方法
	 * 
	 * @param fragment
	 *            外部类对象
	 */
	SubmitClickListener(OrderEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (TextUtils.isEmpty(fragment.evaluation)) {
			fragment.evaluationInput.setError("请填写评价内容");
			fragment.evaluationInput.requestFocus();
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("orderNo",
					fragment.order.getOrderNo());
			params.addBodyParameter("uid",
					fragment.user.getUSERID());
			params.addBodyParameter("evaluation", fragment.evaluation);
			params.addBodyParameter("satisfaction",
					String.valueOf(fragment.serviceType));
			params.addBodyParameter("pingfen", String.valueOf(fragment.score));
			// Null and empty paths both skip the image, so the form is posted without a file.
			if (!"".equals(fragment.imagePath)
					&& fragment.imagePath != null) {
				params.addBodyParameter("avatar", new File(fragment.imagePath));
			}
			new EvaluationPoster(
					fragment,
					"http://server.example:8080/safetyServer/examines_updateExaminesByorderId",
					params);
		}
	}
}
