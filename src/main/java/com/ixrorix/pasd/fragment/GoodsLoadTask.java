/*
 * Fetches one goods record off the main thread and fills GoodsDetailFragment with it. onPreExecute
 * shows a cancelable progress dialog, and both onCancelled and onPostExecute clear the fragment's
 * loadTask and dismiss that dialog. A reply with status "0" is parsed from "rs" into the
 * fragment's goods and enables its buttons. Other statuses show the server's "desc", a malformed
 * reply shows a failure toast, and a null reply only closes the dialog.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.OnlineShoppingGoodsBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情数据加载
 */
final class GoodsLoadTask extends AsyncTask {

	final GoodsDetailFragment fragment;

	GoodsLoadTask(GoodsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] is the String[][] built in GoodsDetailFragment.onCreate; the cast relies on
		// execute receiving a String[][][].
		return BaseBean.postRequest(((String[][][]) params)[0]);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.loadTask = null;
		fragment.progressDialog.dismiss();
	}

	@Override
	protected void onPostExecute(Object result) {
		JSONObject json = (JSONObject) result;
		super.onPostExecute(json);
		// Cleared before the early return below, so the fragment never keeps a finished task.
		fragment.loadTask = null;
		fragment.progressDialog.dismiss();
		// the user left the screen meanwhile: there is nothing to fill
		if (fragment.getActivity() == null) {
			return;
		}

		if (json != null) {
			try {
				// getString throws JSONException when "status" is missing, which lands in the
				// catch below.
				String status = json.getString("status");
				if ("0".equals(status)) {
					fragment.goods = JsonBeanParser.parse(json.getJSONObject("rs"),
							OnlineShoppingGoodsBean.class);
					// 开启兑换按钮
					fragment.exchangeButton.setEnabled(true);
					fragment.exchangeButton.setOnClickListener(fragment);
					fragment.commentButton.setOnClickListener(fragment);
					fragment.activity.xUtils.display(fragment.thumbImg,
							(new StringBuilder()).append(fragment.goods.getThumbImg()).toString());
					fragment.titleView.setText(fragment.goods.getTitle());
					fragment.integrationView.setText(fragment.getResources()
							.getString(R.string.fmt_integration,
									fragment.goods.getIntegration()));
					fragment.priceView.setText(fragment.getResources()
							.getString(R.string.fmt_price,
									fragment.goods.getPrice()));
					// 有中划线效果
					fragment.priceView.getPaint().setFlags(
							fragment.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					fragment.stockView.setText(fragment.getResources()
							.getString(R.string.fmt_stock,
									fragment.goods.getStock()));
					// Parses the rating text as a float, so "4.5" gives four and a half stars,
					// while the text view shows the same string.
					fragment.ratingBar.setRating(Float.valueOf(fragment.goods
							.getPingfen()));
					fragment.ratingTextView.setText(fragment.goods.getPingfen());
					fragment.commentCountView.setText(fragment.getResources()
							.getString(R.string.fmt_comment_count,
									fragment.goods.getPingjiaCount()));
					// The description is rendered as UTF-8 HTML with no base URL, under the
					// JavaScript-off settings made in onCreateView.
					fragment.descWebView.loadDataWithBaseURL(null,
							fragment.goods.getDescription(), "text/html",
							"utf-8", null);
				} else {
					Toast.makeText(fragment.getActivity(),
							json.getString("desc"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				ToastUtils.show(fragment.getActivity(), "请求失败！",
						ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is indeterminate and can be cancelled by the user.
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				null, "卖力的加载中...", true, true);
	}
}
