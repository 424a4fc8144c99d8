/*
 * Lists the signed-in user's online shopping orders using BaseListFragment's loading and paging.
 * onAttach reads the user, buildRequestParams puts that user's id in each request, and
 * loadArguments supplies an OrderAdapter. A comment posted from a row returns here with request
 * code 2 and reloads the list.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * 我的网购订单列表界面
 */
public class MyOnlineShoppingOrdersFragment extends BaseListFragment<OnlineShoppingOrderBean> {
	/**
	 * Read from preferences in onAttach, which Android calls before onCreate.
	 */
	public UserBean user;
	
	@Override
	protected void onViewsReady() {
		listView.setDivider(null);
		// Converts dp to pixels, so density 2.0 gives a 16 px gap between rows and 8 px padding on
		// each side.
		listView.setDividerHeight((int) (8 * displayMetrics.density));
		listView.setPadding((int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density),
				(int) (4 * displayMetrics.density));
	}

	@Override  
	protected Class<?> getItemClass() {
		return OnlineShoppingOrderBean.class;
	}

	@Override
	protected String[][] buildRequestParams(int startIndex) {
		String[][] params;
		// -1 requests the first page with no startIndex parameter; otherwise the following index
		// is sent, so 9 becomes "10".
		if (startIndex == -1) {
			params = new String[][] {
					{ "http://server.example:8080/safetyServer/onlineshopping_selUserOnlineGoodOrders" },
					{ "uid" }, { user.getUSERID() } };
		} else {
			params = new String[][] {
					{ "http://server.example:8080/safetyServer/onlineshopping_selUserOnlineGoodOrders" },
					{ "startIndex", "uid" },
					{ String.valueOf(startIndex + 1), user.getUSERID() } };
		}
		return params;
	}

	@Override
	protected void loadArguments() {
		adapter = new OrderAdapter(this, getActivity());
	}

	@Override
	protected ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseActivity activity = (BaseActivity) getActivity();
		activity.getSupportActionBar().setTitle("我的网购");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Code 2 matches the request that CommentClickListener starts through this fragment.
		case 2:
			// 保存评价之后刷新界面
			if (resultCode == Activity.RESULT_OK)
				reload();
			break;
		default:
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		user = UserBean.getUserInfoToPreference(getActivity());
	}
}
