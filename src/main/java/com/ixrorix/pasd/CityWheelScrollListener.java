package com.ixrorix.pasd;

import kankan.wheel.widget.OnWheelScrollListener;

final class CityWheelScrollListener implements OnWheelScrollListener {
    final CitySelectActivity activity;

    CityWheelScrollListener(CitySelectActivity citySelectActivity) {
        this.activity = citySelectActivity;
    }

    @Override
    public final void onScrollingStarted() {
        this.activity.scrolling = true;
    }

    /**
     * Refreshes districts for the city the wheel stopped on, because changes during scrolling
     * were skipped.
     */
    @Override
    public final void onScrollingFinished() {
        this.activity.scrolling = false;
        this.activity.updateDistricts(this.activity.districtWheel, this.activity.districts, this.activity.cityWheel.getCurrentItem());
    }
}
