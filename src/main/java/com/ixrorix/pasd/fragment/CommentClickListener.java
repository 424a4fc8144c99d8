/*
 * Starts CommentActivity in posting mode for one order, passing the order converted by
 * wrappToMyGoodOrderBean. The request goes through the list fragment with code 2, which
 * MyOnlineShoppingOrdersFragment.onActivityResult matches to reload the list on RESULT_OK.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.CommentActivity;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;

/**
 * 发表评论点击事件监听器
 */
final class CommentClickListener implements View.OnClickListener {
	
	final OrderAdapter adapter;
	private final OnlineShoppingOrderBean bean;

	CommentClickListener(OrderAdapter adapter, OnlineShoppingOrderBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(),
				CommentActivity.class);
		intent.putExtra("bean", bean.wrappToMyGoodOrderBean());
		intent.putExtra("isPost", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		adapter.fragment.startActivityForResult(intent, 2);
	}
}
