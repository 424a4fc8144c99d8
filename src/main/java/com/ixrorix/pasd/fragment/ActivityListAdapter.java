/*
 * Shows the signed-in user's activity list, one row per BannerBean with its project title and
 * sign-up time, and opens an item in WebViewActivity when tapped. It reads the current user from
 * its ActivityListFragment when it builds each link, so the fragment must have loaded that user
 * first.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.BannerBean;

final class ActivityListAdapter extends GenericListAdapter<BannerBean>
{
  final ActivityListFragment fragment;

  ActivityListAdapter(ActivityListFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    BannerBean banner = this.items.get(position);
    ActivityViewHolder holder;
    // A null view means there is no recycled row, so one is inflated and its two text views are
    // cached in a holder stored as the view's tag. A recycled row reuses that holder and skips the
    // findViewById lookups.
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(R.layout.my_activities_list_item, null);

      holder = new ActivityViewHolder(this);
      holder.titleView = ((TextView)view.findViewById(R.id.title));

      holder.dateView = ((TextView)view.findViewById(R.id.date));

      view.setTag(holder);
    }
    else
    {
      holder = (ActivityViewHolder)view.getTag();
    }

    holder.titleView.setText(banner.getProTitle());
    holder.dateView.setText(banner.getSignTime());
    return view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The item comes from the AdapterView rather than from this.items, so whatever position
    // mapping the list applies is used.
    BannerBean banner = (BannerBean)parent.getItemAtPosition(position);

    Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    intent.putExtra("title", banner.getProTitle());
    // The added parameters begin with "&", so the banner URL must already have a query string. The
    // user id comes from fragment.user, which the fragment fills in onAttach.
    intent.putExtra("url", banner.getUrl() + "&userid=" + this.fragment.user.getUSERID() + "&proclass=" + banner.getProClass());

    this.fragment.startActivity(intent);
  }
}
