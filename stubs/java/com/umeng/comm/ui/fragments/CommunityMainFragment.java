// Stands in for UMeng community's CommunityMainFragment: a plain fragment, the community has nothing to show.
package com.umeng.comm.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * Adds no view of its own, so it shows nothing when attached, unlike UMeng's community feed.
 */
public class CommunityMainFragment extends Fragment {
    // It has no back button to show or hide.
    public void setBackButtonVisibility(int visibility) {
    }
}
