/*
 * Fetches one shop's full record on a background thread through ShopBean.postRequest. On the UI
 * thread it then replaces activity.shop, fills goodsContainer with the points header and one row
 * plus a divider for each goods item, and rebinds the header. Success, error status and a JSON
 * error all end by clearing activity.detailTask and dismissing the progress dialog, and
 * onCancelled does the same on cancellation.
 */
package com.ixrorix.pasd.maintenance;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.Goods;
import com.ixrorix.pasd.bean.ShopBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;

import org.json.JSONException;
import org.json.JSONObject;

final class ShopDetailTask extends AsyncTask {

    final CarMaintenanceDetialActivity activity;
    
    ShopDetailTask(CarMaintenanceDetialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // The raw AsyncTask type forces this cast; element 0 is the {url}, {names}, {values} array
        // built in the activity's onCreate.
        return ShopBean.postRequest(((String[][][]) params)[0]);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        // Same cleanup as the end of onPostExecute, for the cancel path.
        activity.detailTask = null;
        activity.progressDialog.dismiss();
    }

    @Override
    protected final void onPostExecute(Object result) {
        JSONObject json = (JSONObject) result;
        super.onPostExecute(json);
        try {
            // A null result means the request gave no JSON. Status "0" is success with the record
            // under "rs"; any other status, or a JSONException, shows the same failure toast.
            if (json == null) {
                ToastUtils.show(activity, "请求失败！", POSITION.BOTTOM);
            } else if (json.getString("status").equals("0")) {
                activity.shop = ShopBean.parseFromJson(json.getJSONObject("rs"));
                // The points header goes in first, once, above the goods rows; the task runs at
                // most once per activity.
                activity.goodsContainer.addView(activity.pointsView);
                // A null or empty goods list shows the no-goods view instead of rows.
                if ((activity.shop.getGoods() == null)
                        || (activity.shop.getGoods().size() == 0)) {
                    activity.noGoodsView.setVisibility(View.VISIBLE);
                } else {
                    activity.noGoodsView.setVisibility(View.GONE);
                    for (int i = 0; i < activity.shop.getGoods().size(); i++) {
                        final Goods goods = activity.shop.getGoods().get(i);
                        final View goodsView = LayoutInflater.from(activity)
                                .inflate(
                                        R.layout.car_maintenance_detial_list_goods_item,
                                        null);
                        final TextView goodsNameView = (TextView) goodsView
                                .findViewById(R.id.shop_name);
                        final TextView priceView = (TextView) goodsView
                                .findViewById(R.id.local_price);
                        final TextView updateTimeView = (TextView) goodsView
                                .findViewById(R.id.update_time);
                        final TextView discountPriceView = (TextView) goodsView
                                .findViewById(R.id.discount_price);
                        final TextView exchangeButton = (TextView) goodsView
                                .findViewById(R.id.goods_exchange);
                        final ImageView thumbView = (ImageView) goodsView
                                .findViewById(R.id.goods_thumb);
                        goodsNameView.setText(goods.getName());
                        priceView.setText(goods.getIntegration() + "积分");
                        // OR-ing in the strike-through flag keeps the paint's existing flags while
                        // crossing out the original price.
                        discountPriceView.getPaint().setFlags(discountPriceView.getPaint().getFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        discountPriceView.setText("原价："
                                + goods.getPrice() + "元");
                        // Keeps only the first ten characters, such as the yyyy-MM-dd part of a
                        // yyyy-MM-dd HH:mm:ss value. A shorter value throws
                        // StringIndexOutOfBoundsException, which the JSONException handler does
                        // not catch.
                        if (goods.getUseEnd() != null)
                            updateTimeView.setText("有效期："
                                    + goods.getUseEnd().substring(0, 10));
                        activity.xUtils
                                .display(thumbView, goods.getThumbImg());
                        exchangeButton.setOnClickListener(new GoodsExchangeClickListener(activity, goods,
                                activity.shop));
                        activity.goodsContainer.addView(goodsView);
                        // Each goods row is followed by a divider, the last row included, laid out
                        // with -1 width (MATCH_PARENT) and -2 height (WRAP_CONTENT).
                        activity.goodsContainer.addView(LayoutInflater.from(activity).inflate(
                                        R.layout.shop_detial_line, null), -1,
                                -2);
                    }

                }
                // Rebinds after shop was replaced, so the header shows the server's values.
                activity.bindShopInfo();
            } else {
                ToastUtils.show(activity, "请求失败！", POSITION.BOTTOM);
            }
        } catch (JSONException e) {
            ToastUtils.show(activity, "请求失败！", POSITION.BOTTOM);
            e.printStackTrace();
        }
        // Runs after every branch, including the caught JSONException, so the dialog always
        // closes.
        activity.detailTask = null;
        activity.progressDialog.dismiss();
    }


}
