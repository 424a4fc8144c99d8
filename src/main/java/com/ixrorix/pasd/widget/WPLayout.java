/*
 * Lays out tiles added through addToLeft or addToRight in two equal columns, with each tile
 * stacked under the one added before it. A tile's size mode is kept only as its membership in
 * bigTiles. measure reads that to make the tile as high as the column is wide, or half that. The
 * view is as high as its taller column, and onLayout places the columns at x 0 and at half the
 * width.
 */
package com.ixrorix.pasd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// Two columns of tiles stacked from the top: a big tile is a square as wide as
// its column, a small one half as high.
public class WPLayout extends ViewGroup {
	public enum SizeModeEnum {
		big, small
	}

	private final List<View> left = new ArrayList<View>(), right = new ArrayList<View>();
	private final List<View> bigTiles = new ArrayList<View>();

	public WPLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addToLeft(View tile, SizeModeEnum mode) {
		add(left, tile, mode);
	}

	public void addToRight(View tile, SizeModeEnum mode) {
		add(right, tile, mode);
	}

	private void add(List<View> column, View tile, SizeModeEnum mode) {
		column.add(tile);
		if (mode == SizeModeEnum.big)
			bigTiles.add(tile);
		addView(tile);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer halving: a 721-pixel width gives 360-pixel columns and a measured width of 720,
		// and the height spec is never read.
		int width = MeasureSpec.getSize(widthMeasureSpec) / 2;
		int height = Math.max(measure(left, width), measure(right, width));
		setMeasuredDimension(width * 2, height);
	}

	private int measure(List<View> column, int width) {
		int height = 0;
		for (View tile : column) {
			// For example, a 360-wide column holding a big tile and then a small one measures 360
			// + 180 = 540.
			int h = bigTiles.contains(tile) ? width : width / 2;
			tile.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			height += h;
		}
		return height;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layout(left, 0);
		// The right column starts at half of the laid-out width, which matches the column width
		// only when that width is even.
		layout(right, (r - l) / 2);
	}

	private void layout(List<View> column, int x) {
		int y = 0;
		for (View tile : column) {
			tile.layout(x, y, x + tile.getMeasuredWidth(), y + tile.getMeasuredHeight());
			y += tile.getMeasuredHeight();
		}
	}
}
