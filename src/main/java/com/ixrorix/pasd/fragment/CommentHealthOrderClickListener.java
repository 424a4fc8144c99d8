/*
 * Opens CommentActivity for a health order, using the goods order bean type as the carrier. Only
 * the order number field of that bean is filled, with the health order's id, and an isHealth extra
 * set to true goes with it.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.CommentActivity;
import com.ixrorix.pasd.bean.MyGoodOrderBean;
import com.ixrorix.pasd.bean.MyHealthOrderBean;

final class CommentHealthOrderClickListener implements View.OnClickListener {
	/** 我的健康订单项的bean对象 */
	private final MyHealthOrderBean order;
	
	final HealthOrderAdapter adapter;
	
	/**
	 * 构造函数
	 * 
	 * @param order 我的健康订单项的bean对象
	 */
	CommentHealthOrderClickListener(HealthOrderAdapter adapter, MyHealthOrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.adapter.fragment.getActivity(), CommentActivity.class);
		// 评价页接收商品订单bean，这里以订单id作为订单号传入
		MyGoodOrderBean tempOrder = new MyGoodOrderBean();
		tempOrder.setOrderNo(this.order.getId());
		intent.putExtra("bean", tempOrder);
		intent.putExtra("isHealth", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 2 makes MyHealthOrderFragment.onActivityResult reload the list when the
		// comment screen returns RESULT_OK.
		this.adapter.fragment.startActivityForResult(intent, 2);
	}
}
