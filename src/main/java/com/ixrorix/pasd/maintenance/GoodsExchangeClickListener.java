/*
 * Opens CreditsExchangeActivity for one goods item of a shop; ShopDetailTask attaches one to each
 * goods row's exchange button.
 */
package com.ixrorix.pasd.maintenance;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.CreditsExchangeActivity;
import com.ixrorix.pasd.bean.Goods;
import com.ixrorix.pasd.bean.ShopBean;

final class GoodsExchangeClickListener implements
        android.view.View.OnClickListener {

    private final Goods goods;
    private final ShopBean shop;

    final CarMaintenanceDetialActivity activity;

    GoodsExchangeClickListener(CarMaintenanceDetialActivity activity, Goods goods, ShopBean shop) {
        this.activity = activity;
        this.goods = goods;
        this.shop = shop;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity,CreditsExchangeActivity.class);
        // Writes the shop id into the Goods object before it is serialized into the intent. This
        // changes the same object held in activity.shop's goods list.
        goods.setShopId(shop.getId());
        intent.putExtra("shop_goods", goods);
        activity.startActivity(intent);
    }

}
