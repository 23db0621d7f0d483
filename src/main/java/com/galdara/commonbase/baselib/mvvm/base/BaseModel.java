package com.galdara.commonbase.baselib.mvvm.base;

/**
 * The data side of a view model (a repository).
 */
public interface BaseModel {
    /**
     * The view model is cleared: drop every reference back to the view side.
     */
    void onEvent();
}
