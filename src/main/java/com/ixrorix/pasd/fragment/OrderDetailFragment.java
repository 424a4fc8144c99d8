/*
 * Shows one order's details. onCreate takes the order that OrderAdapter serialized under the
 * "bean" argument and starts OrderLoadTask with its id. onCreateView fills the views at once from
 * that list copy. The task later replaces order with the server's version and calls fillViews
 * again, and tapping the title opens the ordered goods through OpenGoodsListener.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;

/**
 * 订单详情
 */
public class OrderDetailFragment extends Fragment {

	OnlineShoppingOrderBean order;
	OrderLoadTask loadTask;
	ProgressDialog progressDialog; // 加载进度框

	private TextView titleView; // 商品标题
	private TextView numView; // 购买数量
	private TextView integrationView; // 订单总积分
	private TextView totalPointsView; // 总计积分
	private TextView nameView; // 收货人姓名
	private TextView mobileView; // 收货人手机号
	private TextView addressView; // 收货地址
	private TextView logisticsNameView; // 物流公司
	private TextView logisticsNoView; // 物流单号

	/**
	 * Needs the views bound by onCreateView, and shows whatever order currently holds.
	 */
	void fillViews() {
		titleView.setText(order.getTitle());
		numView.setText(order.getNum());
		integrationView.setText(order.getIntegration());
		totalPointsView.setText(order.getZongjifen());
		nameView.setText(order.getName());
		mobileView.setText(order.getMobile());
		// Area and address are joined with no separator between them.
		addressView.setText(order.getArea() + order.getAddress());
		// Missing courier data, either null or the literal text "null", shows "暂无" inside the
		// format string; the tracking number below follows the same rule.
		logisticsNameView
				.setText(getString(
						R.string.fmt_logistics_name,
						order.getWuliuName() == null
								|| "null".equals(order.getWuliuName()) ? "暂无"
								: order.getWuliuName()));
		logisticsNoView.setText(getString(R.string.fmt_logistics_no, order
				.getWuliuNo() == null || "null".equals(order.getWuliuNo()) ? "暂无"
				: order.getWuliuNo()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseActivity activity = (BaseActivity) getActivity();
		activity.getSupportActionBar().setTitle("订单详情");
		Bundle args = getArguments();
		// Must be present, because its id is sent in the request below.
		order = (OnlineShoppingOrderBean) args.getSerializable("bean");

		loadTask = new OrderLoadTask(this);
		loadTask.execute(new String[][][] { {
				{ "http://server.example:8080/safetyServer/onlineshopping_selOnlineSoppingOrderById" },
				{ "id" }, { order.getId() } } });
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_order_detail, null);
		titleView = (TextView) view.findViewById(R.id.titleView);
		numView = (TextView) view.findViewById(R.id.numView);
		integrationView = (TextView) view.findViewById(R.id.orderIntegrationView);
		totalPointsView = (TextView) view.findViewById(R.id.totalPointsView);
		nameView = (TextView) view.findViewById(R.id.nameView);
		mobileView = (TextView) view.findViewById(R.id.mobileView);
		addressView = (TextView) view.findViewById(R.id.addressView);
		logisticsNameView = (TextView) view
				.findViewById(R.id.logisticsNameView);
		logisticsNoView = (TextView) view.findViewById(R.id.logisticsNoView);

		titleView.setClickable(false);
		// A click on the title opens the goods detail for this order's goods id.
		titleView.setOnClickListener(new OpenGoodsListener(this));
		fillViews();
		return view;
	}
}
