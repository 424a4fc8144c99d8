/*
 * Pages through the signed-in user's messages, drawn by MessageAdapter, and keeps their read state
 * current through a MessageReadReceiver that listens for "refresh_data" broadcasts. The user is
 * loaded in onAttach before any request is built. The receiver is registered in onCreate and
 * unregistered in onDestroy on the same activity.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixrorix.pasd.bean.CommMsgBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * 消息列表
 */
public final class MessageListFragment extends
		BaseListFragment<CommMsgBean> {
	/**
	 * 用户信息
	 */
	private UserBean user;

	/**
	 * 消息已读广播接收者
	 */
	private MessageReadReceiver receiver;

	@Override
	public final void onStatusReceived(String status) {
		super.onStatusReceived(status);
		// Checked after the base handling, so a status of "5" ends with view state 1.
		if ("5".equals(status)) {
			setViewState(1);
		}
	}

	@Override
	protected final String[][] buildRequestParams(int pageNumber) {
		return pageNumber == -1 ? new String[][] {
				{ "http://server.example:8080//safetyServer/inter_selInterActions" }, { "uid" },
				{ user.getUSERID() } } : new String[][] {
				{ "http://server.example:8080/safetyServer/inter_selInterActions" }, { "startIndex", "uid" },
				{ String.valueOf(pageNumber + 1), user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		adapter = new MessageAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return CommMsgBean.class;
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		// An 8dp divider and 4dp padding, truncated to pixels: at density 1.5 that is 12 px and 6
		// px.
		listView.setDividerHeight((int) (8 * displayMetrics.density));
		listView.setPadding(
				(int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density));
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	protected final void showEmptyView() {
		super.showEmptyView();
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		user = UserBean.getUserInfoToPreference(activity);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = new MessageReadReceiver(this);
		getActivity().registerReceiver(receiver,
				new IntentFilter("refresh_data"));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the activity would keep the receiver
		// after this fragment is gone.
		getActivity().unregisterReceiver(receiver);
	}
}
