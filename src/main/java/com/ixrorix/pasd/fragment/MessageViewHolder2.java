package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MessageViewHolder2
{
  TextView dateView;
  TextView titleView;
  LinearLayout imageContainer;
  ImageView coverImage;
  TextView summaryView;
  final MessageAdapter2 adapter;

  MessageViewHolder2(MessageAdapter2 adapter)
  {
    this.adapter = adapter;
  }
}
