/*
 * Tabbed statistics screen that reads the stored user and titles the action bar with
 * userBean.getHPHM(). It adds four ViolationStatsFragment tabs through TabPagerAdapter; all of
 * them share a city looked up from that value and differ only in their year argument. The options
 * menu either closes the screen or opens WzcxAllActivity. onShare captures the window as an image
 * and opens a one-key share that carries that picture.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.ixrorix.pasd.fragment.ViolationStatsFragment;
import com.ixrorix.pasd.util.BitmapFileUtil;

import java.io.File;

public class WzcxAllGlActivity extends BaseActivity {
    private ActionBar actionBar;
    private ViewPager viewPager;
    UserBean userBean = null;
    /**
     * Filled with the screen size in onCreate and used by onShare for the capture bitmap's
     * dimensions.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wzcx);

        // onCreate assumes this returns a user with a non-null HPHM, which is dereferenced twice
        // below.
        userBean = UserBean.getUserInfoToPreference(this);

        actionBar = getSupportActionBar();
        actionBar.setTitle(userBean.getHPHM() + "全部违章");
        // specify that tabs should be displayed in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        //获取屏幕尺寸
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        viewPager = (ViewPager) findViewById(R.id.pager);
        TabPagerAdapter mTabsAdapter = new TabPagerAdapter(this, viewPager);

        Bundle bundle0 = new Bundle();
        bundle0.putInt("year", 0);
        // substring(1) drops the first character before the city lookup, so getHPHM must return at
        // least one character.
        bundle0.putString("city", WeiZhangInfoVO.getCityByPlate(userBean.getHPHM().substring(1)));

        // Each year bundle copies bundle0 and so inherits its city, then overrides year; bundle0
        // with year 0 backs the 全部 tab.
        Bundle bundle = new Bundle(bundle0);
        bundle.putInt("year", 2015);

        Bundle bundle2 = new Bundle(bundle0);
        bundle2.putInt("year", 2014);


        Bundle bundle3 = new Bundle(bundle0);
        bundle3.putInt("year", 2013);

        mTabsAdapter.addTab(actionBar.newTab().setText("全部"), ViolationStatsFragment.class, bundle0);

        mTabsAdapter.addTab(actionBar.newTab().setText("2015"), ViolationStatsFragment.class, bundle);

        mTabsAdapter.addTab(actionBar.newTab().setText("2014"), ViolationStatsFragment.class, bundle2);

        mTabsAdapter.addTab(actionBar.newTab().setText("2013"), ViolationStatsFragment.class, bundle3);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.all_violation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored; this always returns true, so every item counts as consumed,
        // handled or not.
        super.onOptionsItemSelected(item);
        Intent intent;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_onprint:
                intent = new Intent(this, WzcxAllActivity.class);
                startActivity(intent);
                break;
        }
        return true;
    }


    /**
     * 分享事件
     */
    public void onShare(View view) {

        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, "平安积分宝");
        // title标题
        oks.setTitle("平安积分宝");
        oks.setSite("平安积分宝");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://download.example/index.php?r=appdown/download");
        // text是分享文本
        oks.setText("文明交通 从我做起，欢迎使用平安积分宝手机客户端点击下载。http://download.example/index.php?r=appdown/download");
        // address是接收分享的地址
        oks.setAddress("");
        // comment是对这条分享的评论
        oks.setComment(getString(R.string.app_name) + "手机客户端点击下载。http://download.example/index.php?r=appdown/download");

        //截屏
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Reached only when external storage is mounted; otherwise no image path is set and
            // the share goes out with text only.
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            Bitmap tBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
            View dView = getWindow().getDecorView();
            dView.setDrawingCacheEnabled(true);
            // The decor view's drawing cache, enabled just before, supplies the picture of the
            // whole window.
            tBitmap = dView.getDrawingCache();
            // The capture is written to the public pictures directory as cxql.png, and the path
            // returned by saveBitmap becomes the share image.
            oks.setImagePath(BitmapFileUtil.saveBitmap(tBitmap, directory.getAbsolutePath(), "cxql.png"));
        }
        // 启动分享GUI
        oks.show(this);
    }

}
