/*
 * Shows the current user's health orders in a paged list and handles the results of the scan and
 * comment screens started from its rows. The user is read from preferences in onAttach, and its id
 * goes into every list and cancel request. The fragment holds the state its helper classes share:
 * the adapter, the selected order, the pay and cancel tasks, and one taskDialog field. A
 * successful scan starts PayHealthOrderTask, whose success dialog is styled with highlightText.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MyHealthOrderBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;

/**
 * <p>
 * This is the fragment to display the orders for health goods.
 * </p>
 */
public class MyHealthOrderFragment extends BaseListFragment<MyHealthOrderBean> {
	
	/** 当前用户 */
	public UserBean user;
	/** 当前选择的订单 */
	MyHealthOrderBean selectedOrder;
	/** 支付任务 */
	PayHealthOrderTask payTask = null;
	/** 取消任务 */
	CancelHealthOrderTask cancelTask = null;
	/**
	 * Only one task dialog is tracked: each task assigns it in onPreExecute and dismisses whatever
	 * it holds when that task ends.
	 */
	ProgressDialog taskDialog = null;
	
	/**
	 * 高亮显示对话框中的文本
	 * 
	 * @param text 需要显示的文本
	 * @param prefixLength 不高亮显示的前缀的长度
	 * @param target 需要显示文本的文本框
	 */
	final void highlightText(String text, int prefixLength, TextView target) {
		// The colour runs from prefixLength to the end, so a label prefix stays plain; with
		// prefixLength 6 on a 20-character string, characters 6 to 19 are coloured.
		SpannableString styledText = new SpannableString(text);
		styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_jifenbao)), 
				prefixLength, styledText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		target.setText(styledText);
	}
	
	/**
	 * A page of -1 asks without startIndex; any other page n sends startIndex n + 1, so page 0
	 * asks from index 1 and page 2 from index 3.
	 */
	@Override
	protected final String[][] buildRequestParams(int page) {
		// 不带起始索引
		if (-1 == page) return new String[][] {{"http://server.example:8080/safetyServer/jkyy_selJkOrderByUid"}, 
			{"uid"}, {user.getUSERID()}};
		
		// 从下一个索引开始加载
		return new String[][] {{"http://server.example:8080/safetyServer/jkyy_selJkOrderByUid"},
			{"startIndex", "uid"},
			{String.valueOf(page + 1), user.getUSERID()}};
	}

	@Override
	protected final Class<?> getItemClass() {
		return MyHealthOrderBean.class;
	}

	@Override
	protected final void loadArguments() {
		// The adapter gets this fragment, which its row listeners reach through adapter.fragment.
		adapter = new HealthOrderAdapter(this, getActivity());
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		// Sizes are in dp scaled by density: at a density of 2.0 the 8 dp divider is 16 px and the
		// 4 dp padding 8 px.
		listView.setDividerHeight((int) (4 * 2 * displayMetrics.density));
		listView.setOnItemClickListener(adapter);
		listView.setPadding((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
	}
	
	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 1 comes from ScanHealthOrderClickListener and code 2 from
		// CommentHealthOrderClickListener.
		switch (requestCode) {
		// this is the result from the camera
		case 1:
			// The scanner returns the order bean it was given; it becomes selectedOrder, whose id
			// the pay request sends and whose number and name the success dialog shows.
			if (Activity.RESULT_OK == resultCode) {
				// save the selected order
				selectedOrder = (MyHealthOrderBean) data.getSerializableExtra("bean");
				
				// get the result from the camera
				String result = data.getStringExtra("result");
				// Only one exact scan result is accepted; anything else, null included, shows an
				// error toast and stops.
				if (!"http://download.example/appdown/download?25".equals(result)) {
					ToastUtils.show(this.getActivity(), "非法二维码!", ToastUtils.POSITION.BOTTOM);
					return;
				}
				
				final String requestIdentity = result.substring(result.lastIndexOf("?") + 1, result.length());
				
				// to pay
				payTask = new PayHealthOrderTask(this);
				payTask.execute(new String[][][] {
						{{"http://server.example:8080/safetyServer/jkyy_updateJkOrder4Spend"}, 
							{"id"}, {selectedOrder.getId()}
						}
				});
			}
			break;
		case 2:
			if (Activity.RESULT_OK == resultCode) {
				// A RESULT_OK from the comment screen reloads the list from the server.
				reload();
			}
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The user is read again on every attach, so the user id in later requests matches the
		// stored preferences at that time.
		user = UserBean.getUserInfoToPreference(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle("我的健康");
	}
}
