/*
 * Fetches the user's record after a comment is saved. When the status is "0", it stores the
 * credits from rs.jifen for the fragment's user.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.os.AsyncTask;

import com.ixrorix.pasd.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoTask extends AsyncTask {
    final CommentFragment fragment;
    // the comment screen finishes as the task starts, so the credits are saved through the application
    final Context context;

    UserInfoTask(CommentFragment fragment)
    {
        super();
        this.fragment = fragment;
        context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // Same call shape as the exchange task: the first element of the passed String[][][] goes
        // to the shared post helper.
        return BaseBean.postRequest(((String[][][]) params)[0]);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        JSONObject jsonobject = (JSONObject) result;
        // A null result or bad JSON is dropped without any message.
        if(jsonobject != null) {
	        try {
	            if("0".equals(jsonobject.getString("status")))
	            {
	            	fragment.user.saveCredits(context, jsonobject.getJSONObject("rs").getString("jifen"));
	            }
	        }
	        catch(JSONException e)
	        {
	        }
		}
    }
}
