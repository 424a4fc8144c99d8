/*
 * Opens LeaveMsgActivity from CommunicationFragment when the view is clicked.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.LeaveMsgActivity;

/**
 * 留言单击事件
 */
final class LeaveMsgClickListener implements View.OnClickListener {
	/**
	 * 外部类对象
	 */
	final CommunicationFragment fragment;

	/**
	 * 构造方法
	 * 
	 * @param fragment
	 *            传入参数
	 */
	LeaveMsgClickListener(CommunicationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Started for a result with request code 0, so the outcome comes back to the fragment's
		// onActivityResult.
		fragment.startActivityForResult(new Intent(fragment.getActivity(),
				LeaveMsgActivity.class), 0);
	}

}
