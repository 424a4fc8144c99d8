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

  ActivityListAdapter(ActivityListFragment paramActivityListFragment, Context paramContext)
  {
    super(paramContext);
    this.fragment = paramActivityListFragment;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BannerBean localBannerBean = this.items.get(paramInt);
    ActivityViewHolder localActivityViewHolder;
    if (paramView == null) {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.my_activities_list_item, null);

      localActivityViewHolder = new ActivityViewHolder(this);
      localActivityViewHolder.titleView = ((TextView)paramView.findViewById(R.id.title));

      localActivityViewHolder.dateView = ((TextView)paramView.findViewById(R.id.date));

      paramView.setTag(localActivityViewHolder);
    }
    else
    {
      localActivityViewHolder = (ActivityViewHolder)paramView.getTag();
    }

    localActivityViewHolder.titleView.setText(localBannerBean.getProTitle());
    localActivityViewHolder.dateView.setText(localBannerBean.getSignTime());
    return paramView;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    BannerBean localBannerBean = (BannerBean)paramAdapterView.getItemAtPosition(paramInt);

    Intent localIntent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    localIntent.putExtra("title", localBannerBean.getProTitle());
    localIntent.putExtra("url", localBannerBean.getUrl() + "&userid=" + this.fragment.user.getUSERID() + "&proclass=" + localBannerBean.getProClass());

    this.fragment.startActivity(localIntent);
  }
}
