package com.galdara.commonbase.baselib.listener;

/**
 * Retry tapped on a loading, empty or error state.
 */
public interface OnRefreshClickListener {
    void onTrigger();
}
