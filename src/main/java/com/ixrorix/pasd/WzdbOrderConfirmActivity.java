/*
 * Shows the violations passed in the "data" extra, with their count and the points they cost, and
 * submits them as an order together with a licence photo. onCreate builds the progress dialog and
 * loads the user before bindViews and initData, because submitOrder reads both. The select button
 * opens WzdbSelectActivity with request 10010, and its result stores filePath; the submit button
 * calls submitOrder only once filePath is non-empty. submitOrder encrypts a JSON payload with the
 * first eight characters of the session IMEI, posts it with the photo, and hands the reply to
 * OrderSubmitCallback.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ixrorix.pasd.manager.SessionManager;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.ixrorix.pasd.adapter.WeiZhangInfoAdapter;
import com.ixrorix.pasd.util.CryptoUtil;
import com.ixrorix.pasd.util.ImageLoaderHelper;
import com.ixrorix.pasd.util.ListViewHelper;
import com.ixrorix.pasd.util.net.WeiZhangJsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 订单确认
 *
 */
public class WzdbOrderConfirmActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView;

	private WeiZhangInfoAdapter adapter;
	private CheckBox checkBox;
	private ImageView imageView;
	private Button submitButton;
	private Button selectButton;
	private TextView countView;
	private TextView pointsView;
	public ProgressDialog progressDialog;

	/**
	 * initData overwrites this with the intent extra, which can leave it null; submitOrder accepts
	 * a null or empty list.
	 */
	private List<WeiZhangInfoVO> weiZhangList = new ArrayList<WeiZhangInfoVO>();
	/**
	 * Stays empty until onActivityResult receives a path, and onClick refuses to submit while it
	 * is null or empty.
	 */
	private String filePath = "";
	
	UserBean user;

	private void bindViews() {
		submitButton = (Button) findViewById(R.id.wzdb_order_confirm_submit);
		selectButton = (Button) findViewById(R.id.wzdb_order_confirm_select);
		checkBox = (CheckBox) findViewById(R.id.wzdb_order_confirm_checkbox);
		listView = (ListView) findViewById(R.id.wzdb_order_confirm_listview);
		countView = (TextView) findViewById(R.id.wzdb_order_confirm_count);
		pointsView = (TextView) findViewById(R.id.wzdb_order_confirm_total_points);
		imageView = (ImageView) findViewById(R.id.wzdb_order_confirm_imageview);

		checkBox.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		// The unchecked cast is the reason for the annotation; an extra of another type would fail
		// only when an element is read.
		weiZhangList = (List<WeiZhangInfoVO>) getIntent().getSerializableExtra("data");

		// On a missing or empty list the method stops after the toast, so the count, points and
		// list views are never filled.
		if (weiZhangList == null || weiZhangList.size() == 0) {
			showToast("订单信息有误，请重新下单");
			return;
		}

		int weiZhangTotal = 0;
		for (int i = 0; i < weiZhangList.size(); i++) {
			// Each getJifenTotal must be a decimal integer string, because parseInt throws on
			// anything else and nothing here catches it.
			weiZhangTotal += Integer.parseInt(weiZhangList.get(i).getJifenTotal());
		}

		// The getJifenWfdb value is added once, from the first item only. For example, violations
		// worth 3 and 6 points with "2" on the first item give 11.
		int totalPoints = weiZhangTotal + Integer.parseInt(weiZhangList.get(0).getJifenWfdb());

		SpannableString countStr = new SpannableString("共" + weiZhangList.size() + "起违章");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(
				R.color.textRed));
		// The span runs from after the one-character prefix to before the three-character suffix,
		// so only the number is red. With 3 violations the text has length 5 and the span is
		// [1,2).
		countStr.setSpan(redSpan, 1, countStr.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		countView.setText(countStr);

		SpannableString pointsStr = new SpannableString("需要" + totalPoints + "积分");
		// The same span object is reused, here with a two-character prefix and suffix. For 11
		// points the text has length 6 and the span is [2,4).
		pointsStr.setSpan(redSpan, 2, pointsStr.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		pointsView.setText(pointsStr);

		adapter = new WeiZhangInfoAdapter(this, weiZhangList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// This runs after the adapter is set, so the height is measured from the rows the list now
		// holds.
		ListViewHelper.setListViewHeight(listView);
	}

	/**
	 * 提交订单
	 */
	public void submitOrder(String url, List<WeiZhangInfoVO> wfList) {
		// The dialog is shown before any check, so every early exit below dismisses it again.
		progressDialog.show();

		JSONArray array = new JSONArray();
		JsonObject object = new JsonObject();
		if (wfList != null && wfList.size() > 0) {
			for (int i = 0; i < wfList.size(); i++) {
				// Each violation is converted through WeiZhangJsonMapper; a null or empty list
				// sends an empty array.
				array.put(WeiZhangJsonMapper.toJson(wfList.get(i)));
			}
		}

		// 准备参数
		object.addProperty("username", "YOUR_USERNAME");
		object.addProperty("password", "YOUR_PASSWORD");
		object.addProperty("biaoshi", "android");
		// The violations travel as a JSON string inside the outer object, not as a nested array.
		object.addProperty("dataJson", array.toString());
		// user was loaded from preferences in onCreate; appending "" turns the id into a string.
		object.addProperty("uid", user.getUSERID()+"");

		String private_key = SessionManager.getInstance().getImei();

		// Without an IMEI there is no key, so the order is abandoned with the same toast as an
		// encryption failure.
		if (TextUtils.isEmpty(private_key)) {
			progressDialog.dismiss();
			showToast("订单提交失败，请稍后重试");
			return;
		}

		try {
			// The key is the first eight characters of the IMEI. A shorter IMEI makes substring
			// throw, and the catch below handles that like any other failure.
			String encryptData = CryptoUtil.encrypt(new Gson().toJson(object), private_key.substring(0, 8));

			// 准备表单
			RequestParams params = new RequestParams();
			params.addBodyParameter("str", encryptData);
			// The full IMEI is sent in the IEMI field alongside the encrypted payload.
			params.addBodyParameter("IEMI", private_key);
			// The chosen photo is attached as a file part of the form.
			params.addBodyParameter("driverImg", new File(url));

			HttpUtils utils = new HttpUtils();
			// The send is asynchronous: this method returns at once, and the reply goes to
			// OrderSubmitCallback, which is given this activity.
			utils.send(HttpRequest.HttpMethod.POST, "http://api.example:8080/safetyServer/user_insertWeiFaOrder", params, new OrderSubmitCallback(this));

		} catch (Exception e) {
			progressDialog.dismiss();
			showToast("订单提交失败，请稍后重试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 10010 matches the request code used in onClick. A cancelled pick keeps the previous
		// filePath and image.
		if (requestCode == 10010 && resultCode == RESULT_OK) {
			// WzdbSelectActivity can return an empty path after a failed copy, and that still
			// blocks submission in onClick.
			filePath = data.getStringExtra("filePath");
			ImageLoaderHelper.getInstance(this).displayImage(imageView, filePath);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wzdb_order_confirm_checkbox:
			// 当选中框被选择时隐藏列表
			if (checkBox.isChecked()) {
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}

			break;

		case R.id.wzdb_order_confirm_select:
			Intent intent = new Intent(this, WzdbSelectActivity.class);
			startActivityForResult(intent, 10010);
			break;

		case R.id.wzdb_order_confirm_submit:
			if (filePath != null && !filePath.isEmpty())
				submitOrder(filePath, weiZhangList);
			else
				showToast("请上传行驶证照片");
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzdb_order_confirm);

		// The dialog is created before any click can reach submitOrder, which shows and dismisses
		// it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在提交数据...");
		
		// The user is loaded before any click can reach submitOrder, which reads user.getUSERID().
		user = UserBean.getUserInfoToPreference(this);
		
		bindViews();
		initData();
	}

}
