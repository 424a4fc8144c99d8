// Stands in for kankan.wheel's WheelView: shows the items around the current one; a tap on a row makes it current.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are rebuilt on every change, and only a tap moves the wheel: there is no drag, fling or
 * cyclic mode, unlike kankan.wheel's WheelView.
 */
public class WheelView extends LinearLayout implements View.OnClickListener {
    private AbstractWheelTextAdapter adapter;
    private int current;
    private int visible = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new Refresh());
        refresh();
    }

    public void setVisibleItems(int count) {
        visible = count;
        refresh();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != current) {
            current = index;
            refresh();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** A tap on a row scrolls the wheel to it. */
    @Override
    public void onClick(View row) {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted();
        }
        // The middle child is current, so with visible 5 and current 7, tapping child 3 gives 7 +
        // 3 - 2 = 8; the result is then clamped to the items.
        setCurrentItem(current + indexOfChild(row) - visible / 2);
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished();
        }
    }

    private void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        current = Math.max(0, Math.min(current, count - 1));
        for (int i = current - visible / 2; i < current - visible / 2 + visible; i++) {
            if (i < 0 || i >= count) {
                addView(new TextView(getContext()));
                continue;
            }
            View row = adapter.getItem(i, null, this);
            row.setAlpha(i == current ? 1f : 0.4f);
            row.setOnClickListener(this);
            addView(row);
        }
    }

    private final class Refresh extends DataSetObserver {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    }
}
