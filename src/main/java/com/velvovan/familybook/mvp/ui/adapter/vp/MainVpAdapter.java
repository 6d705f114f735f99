/*
 * Supplies a ViewPager with fragments taken by position, in order, from a list the caller owns.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed and caps the others at
 * STARTED.
 */
package com.velvovan.familybook.mvp.ui.adapter.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainVpAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference, so changes to it show only after the pager is notified.
     */
    private List<Fragment> mTabList;

    public MainVpAdapter(@NonNull FragmentManager fm, List<Fragment> tabList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTabList = tabList;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mTabList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return mTabList!=null?mTabList.size():0;
    }
}
