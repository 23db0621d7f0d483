// Stand-in for Umeng Share's UMShareConfig: options of the authorization (fresh authorization on each user-info fetch).
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
