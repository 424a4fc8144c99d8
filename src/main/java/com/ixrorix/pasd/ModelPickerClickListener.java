/*
 * Opens a bottom popup with a grid of car models read from the car_models string array. The soft
 * keyboard is hidden first. A tap on the grid stores the model and closes the popup through
 * ModelItemClickListener. The confirm button only closes the popup, through PickerDismissListener.
 */
package com.ixrorix.pasd;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

final class ModelPickerClickListener implements View.OnClickListener {
    final UnPingAnLoginActivity activity;

    ModelPickerClickListener(UnPingAnLoginActivity unPingAnLoginActivity) {
        this.activity = unPingAnLoginActivity;
    }

    @Override
    public final void onClick(View v) {
        // peekDecorView returns null when no decor view exists yet. In that case there is no
        // window token to hide the keyboard from.
        View focusView = activity.getWindow().peekDecorView();
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService("input_method");
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        View popupView = inflater.inflate(R.layout.d_menu_popupwindow_photo_item, null);
        // The last argument makes the popup focusable, so it gets key events and touches ahead of
        // the activity.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridView gridView = (GridView) popupView.findViewById(R.id.gv_fund_categories);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.activity,
                R.layout.one_key_sort_gridview_tv, R.id.one_key_buy_sort_tv_item,
                this.activity.getResources().getStringArray(R.array.car_models));
        gridView.setAdapter(arrayAdapter);
        gridView.setOnItemClickListener(new ModelItemClickListener(this,arrayAdapter,popupWindow));
        Button confirmButton = (Button) popupView.findViewById(R.id.one_key_query_model_pick_confirm);
        confirmButton.setOnClickListener(new PickerDismissListener(this,popupWindow));
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A background drawable is set alongside outside-touchable so that a touch outside the
        // popup dismisses it. Color 0 is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.showAsDropDown(v);
    }
}
