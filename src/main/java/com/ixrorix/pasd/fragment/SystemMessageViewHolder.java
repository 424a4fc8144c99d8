/*
 * Holds the five row views that SystemMessageAdapter looks up once per inflated row and stores in
 * the row's tag.
 */
package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SystemMessageViewHolder
{
  TextView dateView;
  TextView titleView;
  LinearLayout imageContainer;
  ImageView coverImage;
  TextView summaryView;
  final SystemMessageAdapter adapter;

  SystemMessageViewHolder(SystemMessageAdapter adapter)
  {
    this.adapter = adapter;
  }
}
