/*
 * Backs getCount, getItem and getItemId with one list field, using the row position as the id.
 */
package com.ixrorix.pasd.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

// Adapter over a list that the screen hands in with setData; subclasses draw the rows.
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected List<T> data = new ArrayList<T>();

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<T> data) {
		// Replaces the reference without copying or notifying, so callers call
		// notifyDataSetChanged; a null list makes getCount throw NullPointerException.
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
