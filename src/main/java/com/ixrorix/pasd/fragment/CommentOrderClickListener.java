/*
 * Opens CommentActivity for one goods order, passing the whole order bean as the bean extra.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.CommentActivity;
import com.ixrorix.pasd.bean.MyGoodOrderBean;

final class CommentOrderClickListener implements View.OnClickListener {
	/** 我的商品订单项的bean对象 */
	private final MyGoodOrderBean order;
	
	final GoodOrderAdapter adapter;
	
	/**
	 * 构造函数
	 * 
	 * @param order 我的商品订单项的bean对象
	 */
	CommentOrderClickListener(GoodOrderAdapter adapter, MyGoodOrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.adapter.fragment.getActivity(), CommentActivity.class);
		intent.putExtra("bean", order);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The answer returns to the fragment's onActivityResult under request code 2, the same
		// code MyHealthOrderFragment uses to reload after a comment.
		this.adapter.fragment.startActivityForResult(intent, 2);
	}
}
