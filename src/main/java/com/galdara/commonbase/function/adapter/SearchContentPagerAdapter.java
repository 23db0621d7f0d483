/*
 * Supplies a pager with search-content fragments and tab titles kept in two parallel lists indexed
 * by page position. Returning POSITION_NONE makes each data-set change rebuild every page, and
 * saveState returns null, so the adapter keeps no fragment state.
 */
package com.galdara.commonbase.function.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galdara.commonbase.function.fragment.SearchContentFragment;

import java.util.List;

public class SearchContentPagerAdapter extends FragmentStatePagerAdapter {
    private List<SearchContentFragment> fragments;
    private List<String> titles;

    /**
     * Both lists are stored as given, so later changes the caller makes to them appear after the
     * next data-set change.
     */
    public SearchContentPagerAdapter(FragmentManager fm, List<SearchContentFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes only from fragments, so titles needs at least as many entries or
        // getPageTitle throws for the extra positions.
        return fragments == null ? 0 : fragments.size();
    }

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

    /**
     * 不保存任何状态，页面不会由适配器恢复
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
