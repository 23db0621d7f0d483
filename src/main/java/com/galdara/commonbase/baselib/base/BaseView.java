/*
 * A marker interface that bounds the view type accepted by BasePresenter; it declares no methods.
 */
package com.galdara.commonbase.baselib.base;

public interface BaseView {
}
