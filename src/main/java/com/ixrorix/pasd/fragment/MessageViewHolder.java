/*
 * Holds the three views of one message row so MessageAdapter can reuse them through the row's tag
 * instead of looking them up again.
 */
package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
	/**
	 * 消息标题
	 */
	TextView titleView;
	/**
	 * 消息内容
	 */
	TextView contentView;
	/**
	 * 消息是否已读的指示点
	 */
	ImageView unreadDot;

	/**
	 * 外部类对象
	 */
	final MessageAdapter adapter;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            外部类对象
	 */
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
