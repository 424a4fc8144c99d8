/*
 * Base for paged, server-backed lists shown in an XListView. Subclasses supply request parameters,
 * the item class, the progress dialog and their arguments. They must also set adapter before
 * onCreateView reaches setAdapter, for example in loadArguments or onViewsReady. refresh and
 * loadMore each start an HttpPostThread with this fragment's ListResponseHandler, passing 0 or 1,
 * the same codes the handler reads from msg.what to replace or append items. The handler then
 * updates pageNumber, readyToLoad, load-more and the loading, empty or retry state through
 * setViewState.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.network.HttpPostThread;
import com.ixrorix.pasd.widget.XListView;
import com.ixrorix.pasd.widget.XListViewListener;

/**
 * 一个封装了列表相关操作的基础片段
 * 
 * @param <T>
 *            列表中的元素类型
 */
public abstract class BaseListFragment<T extends BaseBean> extends Fragment
		implements XListViewListener {

	/**
	 * 显示列表的组件
	 */
	protected XListView listView;
	/**
	 * 显示空数据提示的文本控件
	 */
	protected TextView emptyText;
	/**
	 * 一个显示"点击重试"字样的重试按钮
	 */
	protected Button retryButton;
	/**
	 * 列表的适配器
	 */
	public GenericListAdapter<T> adapter;
	/**
	 * 列表分页的当前页码,默认为第一页
	 */
	protected int pageNumber = 0;
	/**
	 * 是否可以加载更多
	 */
	protected boolean hasMore = true;
	/**
	 * Each list fragment instance keeps its own page number and load flag.
	 */
	protected int currentPosition = 0;
	/**
	 * 对话框
	 */
	private ProgressDialog progressDialog;
	/**
	 * 是否准备好从服务器请求更多数据
	 */
	protected boolean readyToLoad = true;
	/**
	 * 处理服务器响应的处理器
	 */
	protected Handler handler = new ListResponseHandler(this);
	/**
	 * 根视图
	 */
	protected View rootView;
	/**
	 * 列表的表头视图
	 */
	protected View headerView;

	public static void resetHeader() {
		
	}

	/**
	 * 手动刷新列表
	 */
	@Override
	public final void onRefresh() {
		refresh();
	}

	public final void refresh() {
		// -1 marks a refresh request; on success the handler resets pageNumber to 0.
		String[][] params = this.buildRequestParams(-1);
		// 更新对话框显示并显示对话框
		if (this.progressDialog == null) {
			this.progressDialog = this.createProgressDialog();
			this.progressDialog.setMessage("正在请求数据...");
		}
		this.progressDialog.show();
		// 发送post请求
		new HttpPostThread(this.getActivity(), this.handler, params, "status", 0)
				.start();
	}

	public void onStatusReceived(String status) {}

	/**
	 * 构造请求参数:
	 * 
	 * @param pageNumber
	 *            列表页码，对于下拉刷新请求以及首次请求都置-1，对于加载更多请求则置当前页码
	 * @return 请求参数的二维数组，格式为：
	 *         {['params1', 'value1'],['params2', 'value2'],['params3','value3']...}
	 */
	protected abstract String[][] buildRequestParams(int pageNumber);

	/**
	 * 在onCreate时由子类完成初始化
	 */
	protected abstract void loadArguments();

	/**
	 * 获取列表中的元素的类型
	 */
	protected abstract Class<?> getItemClass();

	/**
	 * 设置当前界面的状态
	 * 
	 * @param state
	 *            0表示正在请求数据,1表示数据请求完毕,2表示数据请求失败
	 */
	public final void setViewState(int state) {
		// progressDialog must already exist, since only refresh and loadMore create it. Case 2
		// makes the retry button the list's empty view, so it appears only when no items are
		// shown.
		switch (state) {
		// 正在请求数据
		case 0:
			this.progressDialog.show();
			this.emptyText.setVisibility(View.GONE);
			this.retryButton.setVisibility(View.GONE);
			break;
		// 数据请求成功
		case 1:
			this.progressDialog.dismiss();
			this.retryButton.setVisibility(View.GONE);
			showEmptyView();
			break;
		// 数据请求失败
		case 2:
			this.progressDialog.dismiss();
			this.emptyText.setVisibility(View.GONE);
			this.listView.setEmptyView(this.retryButton);
			break;
		}
	}

	/**
	 * 加载更多项目
	 */
	@Override
	public final void onLoadMore() {
		loadMore();
	}

	public final void loadMore() {
		if (readyToLoad) {
			// readyToLoad stays false until ListResponseHandler sets it back, so repeated
			// load-more gestures cannot send a second request while one is pending.
			readyToLoad = !readyToLoad;
			// A refresh response sets pageNumber to 0, and each non-empty page adds one. So after
			// a refresh the first load-more sends 0 and the next sends 1.
			String[][] params = this.buildRequestParams(pageNumber);
			// 更新对话框显示并显示对话框
			if (this.progressDialog == null) {
				this.progressDialog = this.createProgressDialog();
				this.progressDialog.setMessage("正在请求数据...");
			}
			this.progressDialog.show();
			new HttpPostThread(this.getActivity(), this.handler, params,
					"status", 1).start();
		}
	}

	/**
	 * 当子类在onCreateView内初始化并加载好自身的控件后，可以调用此方法来执行一些相关的配置
	 */
	protected void onViewsReady() {
	}

	/**
	 * 创建一个进度对话框
	 * 
	 * @return 进度对话框
	 */
	protected abstract ProgressDialog createProgressDialog();

	/**
	 * Subclasses can override this to place the empty hint elsewhere; setViewState(1) calls it.
	 */
	protected void showEmptyView() {
		listView.setEmptyView(emptyText);
	}

	/**
	 * 手动重新加载整个列表
	 */
	public final void reload() {
		// 清空列表的所有项目
		adapter.getItems().clear();
		// 通知开始重新加载
		this.setViewState(0);
		// 发送请求
		this.refresh();
	}

	/**
	 * 用于存储显示尺寸信息
	 */
	protected DisplayMetrics displayMetrics;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 保存列表的显示尺寸信息
		displayMetrics = new DisplayMetrics();
		// Screen metrics are captured on each attach so subclasses can read displayMetrics.
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 加载列表的布局
		this.rootView = inflater.inflate(R.layout.base_list_fragment, container,
				false);
		// 初始化控件
		this.listView = (XListView) rootView.findViewById(R.id.base_list_list);
		this.listView.setXListViewListener(this);
		// Load-more stays off until a refresh response returns at least 10 items.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(true);
		this.emptyText = (TextView) rootView.findViewById(R.id.base_list_empty);
		this.retryButton = (Button) rootView
				.findViewById(R.id.base_list_retry_button);
		this.retryButton.setOnClickListener(new RetryClickListener(this));
		// 通知子类控件加载完毕
		this.onViewsReady();
		// 注册列表适配器
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(adapter);
		// Items already in the adapter are shown without a new request; only an empty adapter
		// triggers refresh.
		adapter.refresh();
		if (this.adapter.getItems().size() == 0) {
			// 刷新列表
			this.refresh();
		}
		return rootView;
	}
}
