/*
 * Pulls the "rs" array out of a successful response on a separate thread. It then posts it back as
 * what 1 through the fragment's handler, which MessageHandler then processes. The message is
 * always sent; if extraction fails, obj stays null and a failure toast is shown.
 */
package com.ixrorix.pasd.fragment;

import android.os.Message;

import com.ixrorix.pasd.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultArrayThread extends Thread
{
  final MessageHandler messageHandler;
  private final JSONObject response;

  ResultArrayThread(MessageHandler messageHandler, JSONObject response)
  {
    this.messageHandler = messageHandler;
    this.response = response;
  }

  @Override
  public final void run()
  {
    Message message = new Message();
    message.what = 1;
    try
    {
      message.obj = this.response.getJSONArray("rs");
    } catch (JSONException e) {
      ToastUtils.show(this.messageHandler.fragment.getActivity(), "请求失败！", ToastUtils.POSITION.BOTTOM);
      e.printStackTrace();
    }
    this.messageHandler.fragment.handler.sendMessage(message);
  }
}
