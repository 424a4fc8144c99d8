/*
 * Common base for the app's screens. A subclass that calls super.onCreate gets the shared
 * BitmapUtils from XUtilsHolder with launcher-icon placeholders, a DbUtils, an initialised
 * SessionManager, and an action bar with a drawer-style up indicator and no logo. Umeng page and
 * session tracking are paired in onResume and onPause. It also offers a toast helper, an up button
 * that finishes the screen, and a version-code lookup that callers use for once-per-version flags.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrorix.pasd.manager.SessionManager;
import com.ixrorix.pasd.util.XUtilsHolder;

public class BaseActivity extends ActionBarActivity {
    /**
     * Returns the package's versionCode. If that lookup throws, it falls back to a "versionCode"
     * meta-data entry parsed as an integer. If the package cannot be found there either, it
     * returns 1. Other failures in the fallback, such as a missing or non-numeric entry, are not
     * caught.
     */
    protected final int getVersionCode(Context cxt) {
        // 获取packagemanager的实例
        int version = 1;
        try {
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (Exception e) {
            try {
                ApplicationInfo appInfo = cxt.getPackageManager()
                        .getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
                String versionName = appInfo.metaData.getString("versionCode");
                version = Integer.valueOf(versionName);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        }

        return version;
    }

    /**
     * Assigned during construction, before onCreate runs.
     */
    public BitmapUtils xUtils = XUtilsHolder.getInstance(this);
    /**
     * Stays null until onCreate runs, so subclasses read it only after calling super.onCreate, as
     * CreditsExchangeActivity does.
     */
    public DbUtils dbUtils = null;

	public final void showToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        xUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
        xUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
        dbUtils = DbUtils.create(getApplicationContext());
        // Each screen re-initialises the session manager with itself on creation.
        SessionManager.getInstance().init(this);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The up button uses the drawer icon, but pressing it still just finishes the activity in
		// onOptionsItemSelected.
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setLogo(null);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		  // The page end is recorded before the session pause, the reverse of onResume's
		  // start-then-resume order. The short class name identifies the page.
		  MobclickAgent.onPageEnd(getComponentName().getShortClassName());
		  MobclickAgent.onPause(getApplicationContext());
	}
	@Override
	protected void onResume() {
		super.onResume();
		  MobclickAgent.onPageStart(getComponentName().getShortClassName());
		  MobclickAgent.onResume(getApplicationContext());
	}
}
