/*
 * Feeds a ViewPager from two parallel lists, one of tab titles and one of fragments, read at the
 * same position; the page count comes from the fragment list.
 */
package com.cn.lordavo.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * <pre>
 *     desc  : 标签适配器
 * </pre>
 */

public class PagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mList;


    /**
     * The lists are stored, not copied, so a caller that clears and refills them changes what this
     * adapter serves.
     */
    public PagerAdapter(FragmentManager fm, List<String> pagerItemList
            , List<Fragment> fragmentList) {

        super(fm);

        this.mList = pagerItemList;
        this.mFragments = fragmentList;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions at or beyond the title list's size return null instead of a fragment.
        if (position < mList.size()) {
            return mFragments.get(position);
        }
        return null;
    }
}
