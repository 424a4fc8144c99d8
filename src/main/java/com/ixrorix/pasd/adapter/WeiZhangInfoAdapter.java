/*
 * Shows a list of WeiZhangInfoVO records, one row each, with time, WFXW, address, score and fine.
 * getView inflates list_item_weizhang_info only for a new view and caches its six child views in a
 * WeiZhangViewHolder stored as the view's tag, so recycled rows skip findViewById. The CLBJ value
 * picks one of two background colors for the score and fine cells and one of two status icons.
 */
package com.ixrorix.pasd.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;

import java.util.List;

public final class WeiZhangInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<WeiZhangInfoVO> items;
    /**
     * One span instance is reused for the score and fine numbers of every row, coloring them with
     * R.color.black.
     */
    private ForegroundColorSpan highlightSpan;

    public WeiZhangInfoAdapter(Context context, List<WeiZhangInfoVO> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The caller's list is kept by reference, so a caller that changes it must call
        // notifyDataSetChanged.
        this.items = items;
        this.highlightSpan = new ForegroundColorSpan(context.getResources()
                .getColor(R.color.black));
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
        WeiZhangViewHolder holder;
        if (convertView == null) {
            holder = new WeiZhangViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_weizhang_info,
                    null);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.tv_time_weizhang_info_item);
            holder.violationView = (TextView) convertView
                    .findViewById(R.id.tv_violation_weizhang_info_item);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_address_weizhang_info_item);
            holder.scoreView = (TextView) convertView
                    .findViewById(R.id.tv_benefit_score_weizhang_info_item);
            holder.fineView = (TextView) convertView
                    .findViewById(R.id.tv_fine_weizhang_info_item);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.iv_icon_weizhang_info_item);
            convertView.setTag(holder);
        } else {
            holder = (WeiZhangViewHolder) convertView.getTag();
        }
        WeiZhangInfoVO vo = this.items.get(position);
        // CLBJ must be non-null because equals is called on it below; "1" selects the first color
        // and icon, and any other value selects the second.
        String isPanChu = vo.getCLBJ();

        holder.timeView.setText("时间：" + vo.getWFSJ());
        holder.violationView.setText("违章：" + vo.getWFXW());
        holder.addressView.setText("地址：" + vo.getWFDZ());

        // The span runs from index 3, just past the three-character label, to length - 1, leaving
        // out the trailing unit; for a score of 6 the text 记分：6分 has length 5, so only the 6 at
        // index 3 is colored.
        SpannableString scoreSpan = new SpannableString("记分：" + vo.getWFJFS()
                + "分");
        scoreSpan.setSpan(this.highlightSpan, 3, scoreSpan.length() - 1,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        holder.scoreView.setText(scoreSpan);
        if (isPanChu.equals("1")) {
            holder.scoreView.setBackgroundColor(0xFF26B7EC);
            // The bitmap is decoded from resources on every bind, recycled rows included.
            holder.statusIcon.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.weizhang_item_panchu));
        } else {
            holder.scoreView.setBackgroundColor(0xFFCF482B);
            holder.statusIcon.setImageBitmap(BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.weizhang_item_chumo));
        }

        // The same bounds apply here: for 200 the text 罚款：200元 has length 7, so indices 3 to 5
        // cover 200.
        SpannableString fineSpan = new SpannableString("罚款："
                + vo.getFKJE_MAX() + "元");
        fineSpan.setSpan(this.highlightSpan, 3, fineSpan.length() - 1,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        holder.fineView.setText(fineSpan);
        if (isPanChu.equals("1")) {
            holder.fineView.setBackgroundColor(0xFF26B7EC);

        } else {
            holder.fineView.setBackgroundColor(0xFFCF482B);
        }

        return convertView;
    }
}
