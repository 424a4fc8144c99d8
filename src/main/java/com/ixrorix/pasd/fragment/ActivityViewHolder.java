package com.ixrorix.pasd.fragment;

import android.widget.TextView;

/**
 * Caches the two text views of a recycled activity row.
 */
final class ActivityViewHolder
{
  TextView dateView;
  TextView titleView;
  final ActivityListAdapter adapter;

  ActivityViewHolder(ActivityListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
