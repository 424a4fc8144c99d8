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

  BannerAdapter(BannerListFragment fragment, Context context)
  {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    BannerBean localBannerBean = this.items.get(position);
    OrderItemHolder localOrderItemHolder;
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(R.layout.acitivities_list_item, null);

      localOrderItemHolder = new OrderItemHolder(this);
      localOrderItemHolder.image = ((ImageView)view.findViewById(R.id.image));

      localOrderItemHolder.title = ((TextView)view.findViewById(R.id.info));

      localOrderItemHolder.info = ((TextView)view.findViewById(R.id.date));

      view.setTag(localOrderItemHolder);
    }
    else
    {
      localOrderItemHolder = (OrderItemHolder)view.getTag();
    }

    localOrderItemHolder.title.setText(localBannerBean.getTitle());
    localOrderItemHolder.info.setText("截至日期 : " + localBannerBean.getEndDate());
    BitmapUtils bitmapUtils = ((BaseActivity)this.fragment.getActivity()).xUtils;
    bitmapUtils.configDefaultLoadingImage(R.drawable.list_placeholder);
    bitmapUtils.configDefaultLoadFailedImage(R.drawable.list_placeholder);
    bitmapUtils.display(localOrderItemHolder.image, localBannerBean.getCorverImg());
    return view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    BannerBean localBannerBean = (BannerBean)parent.getItemAtPosition(position);

    Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    intent.putExtra("title", localBannerBean.getTitle());
    intent.putExtra("url", localBannerBean.getUrl() + "&userid=" + this.fragment.user.getUSERID() + "&proclass=" + localBannerBean.getProClass());

    this.fragment.startActivity(intent);
  }
}
