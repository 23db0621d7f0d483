/*
 * Describes a third-party app an H5 page wants to open: its display name, package name and a path
 * inside it.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 唤起的第三方应用
 */
public class TargetAppInfoBean implements Serializable {

    private String appName;
    private String packageName;
    private String path;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }
}
