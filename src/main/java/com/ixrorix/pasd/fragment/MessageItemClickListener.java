package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.bean.MessageVO;

/**
 * Opens a tapped system message's URL in WebViewActivity, under the message's title. It indexes
 * fragment.messages directly, so that list must hold the same items in the same order as the
 * adapter.
 */
final class MessageItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SystemMessageListFragment fragment;

  MessageItemClickListener(SystemMessageListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position is shifted by one for the list header
    MessageVO message = this.fragment.messages.get(position - 1);

    Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    intent.putExtra("title", message.getTitle());
    intent.putExtra("url", message.getUrl());
    this.fragment.startActivity(intent);
  }
}
