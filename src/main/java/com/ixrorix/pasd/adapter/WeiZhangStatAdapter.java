/*
 * Lists grouped violation counts held in xUtils DbModel rows, drawing each as a color swatch
 * beside text built from the WFXW and count columns. Rows reuse their views through a
 * WeiZhangStatViewHolder kept in the view tag, and swatch colors come from the colorRes table of
 * CircleMultiColorView.
 */
package com.ixrorix.pasd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.widget.CircleMultiColorView;
import com.lidroid.xutils.db.table.DbModel;

import java.util.List;

public final class WeiZhangStatAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DbModel> items;

    public WeiZhangStatAdapter(Context context, List<DbModel> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WeiZhangStatViewHolder holder;
        if (convertView == null) {
            holder = new WeiZhangStatViewHolder(this);
            convertView = inflater.inflate(
                    R.layout.list_item_weizhang_detail_stat, null);
            holder.colorView = (TextView) convertView
                    .findViewById(R.id.tv_color_weizhang_detail_stat_item);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.tv_count_weizhang_detail_stat_item);
            convertView.setTag(holder);
        } else {
            holder = (WeiZhangStatViewHolder) convertView.getTag();
        }

        DbModel item = this.items.get(position);
        // With several rows the index is (position * 2) % colorRes.length + 1, since * and % bind
        // before +. If colorRes held 8 entries, position 3 gives 6 + 1 = 7 and position 4 gives 0
        // + 1 = 1. A single row always uses entry 0.
        if(this.items.size()>1){
            holder.colorView.setBackgroundColor(context.getResources()
                    .getColor(CircleMultiColorView.colorRes[position * 2% CircleMultiColorView.colorRes.length+1]));
        }else{
            holder.colorView.setBackgroundColor(context.getResources()
                    .getColor(CircleMultiColorView.colorRes[position % CircleMultiColorView.colorRes.length]));
        }
        
        // The two column values are joined with no separator, and the character 次 follows them.
        holder.countView.setText(item.getString("WFXW") + item.getString("count") + "次");
        return convertView;
    }
}
