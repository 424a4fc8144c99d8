package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.BannerBean;

final class BannerAdapter extends GenericListAdapter<BannerBean>
{
  final BannerListFragment fragment;

  BannerAdapter(BannerListFragment paramBannerListFragment, Context paramContext)
  {
    super(paramContext);
    this.fragment = paramBannerListFragment;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BannerBean localBannerBean = this.items.get(paramInt);
    OrderItemHolder localOrderItemHolder;
    if (paramView == null) {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.acitivities_list_item, null);

      localOrderItemHolder = new OrderItemHolder(this);
      localOrderItemHolder.image = ((ImageView)paramView.findViewById(R.id.image));

      localOrderItemHolder.title = ((TextView)paramView.findViewById(R.id.info));

      localOrderItemHolder.info = ((TextView)paramView.findViewById(R.id.date));

      paramView.setTag(localOrderItemHolder);
    }
    else
    {
      localOrderItemHolder = (OrderItemHolder)paramView.getTag();
    }

    localOrderItemHolder.title.setText(localBannerBean.getTitle());
    localOrderItemHolder.info.setText("截至日期 : " + localBannerBean.getEndDate());
    BitmapUtils bitmapUtils = ((BaseActivity)this.fragment.getActivity()).xUtils;
    bitmapUtils.configDefaultLoadingImage(R.drawable.list_placeholder);
    bitmapUtils.configDefaultLoadFailedImage(R.drawable.list_placeholder);
    bitmapUtils.display(localOrderItemHolder.image, localBannerBean.getCorverImg());
    return paramView;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    BannerBean localBannerBean = (BannerBean)paramAdapterView.getItemAtPosition(paramInt);

    Intent localIntent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    localIntent.putExtra("title", localBannerBean.getTitle());
    localIntent.putExtra("url", localBannerBean.getUrl() + "&userid=" + this.fragment.user.getUSERID() + "&proclass=" + localBannerBean.getProClass());

    this.fragment.startActivity(localIntent);
  }
}
