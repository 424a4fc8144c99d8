/*
 * Fetches the violations of one order, identified by the "orderId" extra, and lists them under a
 * header that shows the "orderNo" extra and their total points. onCreate sets up the views, then
 * starts an HttpRequestTask whose reply arrives in handler. A true status passes the "msg" string
 * to loadOrderList, which decrypts it with the first eight characters of the session IMEI, parses
 * a JSON array, fills orderList and the adapter, and toggles the empty view. Pull refresh and
 * load-more are turned off, so the two listener methods stay empty.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixrorix.pasd.manager.SessionManager;
import com.ixrorix.pasd.bean.WzdbOrderBean;
import com.ixrorix.pasd.util.CryptoUtil;
import com.ixrorix.pasd.util.net.HttpRequestTask;
import com.ixrorix.pasd.widget.XListView;
import com.ixrorix.pasd.widget.XListViewListener;
import com.ixrorix.pasd.adapter.WzdbOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详情
 * 
 */
public class WzdbOrderDetialActivity extends BaseActivity implements XListViewListener {

	private XListView listView;
	private View headerView;

	private TextView emptyView;
	private TextView orderNoView;
	private TextView totalPointsView;

	private WzdbOrderAdapter adapter;
	public ProgressDialog progressDialog;
	/**
	 * This list is only appended to, so each call of loadOrderList adds to the rows already held.
	 */
	private List<WzdbOrderBean> orderList = new ArrayList<WzdbOrderBean>();

	private String orderId = "";
	/**
	 * This is null when the extra is absent, and loadOrderList then leaves the header text unset.
	 */
	private String orderNo= "";
	

	/**
	 * 加载订单列表
	 * 
	 * @param jsonStr
	 */
	private void loadOrderList(String jsonStr) {
		JSONArray msgArray = new JSONArray();

		try {
			String private_key = SessionManager.getInstance().getImei();
			// The key is derived the same way as at submission. A decrypt failure or an IMEI
			// shorter than eight characters ends in the catch, which shows the empty view.
			String decryptData = CryptoUtil.decrypt(jsonStr, private_key.substring(0, 8));

			msgArray = new JSONArray(decryptData);

			int totalPoints = 0;
			for (int i = 0; i < msgArray.length(); i++) {
				JSONObject object = msgArray.getJSONObject(i);

				WzdbOrderBean bean = new WzdbOrderBean();
				bean.setWfms(object.getString("wfms"));
				bean.setWfTime(object.getString("wfTime"));
				bean.setWfJifen(object.getString("wfJifen"));
				bean.setWfMoney(object.getString("wfMoney"));
				bean.setWfAddress(object.getString("wfAddress"));

				// wfJifen must be an integer string, or the parse throws into the catch, leaving
				// the rows added so far without an adapter. For example, entries "3" and "6" give
				// a header total of 9.
				totalPoints += Integer.valueOf(object.getString("wfJifen"));
				orderList.add(bean);
			}
			
			if (orderNo != null && !orderNo.isEmpty()) {
				showOrderHeader(orderNo, totalPoints);
			}
			// An array that decrypts to [] shows the empty view instead of the list.
			if (orderList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}

			adapter = new WzdbOrderAdapter(this, orderList);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			// Any decrypt, parse or missing-field error hides the list in favour of the empty
			// view.
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	private void showOrderHeader(String orderNo, int totalPoints) {
		orderNoView.setText("订单号：" + orderNo);
		totalPointsView.setText("共计：" + totalPoints + "积分");
	}

	private void initViews() {
		emptyView = (TextView) findViewById(R.id.common_list_empty);
		listView = (XListView) findViewById(R.id.wzdb_order_detail_listview);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.wzdb_order_detail_header, null);
		orderNoView = (TextView) headerView.findViewById(R.id.wzdb_order_detail_no);
		totalPointsView = (TextView) headerView.findViewById(R.id.wzdb_order_detail_total_points);

		listView.addHeaderView(headerView);
	}

	/**
	 * handler : 处理异步请求回来的数据
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			String result = data.getString("result");
			JSONObject json = null;
			try {
				// A missing result makes the JSONObject constructor throw, and the catch swallows
				// it.
				json = new JSONObject(result);
				String status = json.getString("status");

				// Boolean.valueOf is true only for "true", ignoring case. Any other status leaves
				// the screen as it was, without showing the empty view.
				if (Boolean.valueOf(status)) {
					loadOrderList(json.getString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzdb_order_list);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在请求数据...");

		orderId = getIntent().getStringExtra("orderId");
		orderNo = getIntent().getStringExtra("orderNo");
		
		initViews();

		String url = "http://api.example:8080/safetyServer/user_selWeiFaByOrderIdInfo";
		String[] key = { "orderId" };
		String[] value = { orderId };

		// The request is passed as rows of URL, parameter names and parameter values, with names
		// and values matched by position.
		String[][] args = { { url }, key, value };
		HttpRequestTask task = new HttpRequestTask(this, handler, args, "status");
		task.start();

	}

}
