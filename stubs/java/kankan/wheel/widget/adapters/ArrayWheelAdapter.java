// Stands in for kankan.wheel's ArrayWheelAdapter: a wheel adapter over an array.
package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Reading an index outside the array throws here, unlike kankan.wheel's ArrayWheelAdapter, which
 * returns null for it.
 */
public class ArrayWheelAdapter extends AbstractWheelTextAdapter {
    private final Object[] items;

    public ArrayWheelAdapter(Context context, Object[] items) {
        super(context, 0);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
