package com.ixrorix.pasd.fragment;

import android.widget.TextView;

final class TextHolder
{
  TextView dateView;
  TextView titleView;
  TextView summaryView;
  final TextListAdapter adapter;

  TextHolder(TextListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
