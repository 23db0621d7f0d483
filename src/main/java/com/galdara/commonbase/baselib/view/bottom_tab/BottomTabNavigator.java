/*
 * Keeps one selected index over the tab items and routes item clicks, ViewPager swipes and direct
 * calls through setSelect, which checks only the chosen item, moves the bound pager and tells the
 * listener. The pager listener and setSelect each skip the call when the index already matches, so
 * a tab click and the page change it causes do not loop.
 */
package com.galdara.commonbase.baselib.view.bottom_tab;

import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.baselib.view.bottom_tab.item.BaseTabItem;
import com.galdara.commonbase.baselib.view.bottom_tab.listener.OnTabSelectListener;

import java.util.List;

/**
 * Controls the items built by PageNavigationView: selection, listener and the bound ViewPager.
 */
public class BottomTabNavigator {
    private final List<BaseTabItem> items;
    private OnTabSelectListener listener;
    private ViewPager viewPager;
    /**
     * -1 until the first selection, so the first onTabSelected gets old = -1.
     */
    private int selected = -1;

    BottomTabNavigator(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
    }

    /**
     * Selecting a tab shows its page; swiping the pager selects its tab.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    setSelect(position);
                }
            }
        });
    }

    public void setSelect(int index) {
        // Out-of-range indexes, such as a negative one or one past the last item, are ignored
        // without calling the listener.
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index == selected) {
            if (listener != null) {
                listener.onTabReselected(index);
            }
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            // false jumps to the page without the slide animation.
            viewPager.setCurrentItem(index, false);
        }
        if (listener != null) {
            listener.onTabSelected(index, old);
        }
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
