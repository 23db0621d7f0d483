package com.galdara.commonbase.baselib.mvvm.base;

import android.content.Context;

/**
 * A custom view with its own binding V and view model VM.
 */
public interface IBaseCustomView<V, VM> {
    void initView(Context context);

    /**
     * 布局id
     */
    int getLayoutId();

    /**
     * 注册 view model 事件的观察
     */
    void initViewObservable();

    /**
     * 请求元素数据
     */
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
