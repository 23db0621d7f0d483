/*
 * Holds the result of an update check: whether a newer version exists, the download address, the
 * dialog title and text, the forced-update flag and the package checksum.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

/**
 * Describe:版本更新信息
 */
public class CheckApkUpdateBean implements Serializable {

    private boolean update; //是否有新版本
    private String downloadUrl;
    private String title;
    private String content;
    private int isForcedUpdate; //0 非强制更新
    private String versionMd5; //安装包校验值，空则不校验

    public boolean isUpdate() {
        return update;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIsForcedUpdate() {
        return isForcedUpdate;
    }

    public String getVersionMd5() {
        return versionMd5;
    }
}
