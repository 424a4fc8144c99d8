package com.ixrorix.pasd;

import kankan.wheel.widget.c;

final class CityWheelScrollListener implements c {
    final CitySelectActivity activity;

    CityWheelScrollListener(CitySelectActivity citySelectActivity) {
        this.activity = citySelectActivity;
    }

    @Override
    public final void a() {
        this.activity.scrolling = true;
    }

    /**
     * Refreshes cities for the province the wheel stopped on, because changes during scrolling
     * were skipped.
     */
    @Override
    public final void b() {
        this.activity.scrolling = false;
        CitySelectActivity.access$2300(activity,this.activity.cityWheel, this.activity.cities, this.activity.provinceWheel.getCurrentItem());
    }
}
