// Stands in for kankan.wheel's ArrayWheelAdapter (obfuscated): a wheel adapter over an array.
package kankan.wheel.widget.a;

import android.content.Context;

public class c extends b {
    private final Object[] items;

    public c(Context context, Object[] items) {
        super(context, 0);
        this.items = items;
    }

    @Override
    public int a() {
        return items.length;
    }

    @Override
    protected CharSequence a(int index) {
        return String.valueOf(items[index]);
    }
}
