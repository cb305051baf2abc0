/*
 * Serves a fixed list of fragments to a ViewPager by index, taking the page count from the list
 * size.
 */
package com.norlenor.animalhusbandry.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器
 */
public class ViewPagerTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ViewPagerTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the visible fragment reaches RESUMED, and the others stop at
        // STARTED. Work meant for when a page becomes visible therefore belongs in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Keeps the caller's list itself, not a copy. Changes to the list reach the pager only
        // after notifyDataSetChanged.
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
