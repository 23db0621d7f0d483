/*
 * Feeds a ViewPager with a fixed list of FixedNewsFragment pages and their tab titles, matched by
 * index. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages. saveState
 * returns null, so the pager keeps no saved fragment state.
 */
package com.galdara.commonbase.element.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdara.commonbase.element.fragment.FixedNewsFragment;

import java.util.List;

public class FixedNewsPagerAdapter extends FragmentStatePagerAdapter {
    private List<FixedNewsFragment> fragments;
    private List<String> titles;

    public FixedNewsPagerAdapter(FragmentManager childFragmentManager, List<FixedNewsFragment> fragments, List<String> mTitles) {
        super(childFragmentManager);
        this.fragments = fragments;
        this.titles = mTitles;
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as fragments, so this list must be at least as
        // long as the fragment list.
        return titles.get(position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    @Override
    public Parcelable saveState() {
        return null;
    }
}
