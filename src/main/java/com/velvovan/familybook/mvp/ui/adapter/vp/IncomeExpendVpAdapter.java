package com.velvovan.familybook.mvp.ui.adapter.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Expense/income pages with their tab titles, paired by index.
 */
public class IncomeExpendVpAdapter extends FragmentStatePagerAdapter {

    private final String[] mTitles;
    private final List<? extends Fragment> mFragments;

    public IncomeExpendVpAdapter(@NonNull FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        // Only the page on screen reaches RESUMED; the pages kept beside it stay STARTED, so
        // onResume work runs for the shown page only.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as the fragments, so the array needs at least as many
        // entries as the list.
        return mTitles[position];
    }
}
