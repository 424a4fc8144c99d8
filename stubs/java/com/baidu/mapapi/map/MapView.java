// Stands in for Baidu map's MapView: draws the markers and the user's position, and turns taps into map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE2));
    }

    public BaiduMap getMap() {
        return map;
    }

    // Nothing to pause, resume or release in the stand-in.
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a click, even at the end of a drag, and no gesture pans or
        // zooms, unlike the real MapView.
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            map.clickListener.onMapClick(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The info window sits centred above its point.
        if (map.infoWindow != null) {
            View v = map.infoWindow.view;
            Point p = map.getProjection().toScreenLocation(map.infoWindow.position);
            v.layout(p.x - v.getMeasuredWidth() / 2, p.y - v.getMeasuredHeight(), p.x + (v.getMeasuredWidth() + 1) / 2, p.y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.overlays) {
            Point p = map.getProjection().toScreenLocation(marker.options.position);
            if (marker.options.icon != null) {
                android.graphics.Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.options.icon.resId);
                if (icon != null) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2, p.y - icon.getHeight(), null);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            Point p = map.getProjection().toScreenLocation(map.myLocation.position);
            paint.setColor(Color.rgb(0x33, 0x77, 0xEE));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
