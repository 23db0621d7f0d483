package com.galdara.commonbase.launch.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdara.commonbase.launch.fragment.ElementFragment;

import java.util.List;

/**
 * Pager over the element pages of one module; titles pair with fragments by index.
 */
public class ContainerPagerAdapter extends FragmentStatePagerAdapter {
    private List<ElementFragment> fragments;
    private List<String> titles;

    public ContainerPagerAdapter(FragmentManager childFragmentManager, List<ElementFragment> fragments, List<String> mTitles) {
        super(childFragmentManager);
        this.fragments = fragments;
        this.titles = mTitles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
