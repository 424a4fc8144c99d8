/*
 * Callbacks from XListView; neither one is repeated until its matching stop call.
 */
package com.ixrorix.pasd.widget;

// Told by XListView when the user pulls to refresh or asks for more rows.
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
