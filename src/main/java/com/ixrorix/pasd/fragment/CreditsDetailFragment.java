/*
 * Pages through the signed-in user's credit records, drawn by CreditsDetailAdapter. onAttach loads
 * the user from preferences and sets the title, and buildRequestParams depends on that user, so
 * requests are only valid after attach. onViewsReady styles the list and adds a header layout
 * above the records.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.CreditsDetailBean;
import com.ixrorix.pasd.bean.UserBean;

public class CreditsDetailFragment extends
		BaseListFragment<CreditsDetailBean> {
	private UserBean user;

	@Override
	protected final String[][] buildRequestParams(int pageNumber) {
		// Both pages use the same endpoint. Later pages add startIndex pageNumber + 1, so pageNumber 0 sends
		// "1".
		return pageNumber == -1 ? new String[][] {
				{ "http://server.example:8080/safetyServer/user_selUserIntegRecord" },
				{ "uid" }, { user.getUSERID() } }
				: new String[][] {
						{ "http://server.example:8080/safetyServer/user_selUserIntegRecord" },
						{ "startIndex", "uid" },
						{ String.valueOf(pageNumber + 1), user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		adapter = new CreditsDetailAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return CreditsDetailBean.class;
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		// Must follow setDivider(null), which resets the height. This value and the padding are
		// raw pixels, not scaled by density.
		listView.setDividerHeight(20);
		listView.setPadding(20, 10, 20, 10);
		View header = getActivity().getLayoutInflater().inflate(
				R.layout.creditsdetail_header, null);
		// The header takes list position 0, so item positions passed to list callbacks are shifted
		// by one.
		listView.addHeaderView(header);
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		user = UserBean.getUserInfoToPreference(activity);
		((BaseActivity) activity).getSupportActionBar().setTitle("积分详情");
	}
}
