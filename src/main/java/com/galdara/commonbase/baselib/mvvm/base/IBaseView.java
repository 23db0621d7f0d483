package com.galdara.commonbase.baselib.mvvm.base;

/**
 * Set-up steps of an MVVM screen, in the order they run.
 */
public interface IBaseView {
    void initView();

    void initViewObservable();

    void loadData();
}
