package com.ixrorix.pasd;

import com.ixrorix.pasd.bean.MyLocationBean;

import kankan.wheel.widget.OnWheelChangedListener;

final class CityWheelListener implements OnWheelChangedListener {
    final CitySelectActivity activity;

    CityWheelListener(CitySelectActivity citySelectActivity) {
        this.activity = citySelectActivity;
    }

    @Override
    public final void onChanged(int index) {
        // The district list is not refreshed while the wheel scrolls; the scroll-end callback does
        // that. city is updated on every change.
        if (!this.activity.scrolling)
            this.activity.updateDistricts(this.activity.districtWheel, this.activity.districts, index);
        this.activity.city = MyLocationBean.getCityCheck(this.activity.cityAdapter.cities[index]);
    }
}
