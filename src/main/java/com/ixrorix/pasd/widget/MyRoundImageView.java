/*
 * Subclasses MyClickScaleImageView with the same three constructors, each forwarding its arguments
 * unchanged, and an onMeasure that only delegates, so it measures and behaves exactly as its
 * parent.
 */
package com.ixrorix.pasd.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyRoundImageView extends MyClickScaleImageView {

    public MyRoundImageView(Context context) {
        super(context);
    }
    public MyRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
