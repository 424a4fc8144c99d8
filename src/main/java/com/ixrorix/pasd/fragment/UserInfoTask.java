/*
 * Runs one POST request for MineFragment in the background and applies the JSON reply on the main
 * thread. The request is the first element of params, laid out as URL, parameter names and values.
 * On status "0" both modes save the returned "jifen" credits. Mode 0 also sets signedIn from
 * "sign", where "0" means not signed in. Mode 1 marks the user signed in. Both then call
 * fragment.refreshUserInfo. Any other status shows the server's "desc". A null reply changes
 * nothing except clearing fragment.task.
 */
package com.ixrorix.pasd.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoTask extends AsyncTask
{
  final MineFragment fragment;
  // 0 loads the user's credits and sign-in state, 1 signs in
  private int mode = 0;

  public UserInfoTask(MineFragment fragment, int mode) {
    this.fragment = fragment;
    this.mode = mode;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return BaseBean.postRequest(((String[][][])params)[0]);
  }

  @Override
  protected final void onCancelled()
  {
    this.fragment.task = null;
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    JSONObject response = (JSONObject)object;
    // The fragment's reference is cleared before anything else, so a new task can start even if
    // this reply fails to parse.
    this.fragment.task = null;
    // the user left the screen meanwhile: there is nothing to show
    if (this.fragment.getActivity() == null)
      return;
    if (response != null)
      try {
        if ("0".equals(response.getString("status"))) {
          String credits = response.getJSONObject("rs").getString("jifen");

          if (this.mode == 0) {
            String sign = response.getJSONObject("rs").getString("sign");
            // Any sign value other than "0" counts as signed in, so the sign-in button is disabled
            // on the next refresh.
            this.fragment.signedIn = (!"0".equals(sign));
          }

          this.fragment.user.saveCredits(this.fragment.getActivity(), credits);
          if (this.mode == 1) {
            this.fragment.signedIn = Boolean.valueOf(true);
            Toast.makeText(this.fragment.getActivity(), "签到成功！", Toast.LENGTH_SHORT).show();
          }
          // refreshUserInfo will not start another fetch here, because the refresh flag was
          // already cleared when this task was started.
          this.fragment.refreshUserInfo();
        } else {
          Toast.makeText(this.fragment.getActivity(), "" + response
            .getString("desc"), Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        ToastUtils.show(this.fragment.getActivity(), "请求失败！", ToastUtils.POSITION.BOTTOM);
        e.printStackTrace();
      }
    super.onPostExecute(object);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
