/*
 * Binds BannerListFragment's banners to rows with a cover image, a title and an end date, and
 * opens a banner's page in WebViewActivity when tapped. Images load through the host
 * BaseActivity's shared BitmapUtils, so the host must be a BaseActivity. Link building reads
 * fragment.user, which must be set before any row is tapped.
 */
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
    BannerBean banner = this.items.get(position);
    OrderItemHolder holder;
    // A holder is created only when a row is first inflated. Recycled rows get it back from the
    // tag.
    if (view == null) {
      view = LayoutInflater.from(this.context).inflate(R.layout.acitivities_list_item, null);

      holder = new OrderItemHolder(this);
      holder.image = ((ImageView)view.findViewById(R.id.image));

      // The title text goes into the view with id info and the end date into the view with id
      // date. Renaming either id changes which text appears where.
      holder.title = ((TextView)view.findViewById(R.id.info));

      holder.info = ((TextView)view.findViewById(R.id.date));

      view.setTag(holder);
    }
    else
    {
      holder = (OrderItemHolder)view.getTag();
    }

    holder.title.setText(banner.getTitle());
    holder.info.setText("截至日期 : " + banner.getEndDate());
    // The BitmapUtils belongs to the activity, so the placeholders set here become its defaults
    // for every other caller as well. The same placeholder is shown while loading and after a
    // failed load.
    BitmapUtils bitmapUtils = ((BaseActivity)this.fragment.getActivity()).xUtils;
    bitmapUtils.configDefaultLoadingImage(R.drawable.list_placeholder);
    bitmapUtils.configDefaultLoadFailedImage(R.drawable.list_placeholder);
    bitmapUtils.display(holder.image, banner.getCorverImg());
    return view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    BannerBean banner = (BannerBean)parent.getItemAtPosition(position);

    Intent intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
    intent.putExtra("title", banner.getTitle());
    // The banner URL must already contain a query string, because the parameters appended here
    // start with "&".
    intent.putExtra("url", banner.getUrl() + "&userid=" + this.fragment.user.getUSERID() + "&proclass=" + banner.getProClass());

    this.fragment.startActivity(intent);
  }
}
