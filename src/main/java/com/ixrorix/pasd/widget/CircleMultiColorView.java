/*
 * setPercents and setText each call invalidate, and onDraw recomputes all geometry from the
 * current size every time, so new values take effect on the next frame.
 */
package com.ixrorix.pasd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ixrorix.pasd.R;

// Ring chart: one coloured arc per percentage, clockwise from the top, with a
// text in the middle. Segment i takes colorRes[i * 2 % length + 1], a single
// segment colorRes[0], as the legend of WeiZhangStatAdapter does.
public class CircleMultiColorView extends View {
	public static final int[] colorRes = { R.color.pie_0, R.color.pie_1, R.color.pie_2, R.color.pie_3,
			R.color.pie_4, R.color.pie_5, R.color.pie_6, R.color.pie_7 };

	private float[] percents = new float[0];
	private CharSequence text = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	public CircleMultiColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setPercents(float[] percents) {
		this.percents = percents;
		invalidate();
	}

	public void setText(CharSequence text) {
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The ring is an eighth of the shorter side: in a 400 by 300 view the stroke is 37.5 wide.
		float size = Math.min(getWidth(), getHeight()), ring = size / 8;
		paint.setStrokeWidth(ring);
		// Insetting by half the stroke keeps it inside the square; the offset then centres the
		// square along the longer side.
		RectF oval = new RectF(ring / 2, ring / 2, size - ring / 2, size - ring / 2);
		oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
		float start = -90;
		for (int i = 0; i < percents.length; i++) {
			// With eight colours, segments 0 to 3 take indexes 1, 3, 5, 7, and segment 4 wraps
			// back to 1.
			int res = percents.length > 1 ? colorRes[i * 2 % colorRes.length + 1] : colorRes[0];
			paint.setColor(getResources().getColor(res));
			// Values are on a 0 to 100 scale: 25 sweeps 90 degrees.
			float sweep = percents[i] * 3.6f;
			canvas.drawArc(oval, start, sweep, false, paint);
			start += sweep;
		}
		// Text wraps at the inner diameter, size minus both strokes.
		StaticLayout layout = new StaticLayout(text, textPaint, (int) (size - 2 * ring),
				Layout.Alignment.ALIGN_CENTER, 1, 0, false);
		canvas.save();
		canvas.translate((getWidth() - layout.getWidth()) / 2f, (getHeight() - layout.getHeight()) / 2f);
		layout.draw(canvas);
		canvas.restore();
	}
}
