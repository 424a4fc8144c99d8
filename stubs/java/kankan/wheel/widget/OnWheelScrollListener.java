// Stands in for kankan.wheel's OnWheelScrollListener: told when a scroll starts and ends.
package kankan.wheel.widget;

/**
 * These methods take no wheel argument, unlike kankan.wheel's listener.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted();

    void onScrollingFinished();
}
