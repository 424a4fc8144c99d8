/*
 * Loads the health card list for HealthCardListActivity. A cancelable progress dialog is shown and
 * one POST is sent carrying the activity's loginState. On success the parsed cards fill the
 * activity's list and adapter, and the returned flow text is shown.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.HealthCardBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;
import com.ixrorix.pasd.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class HealthCardLoadTask extends AsyncTask
{
	final HealthCardListActivity activity;

	HealthCardLoadTask(HealthCardListActivity activity)
	{
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object params[])
	{
		// The request is three rows: index 0 holds the URL, index 1 the parameter names, and index
		// 2 the values, paired with the names by index.
		String request[][] = new String[3][];
		String url[] = new String[1];
	
		url[0] = "http://server.example:8080/safetyServer/jkyy_selJknk";
		request[0] = url;

		String keys[] = new String[1];
		
		keys[0] = "biaoshi";
		request[1] = keys;

		String values[] = new String[1];

		values[0] = activity.loginState;
		request[2] = values;

		return BaseBean.postRequest(request);
	}

	protected final void onCancelled()
	{
		super.onCancelled();
		// Cancelling only clears the activity's references to this task and to its dialog.
		activity.loadTask = null;
		activity.progressDialog = null;
	}

	protected final void onPostExecute(Object result)
	{
		JSONObject json = (JSONObject)result;
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		if (json == null) {
			
			ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
		} else {
			try {
				// Only status "0" counts as success; any other status, a null result and malformed
				// JSON all show the same failure toast.
				if("0".equals(json.getString("status"))){ 
					activity.cards = new ArrayList<HealthCardBean>();
					activity.cards = JsonBeanParser.parseList( json.getJSONArray("rs"),  HealthCardBean.class);
					activity.cardAdapter.addItems(activity.cards);
					activity.showFlow(json.getString("liucheng"));
				}else {
					ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
				}
			} catch (JSONException e) {
				ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		}
		// The dialog reference is cleared on every completion path, after the dismiss above.
		activity.progressDialog = null;
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = ProgressDialog.show(activity, null, "加载中...", true, true); 
	}
}
