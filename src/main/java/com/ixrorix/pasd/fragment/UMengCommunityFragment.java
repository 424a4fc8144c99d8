/*
 * Hosts the community screen as a FragmentActivity, despite its name. onCreate fixes portrait
 * orientation, hides the title bar, inflates its layout, stores the SDK in a static field shared
 * by all instances, places a CommunityMainFragment with its back button hidden into
 * R.id.container, then registers the login provider. createFragment and loadCommunityData reuse
 * the same SDK handle and fragment setup.
 */
package com.ixrorix.pasd.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.ui.fragments.CommunityMainFragment;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.util.UmengLoginProvider;

/**
 * 友盟社区
 */
public class UMengCommunityFragment extends FragmentActivity {

    /**
     * Static, so one SDK handle is shared across instances; it stays null until onCreate assigns
     * it.
     */
    static CommunitySDK communitySdk = null;

    // Example TopicId
    String topicId = "";

    /**
     * Issues seven independent fetches, each reporting to a listener bound to this activity; it
     * needs communitySdk set by onCreate and a logged-in user in CommConfig for the albums
     * request.
     */
    private void loadCommunityData() {
        communitySdk.fetchTopics(new TopicsListener(UMengCommunityFragment.this));
        communitySdk.fetchTopicFeed(topicId, new TopicFeedListener(UMengCommunityFragment.this));
        communitySdk.fetchRecommendedFeeds(new RecommendedFeedsListener(UMengCommunityFragment.this));
        communitySdk.fetchRecommendedTopics(new RecommendedTopicsListener(UMengCommunityFragment.this));
        communitySdk.fetchActiveUsers("541fe6f40bbbaf4f41f7aa3f", new ActiveUsersListener(UMengCommunityFragment.this));
        communitySdk.fetchAlbums(CommConfig.getConfig().loginedUser.id, new AlbumsListener(UMengCommunityFragment.this));
        communitySdk.searchFeedNearby( 116.375854f, 39.985700f, new NearbyFeedListener(UMengCommunityFragment.this));
    }

    /**
     * 创建Fragment
     * @param fragmentID
     * @return
     */
    Fragment createFragment(int fragmentID) {
        Fragment fragment = null;
        // 社区主页面
        switch (fragmentID) {
            // ID 1 builds the community main page with its back button hidden, matching what
            // onCreate shows; every other ID, such as 2, is passed on to FragmentFactory.
            case 1:
                CommunityMainFragment comuFragment = new CommunityMainFragment();
                fragment = comuFragment;
                comuFragment.setBackButtonVisibility(View.GONE);
                break;
            default:
                fragment = FragmentFactory.createFragment(fragmentID);
                break;
        }

        return fragment;
    }


    /**
     * 初始化登陆相关的设置
     */
    protected void initLogin() {

         // Hands a new UmengLoginProvider to the LoginSDKManager singleton through addAndUse.
         LoginSDKManager.getInstance().addAndUse(new UmengLoginProvider());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ); //强制为竖屏
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umengcommunityfragment);
        // Reassigns the shared static handle on every creation of this activity.
        communitySdk = CommunityFactory.getCommSDK(UMengCommunityFragment.this);

        CommunityMainFragment comuFragment = new CommunityMainFragment();
        comuFragment.setBackButtonVisibility(View.GONE);

        // commit() schedules the transaction rather than running it at once, so the fragment
        // attaches later on the main thread, after initLogin has run.
        getSupportFragmentManager().beginTransaction().add(R.id.container, comuFragment).commit();

        initLogin();
    }
}
