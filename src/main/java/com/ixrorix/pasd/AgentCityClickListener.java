/*
 * Shows a drop-down of city names under the clicked view: a grid inside a focusable popup, filled
 * from the cities string array. CityPopupItemClickListener is given this listener, the adapter and
 * the popup, so it can read the picked name and reach the popup.
 */
package com.ixrorix.pasd;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

/**
 * 弹出城市选择列表
 */
final class AgentCityClickListener implements View.OnClickListener {
    final AgentListActivity activity;

    AgentCityClickListener(AgentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Inflated with no parent because the popup, not a view group, becomes its container.
        View view = activity.getLayoutInflater().inflate(R.layout.popup_listview, null);
        // Full width and as tall as its content; the last argument true makes the popup focusable,
        // so it takes key events such as back.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //加载城市列表
        final GridView gridView = (GridView) view.findViewById(R.id.gridView);
        // The action bar's themed context styles the rows, and each name goes into R.id.cityName
        // of city_item.
        final ArrayAdapter adapter = new ArrayAdapter(activity.getSupportActionBar().getThemedContext(), R.layout.city_item, R.id.cityName, activity.getResources().getStringArray(R.array.cities));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CityPopupItemClickListener(this, adapter, popupWindow));

        //允许点击外部时关闭菜单
        popupWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        //在v的下面展示
        popupWindow.showAsDropDown(v);
    }
}
