/*
 * Shows the signed-in user's orders on two swipeable pages, split by order status. onCreate builds
 * the tab bar and both list pages, shows a spinner, and starts one HTTP request for the user's id,
 * passing the handler to the task. loadOrders decrypts the returned text and parses it as a JSON
 * array of orders. It sorts each order into the pending or done list. It then binds each non-empty
 * list to a fresh adapter, or shows that page's empty text instead. The tabs and the pager are
 * wired through listener objects that are given this activity.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.BaseListAdapter;
import com.ixrorix.pasd.adapter.PagerViewAdapter;
import com.ixrorix.pasd.manager.SessionManager;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.bean.WzdbOrderBean;
import com.ixrorix.pasd.util.CryptoUtil;
import com.ixrorix.pasd.util.net.HttpRequestTask;
import com.ixrorix.pasd.widget.XListView;
import com.ixrorix.pasd.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWzcxOrderActivity extends BaseActivity implements
		XListViewListener {
	/**
	 * Orders are only appended here. loadOrders never clears these lists, so each call adds to
	 * what earlier calls loaded.
	 */
	List<WzdbOrderBean> pendingOrders = new ArrayList<WzdbOrderBean>();
	List<WzdbOrderBean> doneOrders = new ArrayList<WzdbOrderBean>();

	private List<View> pageViews;
	private TextView pendingEmpty, doneEmpty;
	private XListView pendingList, doneList;

	public BaseListAdapter<WzdbOrderBean> pendingAdapter,
			doneAdapter;

	TextView tabPending, tabDone;
	ViewPager viewPager;
	LinearLayout tabBar;
	public ProgressDialog progressDialog;

	private Handler handler = new OrderResultHandler(this);

	private void initTabs() {
		tabBar = (LinearLayout) findViewById(R.id.integral_tab);
		tabPending = (TextView) findViewById(R.id.integral_pending);
		tabDone = (TextView) findViewById(R.id.integral_done);
		// The index given to each tab listener matches the pager page built in initPages: 0 for
		// pending, 1 for done.
		tabPending.setOnClickListener(new OrderTabClickListener(this, 0));
		tabDone.setOnClickListener(new OrderTabClickListener(this, 1));
	}

	private void initPages() {

		LayoutInflater mInflater = getLayoutInflater();
		viewPager = (ViewPager) findViewById(R.id.order_pager);
		pageViews = new ArrayList<View>();
		// Both pages inflate the same layout, so they are told apart only by position: page 0
		// holds pending orders and page 1 holds done orders.
		pageViews.add(mInflater.inflate(R.layout.integral_item_layout, null));
		pageViews.add(mInflater.inflate(R.layout.integral_item_layout, null));

		pendingList = (XListView) pageViews.get(0).findViewById(R.id.listview);
		pendingEmpty = (TextView) pageViews.get(0).findViewById(R.id.empty);
		// Pull-to-refresh and load-more are off on both lists. All orders come from the single
		// request started in onCreate.
		pendingList.setPullLoadEnable(false);
		pendingList.setPullRefreshEnable(false);
		pendingList.setXListViewListener(this);

		doneList = (XListView) pageViews.get(1).findViewById(R.id.listview);
		doneEmpty = (TextView) pageViews.get(1).findViewById(R.id.empty);
		doneList.setPullLoadEnable(false);
		doneList.setPullRefreshEnable(false);
		doneList.setXListViewListener(this);

		viewPager.setAdapter(new PagerViewAdapter(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new OrderPageChangeListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzcxdb_order_layout);
		progressDialog = new ProgressDialog(MyWzcxOrderActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在请求数据...");
		// The tabs and pages must exist before the request starts, because loadOrders writes into
		// the page views and their empty texts.
		initTabs();
		initPages();
		progressDialog.show();
		// The request is laid out as rows: the address, then the parameter names, then the
		// matching values in the same order. Here there is one parameter, uid, paired with the
		// stored user id.
		String[][] mArray = {
				{ "http://api.example:8080/safetyServer/user_selWeiFaOrderInfo" },
				{ "uid" },
				{ UserBean.getUserInfoToPreference(this).getUSERID() } };
		HttpRequestTask task = new HttpRequestTask(this, handler, mArray,
				"status");
		task.start();
	}

	/**
	 * Takes the encrypted response text and fills both pages from it. A page whose list ends up
	 * empty shows its empty text instead of its list.
	 */
	public void loadOrders(String json) {

		JSONArray resultArray = new JSONArray();
		try {
			// The response is decrypted with the first 8 characters of the device key; a shorter
			// key throws and ends the load in the catch below.
			json = CryptoUtil.decrypt(json, SessionManager
							.getInstance().getImei()
							.substring(0, 8));
			resultArray = new JSONArray(json);
			for (int i = 0; i < resultArray.length(); i++) {
				JSONObject tempObj = resultArray.getJSONObject(i);
				WzdbOrderBean tempOrder = new WzdbOrderBean();
				// getString throws JSONException when a key is missing. The loop then stops,
				// orders parsed so far stay in the lists, no adapter is set, and the catch shows
				// both empty texts.
				tempOrder.setOrderId(tempObj.getString("orderId"));
				tempOrder.setOrderNo(tempObj.getString("orderNo"));
				tempOrder.setOrderStatus(tempObj.getString("orderStatus"));
				tempOrder.setWfJifenTotal(tempObj.getString("wfJifenTotal"));
				tempOrder.setWfNum(tempObj.getString("wfNum"));
				// Only an orderStatus of exactly "0" marks a pending order. Any other value, such
				// as "1" or "2", goes to the done list.
				if ("0".equals(tempObj.getString("orderStatus"))) {
					pendingOrders.add(tempOrder);
					
				} else {
					doneOrders.add(tempOrder);
					
				}
			}
			// Fresh adapters are built on every call and replace the public fields, even for a
			// page that stays empty.
			pendingAdapter = new PendingOrderAdapter(
					MyWzcxOrderActivity.this, MyWzcxOrderActivity.this);
			doneAdapter = new DoneOrderAdapter(MyWzcxOrderActivity.this,
					MyWzcxOrderActivity.this);
			if (pendingOrders.size() > 0) {
				pendingList.setVisibility(View.VISIBLE);
				pendingEmpty.setVisibility(View.GONE);

				pendingAdapter.setData(pendingOrders);

				pendingAdapter.notifyDataSetChanged();
				pendingList.setAdapter(pendingAdapter);

			} else {
				pendingList.setVisibility(View.GONE);
				pendingEmpty.setVisibility(View.VISIBLE);
			}
			if (doneOrders.size() > 0) {
				doneList.setVisibility(View.VISIBLE);
				doneEmpty.setVisibility(View.GONE);

				doneAdapter.setData(doneOrders);

				doneAdapter.notifyDataSetChanged();

				doneList.setAdapter(doneAdapter);
			} else {
				doneList.setVisibility(View.GONE);
				doneEmpty.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// Any failure is printed, and both pages show their empty text.
			e.printStackTrace();
			pendingEmpty.setVisibility(View.VISIBLE);
			doneEmpty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
	}

}
