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

	protected final Object doInBackground(Object aobj[])
	{
		String a[][] = new String[3][];
		String a1[] = new String[1];
	
		a1[0] = "http://server.example:8080/safetyServer/jkyy_selJknk";
		a[0] = a1;

		String a2[] = new String[1];
		
		a2[0] = "biaoshi";
		a[1] = a2;

		String a3[] = new String[1];

		a3[0] = activity.loginState;
		a[2] = a3;

		return BaseBean.postRequest(a);
	}

	protected final void onCancelled()
	{
		super.onCancelled();
		activity.loadTask = null;
		activity.progressDialog = null;
	}

	protected final void onPostExecute(Object obj)
	{
		JSONObject jsonobject = (JSONObject)obj;
		super.onPostExecute(obj);
		activity.progressDialog.dismiss();
		if (jsonobject == null) {
			
			ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
		} else {
			try {
				if("0".equals(jsonobject.getString("status"))){ 
					activity.cards = new ArrayList<HealthCardBean>();
					activity.cards = JsonBeanParser.parseList( jsonobject.getJSONArray("rs"),  HealthCardBean.class);
					activity.cardAdapter.addItems(activity.cards);
					activity.showFlow(jsonobject.getString("liucheng"));
				}else {
					ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
				}
			} catch (JSONException e) {
				ToastUtils.show(activity, "请求失败！", ToastUtils.POSITION.BOTTOM);
				e.printStackTrace();
			}
		}
		activity.progressDialog = null;
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = ProgressDialog.show(activity, null, "加载中...", true, true); 
	}
}
