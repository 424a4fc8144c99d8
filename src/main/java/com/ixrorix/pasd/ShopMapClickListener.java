/*
 * Click handler of a ShopDetailFragment that sends the bean's coordinates and name to MapActivity.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

final class ShopMapClickListener implements View.OnClickListener {
    final ShopDetailFragment fragment;

    ShopMapClickListener(ShopDetailFragment shopDetailFragment) {
        fragment = shopDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Opens MapActivity for this shop. The receiving activity has to read the extras under the
        // keys "lat", "long" and "title".
        Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
        // Values are read from fragment.bean when tapped, not when the listener is made.
        intent.putExtra("lat", fragment.bean.getLat());
        intent.putExtra("long", fragment.bean.getLng());
        intent.putExtra("title", fragment.bean.getName()+"的位置");
        // Started through the fragment, which has to be attached; getActivity() above returns null
        // otherwise.
        fragment.startActivity(intent);
    }
}
