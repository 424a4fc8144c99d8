/*
 * Caches the swatch and count TextViews of one stat row, which WeiZhangStatAdapter stores as that
 * row's tag.
 */
package com.ixrorix.pasd.adapter;

import android.widget.TextView;

final class WeiZhangStatViewHolder {

    final WeiZhangStatAdapter adapter;

    WeiZhangStatViewHolder(WeiZhangStatAdapter adapter) {
        this.adapter = adapter;
    }

    // 颜色
    TextView colorView;
    // 次数
    TextView countView;

}
