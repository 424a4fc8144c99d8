package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.bean.MessageVO;

final class MessageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SystemMessageListFragment fragment;

  MessageItemClickListener(SystemMessageListFragment paramMessageListFragment3)
  {
    this.fragment = paramMessageListFragment3;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // position is shifted by one for the list header
    MessageVO localMessageVO = this.fragment.messages.get(paramInt - 1);

    Intent localIntent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    localIntent.putExtra("title", localMessageVO.getTitle());
    localIntent.putExtra("url", localMessageVO.getUrl());
    this.fragment.startActivity(localIntent);
  }
}
