package com.galdara.commonbase.baselib.mvvm.base;

import android.content.Context;

/**
 * A custom view with its own binding V and view model VM.
 */
public interface IBaseCustomView<V, VM> {
    void initView(Context context);

    int getLayoutId();

    void initViewObservable();

    void loadData();

    /**
     * 视图附着时调用：注册观察
     */
    default void initData() {
        initViewObservable();
    }

    /**
     * 视图附着时调用：加载数据
     */
    default void onRetry() {
        loadData();
    }
}
