// Stands in for kankan.wheel's OnWheelChangedListener: told the new current item.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    /**
     * Gets no wheel or old value, unlike kankan.wheel's onChanged(wheel, oldValue, newValue).
     */
    void onChanged(int current);
}
