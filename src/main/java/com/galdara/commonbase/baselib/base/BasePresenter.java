/*
 * A base MVP presenter that holds a context, the attached view and a CompositeDisposable
 * collecting its subscriptions. detachView drops the view reference and disposes every collected
 * subscription.
 */
package com.galdara.commonbase.baselib.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 封装基类MVPPresenter
 */
public class BasePresenter<V extends BaseView> {
    public Context context;
    protected V view;
    public CompositeDisposable disposables;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detachView() {
        this.view = null;
        clearDisposables();
    }

    /**
     * Once the CompositeDisposable is disposed, RxJava disposes any Disposable added to it later
     * straight away.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
