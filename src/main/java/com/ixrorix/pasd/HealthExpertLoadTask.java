/*
 * Fetches the health service for the fragment's type in the background and fills the
 * HealthExpertFragment's views with it. onPreExecute shows a cancellable loading dialog.
 * doInBackground posts the type and a signed-in flag. onPostExecute dismisses the dialog, parses
 * the first entry of "rs" into a HealthExpertBean, and sets texts, title and button state from the
 * type and the user's credits. Both onPostExecute and onCancelled reset the fragment's loadTask to
 * null.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.HealthExpertBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HealthExpertLoadTask extends AsyncTask<Object, Void, JSONObject> {

	final HealthExpertFragment fragment;
	/**
	 * Read from preferences when the task is constructed; doInBackground uses only its user id.
	 */
	UserBean user;

	HealthExpertLoadTask(HealthExpertFragment fragment) {
		this.fragment = fragment;
		this.user = UserBean.getUserInfoToPreference(fragment.getActivity());
	}

	@Override
	protected final JSONObject doInBackground(Object... param) {
		// A missing user id, or the literal string "null", counts as not signed in and gives
		// userState "0"; any other id gives "1".
		if (user.getUSERID() != null && !user.getUSERID().equals("null")) {
			fragment.userState = "1";
		} else {
			fragment.userState = "0";
		}
		// For example, type 3 with a signed-in user sends status "3" and biaoshi "1". A null
		// result falls through to the "加载数据失败" toast in onPostExecute.
		return BaseBean.postRequest(new String[][] {
				{ "http://server.example:8080/safetyServer/jkyy_selJkyy" },
				{ "status", "biaoshi" },
				{ fragment.type + "", fragment.userState } });
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		fragment.loadTask = null;
		// The dialog is shown in onPreExecute, so it is always set by the time this runs.
		fragment.loadingDialog.dismiss();
	}

	@Override
	protected final void onPostExecute(JSONObject result) {
		fragment.loadTask = null;
		// the user left the screen meanwhile: nothing to show the result in
		if (fragment.getActivity() == null)
			return;
		fragment.loadingDialog.dismiss();
		if (result != null) {
			try {
				String status = result.getString("status");
				// Any status other than "0" counts as an error, and the response's "desc" text is
				// shown to the user.
				if (!"0".equals(status)) {
					Toast.makeText(fragment.getActivity(),
							result.getString("desc"), Toast.LENGTH_LONG)
							.show();
				} else {
					JSONArray array = result.getJSONArray("rs");
					// Only the first element of "rs" is read. An empty array throws JSONException,
					// which is caught below and shown as "请求失败！".
					fragment.expert = JsonBeanParser.parse(array.getJSONObject(0),
							HealthExpertBean.class);
					if (fragment.expert != null) {
						fragment.flowText.setText(fragment.expert.getLiucheng()
								);
						fragment.priceDescText.setText(fragment
								.getString(R.string.safety_health_price_desc)+fragment.expert.getJiageMiaosu());
						fragment.priceText.setText(fragment.getString(
								R.string.safety_health_price, fragment.expert
										.getPrice()));
						// Adds strike-through to the price text while keeping the paint's other
						// flags.
						fragment.priceText.getPaint().setFlags(
								fragment.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						fragment.integrationText.setText(fragment.getString(
								R.string.safety_health_integration,
								fragment.expert.getIntegration()));
						fragment.validUntilText.setText("服务有效期至"+fragment.expert.getYouxiaoqi());
						fragment.scopeText.setText(fragment.expert.getFuwufanwei());
						fragment.remarkText.setText(fragment.expert.getBeizhu());
						// Credits from preferences and the service's integration cost are compared
						// as doubles. For example, credits "120" against integration "100" leaves
						// the buttons active.
						double credits = Double.parseDouble(UserBean
								.getUserInfoToPreference(fragment.getActivity())
								.getCredits());
						double integration = Double.parseDouble(fragment.expert
								.getIntegration());
						// Each type sets the title and introduction text. Type 3 also hides the
						// price, and type 4 changes more of the screen. Any value outside 1 to 5
						// leaves title and description null.
						switch (fragment.type) {
						case 1: // 专家挂号
							fragment.title = "专家挂号陪诊";
							fragment.description = "专家挂号导医陪诊服务流程介绍";
							break;
						case 2: // 知名专家挂号
							fragment.title = "知名专家挂号陪诊";
							fragment.description = "知名专家挂号导医陪诊服务流程介绍";
							break;
						case 3: // 专家上门
							fragment.title = "专家上门";
							fragment.description = "专家上门服务流程介绍";
							fragment.priceText.setVisibility(View.GONE);
							break;
						// Phone consultation: both buttons get the unclickable background and
						// empty text, and the dial button is disabled. The exchange button never
						// gets a listener, because of the type check below.
						case 4: // 专家电话咨询
							fragment.title = "专家电话咨询";
							fragment.description = "专家电话咨询服务流程介绍";
							fragment.priceDescText
									.setText(fragment
											.getString(R.string.safety_health_price_desc_consult)+fragment.expert.getJiageMiaosu());
							fragment.exchangeButton
									.setBackgroundResource(R.drawable.btn_bg_unclickable);
							fragment.priceText.setVisibility(View.GONE);
							fragment.dialButton
									.setBackgroundResource(R.drawable.btn_bg_unclickable);
							fragment.dialButton.setEnabled(false);
							fragment.dialButton.setText("");
							fragment.exchangeButton.setText("");
							break;
						case 5: // 住院或手术
							fragment.title = "住院或手术协助";
							fragment.description = "住院或手术协助服务流程介绍";
							break;
						}
						((ActionBarActivity) fragment.getActivity())
								.getSupportActionBar().setTitle(fragment.title);
						fragment.introText.setText(fragment.description);
						// 积分不足时（电话咨询除外）置灰按钮，不响应兑换
						if (credits < integration
								&& fragment.type != 4) {
							fragment.hasCredits = false;
							fragment.exchangeButton
									.setBackgroundResource(R.drawable.btn_bg_gray);
							fragment.dialButton
									.setBackgroundResource(R.drawable.btn_bg_gray);
						} else {
							if (fragment.type != 4)
								fragment.exchangeButton.setOnClickListener(fragment);
						}
					}
				}
			} catch (JSONException e) {
				ToastUtils.show(fragment.getActivity(), "请求失败！",
						ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		} else {
			Toast.makeText(fragment.getActivity(), "加载数据失败",
					Toast.LENGTH_LONG).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The last argument makes the dialog cancelable with back. Cancelling only closes the
		// dialog; the task keeps running.
		fragment.loadingDialog = ProgressDialog.show(
				fragment.getActivity(), null, "正在加载中...", true, true);
	}

}
