/*
 * Serves a list of ElementFragment pages to a ViewPager, titled by index from a parallel title
 * list. Every page is rebuilt on each data change.
 */
package com.galdara.commonbase.launch.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdara.commonbase.launch.fragment.ElementFragment;

import java.util.List;

public class ContainerPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<ElementFragment> fragments;

    public ContainerPagerAdapter(FragmentManager fm, List<ElementFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // Titles must have at least as many entries as fragments, or this throws for the missing
        // index.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved.
        return null;
    }
}
