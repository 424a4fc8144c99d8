/*
 * Goods-order list over BaseListFragment with two result flows. Request 1 brings back the order to
 * pay and the scanned text; only one fixed value is accepted, after which PayRequestTask posts the
 * order number with the user id. Request 2 returns from commenting and reloads the list.
 * selectedOrder holds the order being paid and is read again by showPaySuccessDialog. The user is
 * loaded in onAttach, so it is already set when onCreate runs.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MyGoodOrderBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's goods orders (twin of MyHealthOrderFragment): a pending order is paid by scanning the
 * shop's code (request 1) or cancelled; a used one can be commented on (request 2).
 */
public class GoodOrderFragment extends BaseListFragment<MyGoodOrderBean> {
	public UserBean user;
	MyGoodOrderBean selectedOrder;
	PayRequestTask payTask;
	/** Shared by the pay and cancel tasks while one runs. */
	ProgressDialog taskDialog;

	@Override
	protected final String[][] buildRequestParams(int page) {
		return page == -1 ? new String[][] { { MyGoodOrderBean.REQUEST_LIST_URL }, { "uid" }, { user.getUSERID() } }
				: new String[][] { { MyGoodOrderBean.REQUEST_LIST_URL }, { "startIndex", "uid" }, { String.valueOf(page + 1), user.getUSERID() } };
	}

	@Override
	protected final Class<?> getItemClass() {
		return MyGoodOrderBean.class;
	}

	@Override
	protected final void loadArguments() {
		adapter = new GoodOrderAdapter(this, getActivity());
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		listView.setDividerHeight((int) (8 * displayMetrics.density));
		int pad = (int) (4 * displayMetrics.density);
		listView.setPadding(pad, pad, pad, pad);
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result does nothing, whichever request it answers.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// The order is stored before the check, so it is known even when the code is rejected;
			// showPaySuccessDialog reads this field later.
			selectedOrder = (MyGoodOrderBean) data.getSerializableExtra("bean");
			// The scanned text must equal the fixed string exactly; anything else shows a toast
			// and sends no request.
			if (!"http://download.example/appdown/download?25".equals(data.getStringExtra("result"))) {
				ToastUtils.show(getActivity(), "非法二维码!", ToastUtils.POSITION.BOTTOM);
				return;
			}
			// A new scan replaces the reference held in payTask.
			payTask = new PayRequestTask(this);
			payTask.execute(new String[][][] { { { MyGoodOrderBean.REQUEST_SPENT_URL }, { "uid", "orderNo" },
					{ user.getUSERID(), selectedOrder.getOrderNo() } } });
		} else if (requestCode == 2) {
			reload();
		}
	}

	/** Receipt of the paid order, closed by its button. */
	final void showPaySuccessDialog() {
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_health_order, null);
		((TextView) view.findViewById(R.id.tv_order)).setText(getString(R.string.dialog_goods_order_param, selectedOrder.getOrderNo()));
		((TextView) view.findViewById(R.id.tv_goods)).setText(getString(R.string.dialog_goods_param, selectedOrder.getName()));
		((TextView) view.findViewById(R.id.date)).setText(getString(R.string.dialog_date_param,
				new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		// show() comes before setContentView because an AlertDialog installs its own layout when
		// first shown; setting the view earlier would let that layout replace it.
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();
		dialog.setContentView(view);
		// Touches outside don't dismiss it; the close button's listener or the back key closes it.
		dialog.setCanceledOnTouchOutside(false);
		view.findViewById(R.id.button_close_dialog).setOnClickListener(new CloseDialogClickListener(this, dialog));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		user = UserBean.getUserInfoToPreference(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BaseActivity) getActivity()).getSupportActionBar().setTitle("我的商品");
	}
}
