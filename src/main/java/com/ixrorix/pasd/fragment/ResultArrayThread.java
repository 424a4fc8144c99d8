package com.ixrorix.pasd.fragment;

import android.os.Message;

import com.ixrorix.pasd.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ResultArrayThread extends Thread
{
  final MessageHandler messageHandler;
  private final JSONObject response;

  ResultArrayThread(MessageHandler paramMessageHandler, JSONObject paramJSONObject)
  {
    this.messageHandler = paramMessageHandler;
    this.response = paramJSONObject;
  }

  @Override
  public final void run()
  {
    Message localMessage = new Message();
    localMessage.what = 1;
    try
    {
      localMessage.obj = this.response.getJSONArray("rs");
    } catch (JSONException localJSONException) {
      ToastUtils.show(this.messageHandler.fragment.getActivity(), "请求失败！", ToastUtils.POSITION.BOTTOM);
      localJSONException.printStackTrace();
    }
    this.messageHandler.fragment.handler.sendMessage(localMessage);
  }
}
