/*
 * Opens HelpPhoneActivity when the view it is attached to in CommunicationFragment is clicked, and
 * starts it from that fragment.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.HelpPhoneActivity;

/**
 * app互助电话单击事件
 */
final class HelpPhoneClickListener implements View.OnClickListener {
	/**
	 * 外部类对象
	 */
	final CommunicationFragment fragment;

	/**
	 * 构造方法
	 * 
	 * @param fragment
	 *            外部类对象
	 */
	HelpPhoneClickListener(CommunicationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Uses the fragment's activity as the context; no result is expected back.
		fragment.startActivity(new Intent(fragment.getActivity(),
				HelpPhoneActivity.class));
	}

}
