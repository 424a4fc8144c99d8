/*
 * Shows a shop's details from the RegistBean passed as the "bean" argument: its name as the
 * action-bar title, a description preview, the phone, the address and two images. The bean is read
 * in onAttach, so the arguments must be set before the fragment is attached. The description view,
 * expand label and arrow are package-visible so DescToggleListener can toggle them. The address
 * and the call icon hand off to ShopMapClickListener and CallClickListener.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixrorix.pasd.bean.RegistBean;

public final class ShopDetailFragment extends Fragment {
    RegistBean bean;
    TextView descView;
    ImageView expandImage;
    TextView expandView;
    private TextView telView;
    private TextView addressView;
    private ImageView img1View;
    private ImageView img2View;
    private ImageView callIcon;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bean = (RegistBean) getArguments().getSerializable("bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(
                bean.getName());
        View view = inflater.inflate(R.layout.bootstrap_shop_detail, null);

        descView = (TextView) view
                .findViewById(R.id.bootstrap_shop_detial_shop_desc);
        telView = (TextView) view.findViewById(R.id.bootstrap_detial_tel);
        addressView = (TextView) view.findViewById(R.id.bootstrap_agent_item_address);
        expandView = (TextView) view.findViewById(R.id.bootstrap_shop_detial_shop_open);
        // This is the same 100-character cut as DescToggleListener's collapse branch; for example,
        // 120 characters show the first 100 plus "...". getDesc must not be null.
        if(bean.getDesc().length()>100){
            descView.setText(bean.getDesc().substring(0, 100) + "...");
        }else{
            descView.setText(bean.getDesc());
        }
        telView.setText("挂号电话 : "+bean.getTel());
        addressView.setText("地址 : " + bean.getAddress());
        img1View = (ImageView) view.findViewById(R.id.img_1);
        img2View = (ImageView) view.findViewById(R.id.img_2);
        expandImage = (ImageView) view.findViewById(R.id.bootstrap_shop_detial_shop_open_image);
        callIcon = (ImageView) view
                .findViewById(R.id.bootstrap_shop_detial_shop_open_tel);
        // With no phone the call icon is hidden, so the call listener set below cannot be reached.
        if (bean.getTel() == null || "".equals(bean.getTel())) {
            callIcon.setVisibility(View.GONE);
        }

        BitmapUtils bitmapUtils = ((BaseActivity) getActivity()).xUtils;
        // These defaults are set on the activity's shared BitmapUtils, so they stay in effect for
        // every later display call made through it.
        bitmapUtils.configDefaultLoadingImage(R.drawable.defaultpic);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.defaultpic);
            bitmapUtils.display(img1View,bean.getImg1());
            bitmapUtils.display(img2View,bean.getImg2());

        expandView.setOnClickListener(new DescToggleListener(this));
        addressView.setOnClickListener(new ShopMapClickListener(this));
        callIcon.setOnClickListener(new CallClickListener(this));
        return view;
    }
}
