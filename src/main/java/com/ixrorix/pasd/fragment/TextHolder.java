package com.ixrorix.pasd.fragment;

import android.widget.TextView;

/**
 * Caches a message row's date, title and summary views for reuse by MessageListAdapter.
 */
final class TextHolder
{
  TextView dateView;
  TextView titleView;
  TextView summaryView;
  final MessageListAdapter adapter;

  TextHolder(MessageListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
