/*
 * Sends the spend request for a scanned health order and reports the outcome. onPreExecute puts a
 * progress dialog in the fragment's taskDialog, doInBackground posts the request, and both
 * onPostExecute and onCancelled clear fragment.payTask and dismiss that dialog. On status "0" it
 * refreshes the list and shows a dialog with the selected order's number and name and the current
 * time, each value coloured after its label. Every other outcome ends in a failure dialog showing
 * the server's desc when one was read.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付请求任务
 */
final class PayHealthOrderTask extends AsyncTask<String[][], Void, JSONObject> {
	
	final MyHealthOrderFragment fragment;
	
	/**
	 * 构造函数
	 */
	PayHealthOrderTask(MyHealthOrderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected JSONObject doInBackground(String[][]... args) {
		return BaseBean.postRequest(args[0]);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.payTask = null;
		fragment.taskDialog.dismiss();
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		fragment.payTask = null;
		fragment.taskDialog.dismiss();
		
		String status, desc="";
		// A null result skips to the failure dialog, whose message is then empty.
		if (null != result)
			try {
				status = result.getString("status");
				// desc is read before status is checked, so an answer without desc throws and
				// counts as a failure even with status "0".
				desc = result.getString("desc");
				
				// 支付成功
				if ("0".equals(status)) {
					fragment.refresh();
					
					// to display the pay success dialog
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_health_order, null);
					
					// 订单号
					TextView orderNoText = (TextView) dialogView.findViewById(R.id.tv_order);
					// The prefix lengths 7, 6 and 6 mark where each label ends and the coloured
					// value begins; they must match the resource strings.
					fragment.highlightText(fragment.getResources().getString(R.string.dialog_goods_order_param, fragment.selectedOrder.getOrderNo()), 7, orderNoText);
					// 商品名
					TextView goodsText = (TextView) dialogView.findViewById(R.id.tv_goods);
					fragment.highlightText(fragment.getResources().getString(R.string.dialog_goods_param, fragment.selectedOrder.getName()), 6, goodsText);
					// 消费时间
					TextView dateText = (TextView) dialogView.findViewById(R.id.date);
					fragment.highlightText(fragment.getResources().getString(R.string.dialog_date_param, dateFormat.format(new Date())), 6, dateText);
					
					// show the dialog
					AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
					dialog.show();
					// The view is set after show() because the dialog installs its own layout when
					// first shown and would replace a view set earlier.
					dialog.setContentView(dialogView);
					dialog.setCanceledOnTouchOutside(false);
					
					// close the dialog
					dialogView.findViewById(R.id.button_close_dialog).setOnClickListener(new CloseHealthDialogClickListener(fragment, dialog));
					// Returning here skips the failure dialog below.
					return;
				} else {
					// A non-zero status toasts and then also falls through to the failure dialog.
					ToastUtils.show(fragment.getActivity(), "请求失败!", ToastUtils.POSITION.BOTTOM);
				}
			} catch (JSONException e) {
				// A missing key toasts as well, then the failure dialog follows, with an empty
				// message if status or desc could not be read.
				ToastUtils.show(fragment.getActivity(), "请求失败!", ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		
		// 支付失败
		new AlertDialog.Builder(fragment.getActivity())
			.setTitle("支付失败！")
			.setMessage(desc)
			.setPositiveButton("确定", new PayHealthFailedClickListener(this)).create().show();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.taskDialog = ProgressDialog.show(fragment.getActivity(), null, "支付中...", true, true);
	}
}
