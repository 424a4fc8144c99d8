/*
 * Picks a province, a city and a district on three wheels and returns them to the caller as one
 * tab-separated "address" extra. The province wheel has a single fixed entry. The city wheel uses
 * CityWheelAdapter plus changing and scrolling listeners built with this activity. The districts
 * table holds one string-array resource per city position. updateDistricts refills a wheel from
 * one table row. On ok, onClick reads both wheel positions to build the result and then finishes;
 * close finishes without setting a result.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrorix.pasd.bean.MyLocationBean;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CitySelectActivity extends Activity {

    private WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;

    CityWheelAdapter cityAdapter;

    String city;
    /**
     * Each row is one city's district array whose element 0 is never shown. District wheel
     * position p maps to row element p + 1.
     */
    String[][] districts;
    boolean loaded = false;
    boolean scrolling;

    private String province = "山东省";

    // Fills the wheel with the selected row, skipping its first entry
    void updateDistricts(WheelView wheel, String[][] areas, int index) {
        // copyOfRange from 1 to the row length drops element 0. A one-entry row gives an empty
        // wheel, and an empty row throws.
        ArrayWheelAdapter areaAdapter = new ArrayWheelAdapter(this, Arrays.copyOfRange(areas[index], 1, areas[index].length));
        areaAdapter.notifyDataInvalidatedEvent();
        wheel.setViewAdapter(areaAdapter);
        // Centres on half the full row length, used as an index into the shortened list. For
        // example, a 7-entry row shows 6 districts and selects position 3, which is row element 4.
        wheel.setCurrentItem(areas[index].length / 2);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                Intent data = new Intent();
                // The result is the province, a tab, the checked city name, a tab, then the
                // district picked from the row at the city wheel's position.
                data.putExtra("address", new StringBuilder().append(province)
                        .append("\t").append(MyLocationBean.getCityCheck(city)).append("\t")
                        .append(districts[cityWheel.getCurrentItem()][districtWheel.getCurrentItem() + 1]).toString());
                setResult(RESULT_OK, data);
                //$FALL-THROUGH$
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.address_select);

        // 初始化省
        provinceWheel = (WheelView) findViewById(R.id.province);
        ArrayWheelAdapter provinceAdapter = new ArrayWheelAdapter(
                this, new String[]{province});
        provinceAdapter.notifyDataInvalidatedEvent();
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(0);

        // 初始化市
        cityWheel = (WheelView) findViewById(R.id.city);
        cityWheel.setVisibleItems(3);
        cityAdapter = new CityWheelAdapter(this, this);
        cityWheel.setViewAdapter(cityAdapter);

        // The row order must match the city wheel's positions, because onClick indexes this table
        // with cityWheel.getCurrentItem().
        districts = new String[][]{
                getResources().getStringArray(R.array.jinan_districts),
                getResources().getStringArray(R.array.qingdao_districts),
                getResources().getStringArray(R.array.xiaoshai_districts),
                getResources().getStringArray(R.array.zhengzhou_districts),
                getResources().getStringArray(R.array.heze_districts),
                getResources().getStringArray(R.array.yantai_districts),
                getResources().getStringArray(R.array.linyi_districts),
                getResources().getStringArray(R.array.juan_districts),
                getResources().getStringArray(R.array.taian_districts),
                getResources().getStringArray(R.array.weihai_districts),
                getResources().getStringArray(R.array.shandong_districts),
                getResources().getStringArray(R.array.tianjin_districts),
                getResources().getStringArray(R.array.beijing_districts),
                getResources().getStringArray(R.array.shanghai_districts),
                getResources().getStringArray(R.array.liaocheng_districts),
                getResources().getStringArray(R.array.xinjiang_districts),
                getResources().getStringArray(R.array.xizang_districts)
        };
        // 初始化县区
        districtWheel = (WheelView) findViewById(R.id.district);
        districtWheel.setVisibleItems(5);

        // Registered before the setCurrentItem call below, which moves the wheel off its starting
        // position 0.
        cityWheel.addChangingListener(new CityWheelListener(this));
        cityWheel.addScrollingListener(new CityWheelScrollListener(this));

        // onCreate never fills the district wheel itself; the city wheel starts on its second row.
        cityWheel.setCurrentItem(1);
    }

}
