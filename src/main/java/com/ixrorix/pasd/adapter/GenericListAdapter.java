/*
 * Keeps an adapter's rows in its own ArrayList, leaving getView and onItemClick for subclasses to
 * supply. setItems and addItems change the list without notifying the view, so call refresh()
 * afterwards to redraw.
 */
package com.ixrorix.pasd.adapter;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter
        implements AdapterView.OnItemClickListener {

    protected List<T> items;
    protected Context context;

    public static int INVALID_POSITION = -1;

    public GenericListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
    }

    /**
     * Returns the live backing list, so edits made through it also skip change notification.
     */
    public final List<T> getItems() {
        return items;
    }

    /**
     * A null argument makes addAll throw; setItems is the null-tolerant way to replace rows.
     */
    public final void addItems(List<T> items) {
        this.items.addAll(items);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void setItems(List<T> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
