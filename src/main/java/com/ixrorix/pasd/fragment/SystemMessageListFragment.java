/*
 * Fetches system notices and shows them in a pull-to-refresh XListView. onCreate records the
 * screen size, builds the progress dialog and starts the first request before any view exists, and
 * replies go to the MessageHandler bound to this fragment. The adapter built in onCreateView is
 * given the same messages list object, so whatever fills that list is what the rows show. Pulling
 * down repeats the request, and load-more is switched off.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MessageVO;
import com.ixrorix.pasd.util.network.HttpPostThread;
import com.ixrorix.pasd.widget.XListView;
import com.ixrorix.pasd.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListFragment extends Fragment
  implements XListViewListener
{
  SystemMessageAdapter adapter;
  Handler handler = new MessageHandler(this);
  private View rootView;
  ProgressDialog progressDialog;
  /**
   * Read by SystemMessageAdapter to size cover images; it stays 0 until onCreate runs.
   */
  int screenWidth = 0;
  XListView listView;
  private int screenHeight = 0;
  List<MessageVO> messages = new ArrayList<>();

  private void requestMessages() {
    // The dialog is built in onCreate, so this must not run before it.
    this.progressDialog.show();
    // The rows are the endpoint, the parameter name and its value; every request asks for 20
    // notices and sends no page number.
    String[][] requestParams = { { "http://server.example:8080/safetyServer/other_selNotices" }, { "pageSize" }, { "20" } };

    // The thread posts the rows away from the main thread and reports to handler.
    new HttpPostThread(getActivity(), this.handler, requestParams, "status", 0)
      .start();
  }

  @Override
  public final void onLoadMore()
  {
  }

  @Override
  public final void onRefresh()
  {
    requestMessages();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
    this.screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

    this.progressDialog = new ProgressDialog(getActivity());
    this.progressDialog.setMessage("正在请求数据...");
    // The first load starts here, before onCreateView has built listView.
    requestMessages();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.message_sys_msg_fragment, null);
    this.listView = ((XListView)this.rootView.findViewById(R.id.sys_msg_list));
    this.listView.setPullLoadEnable(false);
    this.listView.setPullRefreshEnable(true);
    this.listView.setXListViewListener(this);
    this.adapter = new SystemMessageAdapter(this, this.messages, getActivity());
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new MessageItemClickListener(this));
    return this.rootView;
  }
}
