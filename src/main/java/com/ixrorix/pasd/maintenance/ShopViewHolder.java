/*
 * Holds a shop row's four views so that ShopListAdapter.getView looks them up once per inflated
 * row and later reads them back from the row's tag.
 */
package com.ixrorix.pasd.maintenance;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {

    TextView nameView , distanceView, descriptionView;
    ImageView thumbView;
    
    final ShopListAdapter adapter;
    
    ShopViewHolder(ShopListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
