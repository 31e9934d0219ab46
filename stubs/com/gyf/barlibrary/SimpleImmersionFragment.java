// Stand-in for ImmersionBar's com.gyf.barlibrary.SimpleImmersionFragment (the library is not
// served under this package by any registry): a fragment that sets up the status bar when shown.
package com.gyf.barlibrary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Calls {@link #initImmersionBar()} whenever the fragment becomes the visible one: once its
 * activity is created (if visible then), when it is made visible in a pager, and when it is
 * un-hidden.
 */
public abstract class SimpleImmersionFragment extends Fragment {

    private boolean activityCreated;

    /** Sets up the status bar for this fragment. */
    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activityCreated) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && activityCreated) {
            initImmersionBar();
        }
    }
}
