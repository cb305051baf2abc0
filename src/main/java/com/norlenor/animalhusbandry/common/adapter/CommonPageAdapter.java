/*
 * Hands a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. Page titles
 * come from either a string array or a string list, depending on which constructor was used. The
 * page count follows the fragment list size, so the title source needs at least that many entries.
 */
package com.norlenor.animalhusbandry.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonPageAdapter extends FragmentStatePagerAdapter {

    public List<String> titleList;
    public String[] titles;
    private List<Fragment> mFragments;

    public CommonPageAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titleList) {
        super(fm);
        this.mFragments = fragments;
        this.titleList = titleList;
    }
    
    public CommonPageAdapter(FragmentManager fm,List<Fragment> fragments,String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array wins when set. Otherwise the list given to the other constructor is
        // used.
        if (titles != null) {
            return titles[position];
        }
        return titleList.get(position);
    }

}
