/*
 * Runs on the thread that created it, handling two message kinds for SystemMessageListFragment.
 * what 0 carries the server's JSON response. On status "0" it clears the stored messages of type
 * "0" and hands the response to a ResultArrayThread, which posts back what 1 with the "rs" array.
 * On what 1 it parses that array, replaces the fragment's list and saves each message again. On
 * any other status, or on a JSON error, it falls back to the messages stored locally. Every path
 * ends by closing the list's refresh and load-more state, except the successful what 0 path, where
 * that happens when what 1 arrives.
 */
package com.ixrorix.pasd.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.bean.MessageVO;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class MessageHandler extends Handler
{
  final SystemMessageListFragment fragment;

  MessageHandler(SystemMessageListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message message)
  {
    // Each message ends the request that showed the dialog, so the dialog is dismissed first,
    // whatever the outcome.
    this.fragment.progressDialog.dismiss();
    if (message.what == 0) {
      JSONObject response = (JSONObject)message.obj;
      try {
        if ("0".equals(response.getString("status"))) {
          // The store is cleared before the new array is saved under what 1, so after a successful
          // fetch it holds only the latest server data.
          MessageVO.clearData(this.fragment.getActivity(), "0");
          new ResultArrayThread(this, response)
            .start();
        } else {
          ToastUtils.show(this.fragment.getActivity(), "获取数据失败，请稍后重试!", ToastUtils.POSITION.BOTTOM);
          // On failure the list is rebuilt from the last saved copy. A null result from storage
          // leaves the list empty.
          this.fragment.messages.clear();
          List<MessageVO> storedMessages = MessageVO.getAllMessage(this.fragment.getActivity(), "0");
          if (storedMessages != null) {
            this.fragment.messages.addAll(storedMessages);
          }
          this.fragment.listView.stopRefresh();
          this.fragment.listView.stopLoadMore();

          this.fragment.listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
      } catch (Exception e) {
        e.printStackTrace();
        ToastUtils.show(this.fragment.getActivity(), "获取数据失败，请稍后重试!", ToastUtils.POSITION.BOTTOM);
        this.fragment.messages.clear();
        List<MessageVO> storedMessages = MessageVO.getAllMessage(this.fragment.getActivity(), "0");
        if (storedMessages != null) {
          this.fragment.messages.addAll(storedMessages);
        }
        this.fragment.listView.stopRefresh();

        this.fragment.listView.stopLoadMore();

        this.fragment.listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
      }

      // On the success path this runs before the new data arrives, so the list still shows its old
      // contents until the what 1 message refreshes it.
      this.fragment.adapter.notifyDataSetChanged();
    } else if (message.what == 1) {
      Object localObject = JsonBeanParser.parseArray((JSONArray)message.obj, MessageVO.class);

      this.fragment.messages.clear();
      Iterator localIterator = ((List)localObject).iterator();
      while (localIterator.hasNext()) {
        localObject = (MessageVO)localIterator.next();
        this.fragment.messages.add((MessageVO)localObject);
        // Each parsed message is added to the list and written to storage under type "0", in the
        // same order, so the list and the store match.
        MessageVO.save2db((MessageVO)localObject, this.fragment.getActivity(), "0");
      }
      this.fragment.listView.stopRefresh();
      this.fragment.listView.stopLoadMore();
      this.fragment.listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

      this.fragment.adapter.notifyDataSetChanged();
    }
  }
}
