// Stands in for kankan.wheel's AbstractWheelTextAdapter: wheel items shown as text views.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Has one constructor with no text view id, unlike kankan.wheel's adapter, which can find the text
 * inside a larger item layout.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    private final int layout;
    private final DataSetObservable observers = new DataSetObservable();

    /** layout: an item layout whose root is a TextView, or 0 for a plain one. */
    protected AbstractWheelTextAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null && layout != 0) {
            view = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
        } else if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(18);
            view.setPadding(0, 12, 0, 12);
        }
        view.setText(getItemText(index));
        return view;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    /** tells the wheels that the data is invalid */
    public void notifyDataInvalidatedEvent() {
        observers.notifyInvalidated();
    }

    /** tells the wheels that the data changed */
    public void notifyDataChangedEvent() {
        observers.notifyChanged();
    }
}
