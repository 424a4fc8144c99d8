/*
 * Submits a health exchange request in the background and updates HealthExchangeActivity with the
 * outcome. onPreExecute shows a cancelable progress dialog and disables the exchange button. Both
 * completion paths dismiss the dialog, re-enable the button and clear the activity's task
 * reference.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeSubmitTask extends AsyncTask {
	final HealthExchangeActivity activity;

	ExchangeSubmitTask(HealthExchangeActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		// The first argument is a request array passed unchanged to BaseBean.postRequest; a null
		// result is shown as the generic error.
		return BaseBean.postRequest(((String[][][]) params)[0]);
	}

	protected final void onCancelled() {
		super.onCancelled(); 
		activity.progressDialog.dismiss();
		activity.exchangeButton.setEnabled(true);
		activity.clearExchangeTask();
	} 
 
	protected final void onPostExecute(Object jsonObject) {
		JSONObject jsonObj = (JSONObject) jsonObject;
		activity.progressDialog.dismiss();
		activity.exchangeButton.setEnabled(true);
		activity.clearExchangeTask();

		String resultStr = "错误！";
		if (jsonObj == null) {
			activity.showError(resultStr);
		} else {
			try { 
				// On status "0" the credits are flagged for refresh and the new balance from
				// rs.jifen is saved. The success screen then gets the name, validity, count and
				// price, and this activity finishes.
				if (jsonObj != null && "0".equals(jsonObj.getString("status"))) {
					UserBean.saveIfNeedRefreshUserCredit(activity, true);
					String rs = jsonObj.getJSONObject("rs").getString("jifen");
					activity.userBean.saveCredits(activity, rs);
					Intent intent = new Intent(activity, HealthExchangeSucceedActivity.class);
					intent.putExtra("title", activity.jkName);
					intent.putExtra("youxiaoqi", activity.healthExpertBean.getYouxiaoqi());
					intent.putExtra("count", activity.countEdit.getText().toString());
					intent.putExtra("price", activity.pointsView.getText());
					activity.startActivity(intent);
					activity.finish();
				} 
				else { 
					// Any other status shows the server's desc text; if a field is missing, the
					// JSONException path shows the generic error instead.
					resultStr = jsonObj.getString("desc");
					activity.showError(resultStr); 
				}  
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showError(resultStr);
			}
			super.onPostExecute(jsonObject);
		}
	}

	protected final void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, null, "提交中....", true, true);
		activity.exchangeButton.setEnabled(false);
		super.onPreExecute();
	}
 
}
