/*
 * Toggles a shop description between its full text and a 100-character preview. The expand label's
 * own text serves as the state flag, and the arrow icon is swapped to match.
 */
package com.ixrorix.pasd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

final class DescToggleListener implements View.OnClickListener {
    final ShopDetailFragment fragment;

    DescToggleListener(ShopDetailFragment shopDetailFragment) {
        fragment = shopDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bm = null;
        // The label "更多" means the preview is showing, so this branch expands to the full text.
        if (fragment.expandView.getText().equals("更多")) {
            fragment.descView.setText(fragment.bean.getDesc());
            fragment.expandView.setText("收起");
            bm = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.shop_icon_up);
            fragment.expandImage.setImageBitmap(bm);
        }else{
            String desc = fragment.bean.getDesc();
            // This is the same cut as in ShopDetailFragment. A 150-character text shows its first
            // 100 characters plus "...", while a text of 100 or fewer stays whole.
            fragment.descView.setText(desc.length() > 100 ? desc.substring(0,100) + "..." : desc);
            fragment.expandView.setText("更多");
            bm = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.shop_icon_down);
            fragment.expandImage.setImageBitmap(bm);
        }
    }
}
