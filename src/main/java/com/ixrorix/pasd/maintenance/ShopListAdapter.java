/*
 * Turns ShopBean items into list rows, using ShopViewHolder instances stored as view tags so that
 * recycled rows skip the findViewById lookups. Tapping a row opens CarMaintenanceDetialActivity
 * with that bean. A distance above 2000 is treated as a failed location and shown as text instead
 * of kilometres.
 */
package com.ixrorix.pasd.maintenance;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.ShopBean;

final class ShopListAdapter extends GenericListAdapter<ShopBean> {


    final ShopListFragment fragment;

    ShopListAdapter(ShopListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        // A new row is inflated and its holder attached only when there is no view to recycle;
        // otherwise the cached holder is read from the tag.
        if(convertView == null){
            holder = new ShopViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_list_item_2, null);
            holder.distanceView = (TextView)convertView.findViewById(R.id.distance);
            holder.nameView = (TextView)convertView.findViewById(R.id.shop_name);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.description);
            holder.thumbView = (ImageView)convertView.findViewById(R.id.shop_thumb);
            convertView.setTag(holder);
        }else{
            holder = (ShopViewHolder)convertView.getTag();
        }
        // The distance string is parsed on every bind, so a null or non-numeric value throws. For
        // example, "2500" shows "定位失败" at size 10, and "3.2" shows "3.2km" at size 14.
        if(Double.parseDouble(items.get(position).getDistance())>2000){
            holder.distanceView.setTextSize(10);
            holder.distanceView.setText("定位失败");
        }else{
            holder.distanceView.setTextSize(14); // the usual size, which a recycled failure row lost
            holder.distanceView.setText(items.get(position).getDistance()+"km");
        }
        holder.nameView.setText(items.get(position).getName());
        // The description is rendered as HTML, so markup in the server text is applied rather than
        // shown.
        holder.descriptionView.setText(Html.fromHtml(items.get(position).getDescription()));
        fragment.activity.xUtils.display(holder.thumbView, items.get(position).getThumbImg());
        return convertView;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean is taken from the parent view, so the list view itself interprets the position.
        ShopBean item = (ShopBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.activity,CarMaintenanceDetialActivity.class);
        intent.putExtra("shop_bean", item);
        fragment.startActivity(intent);
    }

}
