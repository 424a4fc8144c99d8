/*
 * Driving-order list on top of BaseListFragment. This class only supplies request parameters, the
 * item class, the adapter, row spacing and a progress dialog. The user is read before
 * super.onCreate, so it is ready if the base class builds a request during creation.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.bean.DriveOrderBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * The user's driving orders (我的代驾); a row opens DriveDetailActivity.
 */
public class DriveOrderFragment extends BaseListFragment<DriveOrderBean> {
	UserBean user;

	@Override
	protected final String[][] buildRequestParams(int page) {
		// Same three-row layout as the other lists: URL, keys, values, with startIndex as page +
		// 1.
		return page == -1 ? new String[][] { { DriveOrderBean.REQUSET_URL }, { "uid" }, { user.getUSERID() } }
				: new String[][] { { DriveOrderBean.REQUSET_URL }, { "startIndex", "uid" }, { String.valueOf(page + 1), user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		adapter = new DriveOrderAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return DriveOrderBean.class;
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		// Dividers become an 8 dp gap plus 4 dp padding, converted by density; at density 2.0 that
		// is 16 and 8 pixels.
		listView.setDividerHeight((int) (8 * displayMetrics.density));
		int pad = (int) (4 * displayMetrics.density);
		listView.setPadding(pad, pad, pad, pad);
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		user = UserBean.getUserInfoToPreference(getActivity());
		super.onCreate(savedInstanceState);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle("我的代驾");
	}
}
