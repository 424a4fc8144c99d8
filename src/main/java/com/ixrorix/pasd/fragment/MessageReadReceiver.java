/*
 * Receives a message in the broadcast's "entity" extra and marks the matching row in
 * MessageListFragment's adapter with the read value "2".
 */
package com.ixrorix.pasd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrorix.pasd.bean.CommMsgBean;

import java.util.List;

/**
 * 消息已读接收器
 */
final class MessageReadReceiver extends BroadcastReceiver {
	/**
	 * 消息列表
	 */
	final MessageListFragment fragment;

	/**
	 * 构造方法
	 * 
	 * @param fragment
	 *            外部类
	 */
	MessageReadReceiver(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		CommMsgBean bean = (CommMsgBean) intent
				.getSerializableExtra("entity");
		List<CommMsgBean> data = fragment.adapter
				.getItems();
		// Matches by id and stops at the first match; if no row matches, nothing changes and the
		// list is not redrawn.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getId().equals(bean.getId())) {
				data.get(i).setReaded("2");
				fragment.adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
