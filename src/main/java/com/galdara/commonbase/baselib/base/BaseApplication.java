/*
 * Gives static access to the running application typed as BaseApplication; both getters return the
 * same object.
 */
package com.galdara.commonbase.baselib.base;

/**
 * 应用基类：视图模型与上报通过它取得Application
 */
public abstract class BaseApplication extends CommonApplication {

    public static BaseApplication getInstance() {
        return (BaseApplication) CommonApplication.getInstance();
    }

    public static BaseApplication getApplication() {
        return getInstance();
    }
}
