/*
 * Lists promotions for the signed-in user in pages through the BaseListFragment hooks. onAttach
 * reads the user and shows a loading dialog, and loadArguments dismisses it before it creates the
 * adapter, so loadArguments relies on onAttach having run first. Each request is a three-row
 * array: the address, the parameter names, and their values in the same order.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BannerBean;
import com.ixrorix.pasd.bean.UserBean;

public class BannerListFragment extends BaseListFragment<BannerBean> {
	/**
	 * Set in onAttach; buildRequestParams reads its user id, so requests are only valid after
	 * attach.
	 */
	UserBean user;

	private ProgressDialog loadingDialog;

	@Override
	protected final String[][] buildRequestParams(int pageNumber) {
		// Both pages use the same endpoint. Later pages add startIndex pageNumber + 1.
		return pageNumber == -1 ? new String[][] {
				{ "http://server.example:8080/safetyServer/other_selPromotions" },
				{ "uid" }, { user.getUSERID() } }
				: new String[][] {
						{ "http://server.example:8080/safetyServer/other_selPromotions" },
						{ "startIndex", "uid" },
						{ String.valueOf(pageNumber + 1), user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		loadingDialog.dismiss();
		adapter = new BannerAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return BannerBean.class;
	}

	@Override
	protected final void onViewsReady() {
		int dividerHeight = getResources().getDimensionPixelSize(
				R.dimen.activity_margin);
		int padding = getResources().getDimensionPixelSize(
				R.dimen.activity_vertical_margin);
		listView.setDivider(null);
		// Must come after setDivider(null), which resets the height to zero; the height then stays
		// as plain space between rows.
		listView.setDividerHeight(dividerHeight);
		listView.setPadding(dividerHeight, padding, dividerHeight, padding);
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		user = UserBean.getUserInfoToPreference(activity);
		((BaseActivity) activity).getSupportActionBar().setTitle("精彩活动");

		loadingDialog = new ProgressDialog(getActivity());
		loadingDialog.setMessage("正在请求数据...");
		loadingDialog.show();
	}
}
