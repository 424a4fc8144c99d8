/*
 * Runs a credits exchange request off the main thread and applies the result to the exchange
 * activity. onPreExecute shows a progress dialog and disables the exchange button. Both
 * onPostExecute and onCancelled undo that and clear the activity's task reference. On status "0"
 * it stores the new credit total and marks the credits for refresh. It then opens the success
 * screen with the goods and, when shipping, the parsed order.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

final class ExchangeTask extends AsyncTask {
    final CreditsExchangeActivity activity;

    ExchangeTask(CreditsExchangeActivity  activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // The varargs array is the String[][][] passed to execute, and its first element goes to
        // the shared post helper. onPostExecute casts the reply to a JSONObject.
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }
    
    @Override
    protected final void onCancelled()
    {
        super.onCancelled();
        activity.progressDialog.dismiss();
        activity.exchangeButton.setEnabled(true);
        activity.clearExchangeTask();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        JSONObject json = (JSONObject) result;
        activity.progressDialog.dismiss();
        activity.exchangeButton.setEnabled(true);
        activity.clearExchangeTask();
        String error = "错误！";
        if(null == json) {
        	activity.showError(error);
        } else {
	        try {
	        	if(json.getString("status").equals("0"))
	            {
	            	UserBean.saveIfNeedRefreshUserCredit(activity, true);
	            	String credits ="";
	            	// The new total comes from rs.jifen, else from rs.zongjifen, and otherwise
	            	// stays empty.
	            	if (json.getJSONObject("rs").has("jifen")) {
						credits = json.getJSONObject("rs").getString("jifen");
					}else if (json.getJSONObject("rs").has("zongjifen"))	{
						credits = json.getJSONObject("rs").getString("zongjifen");
					}
	            	activity.user.saveCredits(activity, credits);
	            	Intent intent = new Intent(activity, ExchangeSucceedActivity.class);
	            	intent.putExtra("goods", activity.goods);
	                if(activity.shipping)
	                	intent.putExtra("order", JsonBeanParser.parse(json.getJSONObject("rs"), OnlineShoppingOrderBean.class));
	                activity.startActivity(intent);
	                activity.finish();
	            } else {
	            	// A non-zero status shows the server's desc. A null result or malformed JSON
	            	// shows the default message.
	            	error = json.getString("desc");
	            	activity.showError(error);
		        }
	        }
	        catch (JSONException e) {
	        	e.printStackTrace();
	        	activity.showError(error);
	        }
	        super.onPostExecute(json);
		}
    }

    @Override
    protected final void onPreExecute()
    {
        activity.progressDialog = ProgressDialog.show(activity, null, "提交中....", true, true);
        activity.exchangeButton.setEnabled(false);
        super.onPreExecute();
    }

}
