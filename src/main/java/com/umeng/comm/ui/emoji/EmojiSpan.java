/*
 * Draws one emoji image as a span inside a line of text. The drawable is loaded once from a
 * resource and scaled to the given height, keeping its aspect ratio. Its bounds are offset so it
 * is centred in a box of boxHeight. draw fetches it through a weak reference and shifts the canvas
 * so the image sits at the middle height of the line.
 */
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

class EmojiSpan extends DynamicDrawableSpan {

	private final Context context;
	private final int resourceId;
	private final int size, boxHeight;
	private int width, height;
	private Drawable drawable;
	private WeakReference<Drawable> drawableRef;
	private int verticalOffset;

	public EmojiSpan(Context context, int resourceId, int size, int boxHeight) {
		super(DynamicDrawableSpan.ALIGN_BASELINE);
		this.context = context;
		this.resourceId = resourceId;
		this.size = size;
		this.boxHeight = boxHeight;
		width = height = size;
	}

	@Override
	public Drawable getDrawable() {
		if (this.drawable == null) {
			try {
				drawable = context.getResources().getDrawable(resourceId);
				height = size;
				// Multiplying before dividing keeps integer precision. For example, size 40 and an
				// intrinsic 64x32 image give width 40*64/32 = 80.
				width = height * drawable.getIntrinsicWidth()
						/ drawable.getIntrinsicHeight();
				// With boxHeight 50 and height 40 the offset is 5, so the bounds become (0, 5, 80,
				// 45).
				verticalOffset = (boxHeight - height) / 2;
				drawable.setBounds(0, verticalOffset, width, height
						+ verticalOffset);
			} catch (Exception e) {
			}

		}
		return drawable;
	}

	/**
	 * Returns cached drawable.
	 * 
	 * @return drawable
	 */
	private Drawable getCachedDrawable() {
		// The weak reference is rebuilt when it is unset or cleared. getDrawable keeps the
		// drawable in a field, so it hands back the same object.
		if (drawableRef == null // drawable reference is not set yet
				|| drawableRef.get() == null) { // drawable has been cleared by
												// system
			drawableRef = new WeakReference<Drawable>(getDrawable());
		}

		return drawableRef.get();
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {

		Drawable drawable = getCachedDrawable();
		canvas.save();

		int transY = bottom - drawable.getBounds().bottom;

		// The constructor always picks ALIGN_BASELINE, so this branch replaces the bottom-aligned
		// default. For top 0, bottom 60 and bounds 5..45, transY = 30 - 20 - 5 = 5, and the image
		// is drawn at 10..50, centred on 30.
		if (mVerticalAlignment == ALIGN_BASELINE) {
			transY = ((bottom - top) / 2 + top)
					- ((drawable.getBounds().bottom - drawable.getBounds().top) / 2)
					- verticalOffset;
		}

		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

}
