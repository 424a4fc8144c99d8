/*
 * Shows AgentBean items for the host activity's city in a paged list. It gives BaseListFragment
 * the request parameters, item class, adapter, progress dialog and list styling that it calls for.
 * Each request carries the city, passed through MyLocationBean.getCityCheck, and the signed-in
 * user's id. Both values are read from the AgentListActivity held in activity.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.bean.AgentBean;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.fragment.BaseListFragment;

public final class AgentListFragment extends BaseListFragment<AgentBean> {

	/**
	 * Host activity, set by the constructor or by onAttach. buildRequestParams reads its city and
	 * user fields, so this must be set before any request is built.
	 */
	AgentListActivity activity;

	public AgentListFragment() {}

	AgentListFragment(AgentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the fragment is attached to any activity other
		// than AgentListActivity.
		this.activity = (AgentListActivity) activity;
	}

	@Override
	protected final String[][] buildRequestParams(int startIndex) {
		// Returns three rows: the endpoint, the parameter names and their values, in matching
		// order. A startIndex of -1 leaves out the startIndex parameter. Any other value is sent
		// plus one, so startIndex 0 sends "1".
		return startIndex == -1 ? new String[][] {
				{ "http://server.example:8080/safetyServer/nianshen_selNianshenByDistrictId" },
				{ "city", "uid" },
				{ MyLocationBean.getCityCheck(this.activity.city),
						"" + this.activity.user.getUSERID() } }
				: new String[][] {
						{ "http://server.example:8080/safetyServer/nianshen_selNianshenByDistrictId" },
						{ "startIndex", "city", "uid" },
						{ String.valueOf(startIndex + 1),
								MyLocationBean.getCityCheck(this.activity.city),
								"" + this.activity.user.getUSERID() } };
	}

	@Override
	protected final void loadArguments() {
		this.adapter = new AgentListAdapter(this, this.getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return AgentBean.class;
	}

	@Override
	protected final void onViewsReady() {
		this.listView.setDivider(null);
		// Dividers are replaced by an 8dp gap scaled by screen density; at density 2.0 the gap is
		// 8 * 2.0 = 16 pixels. The padding is 8dp at the sides and 4dp at the top and bottom.
		this.listView.setDividerHeight((int) (8 * this.displayMetrics.density));
		this.listView.setPadding((int) (8 * this.displayMetrics.density),
				(int) (4 * this.displayMetrics.density),
				(int) (8 * this.displayMetrics.density),
				(int) (4 * this.displayMetrics.density));
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(this.getActivity());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// emptyText and rootView are created by super.onCreateView, so this line must come after
		// that call.
		this.emptyText.setText("该地市暂未开通此服务");
		return this.rootView;
	}

}
