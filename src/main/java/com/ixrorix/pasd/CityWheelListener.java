package com.ixrorix.pasd;

import com.ixrorix.pasd.bean.MyLocationBean;

import kankan.wheel.widget.b;

final class CityWheelListener implements b {
    final CitySelectActivity activity;

    CityWheelListener(CitySelectActivity citySelectActivity) {
        this.activity = citySelectActivity;
    }

    @Override
    public final void a(int index) {
        // The city list is not refreshed while the wheel scrolls; the scroll-end callback does
        // that. cityCheck is updated on every change.
        if (!this.activity.scrolling)
            CitySelectActivity.access$2300(this.activity,this.activity.cityWheel, this.activity.cities, index);
        this.activity.cityCheck = MyLocationBean.getCityCheck(this.activity.provinceData.items[index]);
    }
}
