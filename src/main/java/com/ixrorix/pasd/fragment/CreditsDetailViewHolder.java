package com.ixrorix.pasd.fragment;

import android.widget.TextView;

/**
 * Child views of one credit record row, kept in the row's tag for reuse.
 */
final class CreditsDetailViewHolder {

	/**
	 * 积分描述id
	 */
	TextView descView;

	/**
	 * 积分内容
	 */
	TextView integralView;

	/**
	 * 时间
	 */
	TextView timeView;

	/**
	 * 外部类
	 */
	final CreditsDetailAdapter adapter;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            外部类
	 */
	CreditsDetailViewHolder(CreditsDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
