package com.ixrorix.pasd.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Static helper that builds and measures every adapter row on each call, so its cost grows with
 * the item count.
 */
public final class ListViewHelper {

	/**
	 * 按全部行的高度设置ListView高度，使其在ScrollView中完整显示
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers only sit between rows: three 50-pixel rows with 2-pixel dividers give 150 + 2 *
		// 2 = 154.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
