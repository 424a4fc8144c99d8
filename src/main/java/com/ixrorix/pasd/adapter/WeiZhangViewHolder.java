/*
 * Caches the five TextViews and the status ImageView of one violation row; WeiZhangInfoAdapter
 * stores it as the row's tag and reads it back when the row is recycled.
 */
package com.ixrorix.pasd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class WeiZhangViewHolder {

    final WeiZhangInfoAdapter adapter;

    WeiZhangViewHolder(WeiZhangInfoAdapter adapter) {
        this.adapter = adapter;
    }

    // 时间
    TextView timeView;
    // 违章
    TextView violationView;
    // 地址
    TextView addressView;
    // 记分
    TextView scoreView;
    // 罚款
    TextView fineView;
    // 图标
    ImageView statusIcon;

}
