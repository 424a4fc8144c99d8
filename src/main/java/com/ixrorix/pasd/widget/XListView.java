/*
 * Builds the header and footer rows once, in the constructor. A downward pull while the list is at
 * its top shows the header text, and a release past the threshold sets refreshing and calls
 * onRefresh. A footer click sets loading and calls onLoadMore. Both flags block repeats until the
 * owner calls stopRefresh or stopLoadMore, which also reset the texts.
 */
package com.ixrorix.pasd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

// ListView whose header row shows a pull-down refresh and whose footer row
// "加载更多" asks the listener for more rows. Row 0 is always the header.
public class XListView extends ListView implements View.OnClickListener {
	private XListViewListener listener;
	private final TextView headerText, footerText;
	private boolean pullRefresh = true, refreshing, loading;
	private float downY;
	private String refreshTime;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerText = addRow(context, true);
		headerText.setVisibility(GONE);
		footerText = addRow(context, false);
		footerText.setText("加载更多");
		footerText.setOnClickListener(this);
	}

	// a row holding one centred text, wrapped so that a hidden text takes no height
	private TextView addRow(Context context, boolean header) {
		LinearLayout row = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		// 12dp in pixels, so at density 2 the padding is 24.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		row.addView(text, new LinearLayout.LayoutParams(-1, -2));
		if (header)
			addHeaderView(row, null, false);
		else
			addFooterView(row, null, false);
		return text;
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	private void showHeader(String state) {
		// The time given to setRefreshTime, if any, goes on a second line under the state text.
		headerText.setText(refreshTime == null ? state : state + "\n最近更新：" + refreshTime);
		headerText.setVisibility(VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// loading stays true until stopLoadMore, so clicks in between are ignored.
		if (!loading && listener != null) {
			loading = true;
			footerText.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pullRefresh && !refreshing) {
			// a pull longer than 60dp from the top refreshes when released
			boolean far = ev.getRawY() - downY > 60 * getResources().getDisplayMetrics().density;
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// The header shows only for a downward move while position 0 is the first visible
				// row.
				if (getFirstVisiblePosition() == 0 && ev.getRawY() > downY)
					showHeader(far ? "松开刷新" : "下拉刷新");
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A release with the header hidden, after a short pull, or with no listener just
				// hides the header and starts nothing.
				if (headerText.getVisibility() == VISIBLE && far && listener != null) {
					refreshing = true;
					showHeader("正在刷新...");
					listener.onRefresh();
				} else {
					headerText.setVisibility(GONE);
				}
			}
		}
		// The event always reaches ListView, so the list still scrolls during a pull.
		return super.onTouchEvent(ev);
	}
}
