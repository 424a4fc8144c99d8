/*
 * Hosts the shop list for a city. It reads the stored user and location, shows the city label and
 * the credits, and places a ShopListFragment in the container. Tapping the city label opens the
 * picker from CityPopupClickListener, and CityItemClickListener writes the choice back into city
 * and cityView and refreshes the fragment. The fragment reads location and city from this activity
 * each time it builds a request. onResume refreshes the credits and shows a guide screen once.
 */
package com.ixrorix.pasd.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.TeachActivity;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.UserBean;

public class CarMaintenanceListActivity extends BaseActivity {
    

    TextView cityView;
    private TextView creditsView;
    MyLocationBean location;
    private UserBean user;
    /**
     * The default is overwritten in onCreate by the stored location's city; the field keeps the
     * raw name, and getCityCheck is applied wherever it is shown or sent.
     */
    String city = "济南";
    ShopListFragment shopListFragment = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_maintenance_list_activity);
        getSupportActionBar().setTitle("汽车保养");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = UserBean.getUserInfoToPreference(this);
        location = MyLocationBean.getLocation(this);
        city = location.getCity();
        cityView = (TextView)findViewById(R.id.city);
        cityView.setText(MyLocationBean.getCityCheck(city));
        creditsView = (TextView)findViewById(R.id.credits);
        cityView.setOnClickListener(new CityPopupClickListener(this));
        // The fragment receives the activity directly here, and onAttach sets it again when the
        // framework attaches it.
        shopListFragment = new ShopListFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.car_maintenance_container, shopListFragment).commit();
        
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the credits shown follow changes made in other screens.
        SpannableString sb = new SpannableString(getString(R.string.credits,user.getCredits(this)));
        // Colours from offset 2 to one before the end, leaving the first two characters and the
        // last one in the default colour.
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_indicator_text_selected)), 2, sb.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        creditsView.setText(sb);
        // show the guide screen only once per key
        if(getPreferences(0).getBoolean("isFrist"+getVersionCode(this), true)){
            Intent i = new Intent(this,TeachActivity.class);
            i.putExtra("imgId", R.drawable.qcby_qh_detail);
            startActivity(i);
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            // The key includes the version code, so the guide shows again once after each version
            // change; commit writes the flag before returning.
            getPreferences(0).edit().putBoolean("isFrist"+getVersionCode(this), false).commit();
        }
    }


    
}
