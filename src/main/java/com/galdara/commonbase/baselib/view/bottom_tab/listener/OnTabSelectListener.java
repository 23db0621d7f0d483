package com.galdara.commonbase.baselib.view.bottom_tab.listener;

/**
 * Tab selection callbacks of the bottom navigation.
 */
public interface OnTabSelectListener {
    /**
     * A different tab became selected.
     */
    void onTabSelected(int index, int old);

    /**
     * The selected tab was tapped again.
     */
    void onTabReselected(int index);
}
