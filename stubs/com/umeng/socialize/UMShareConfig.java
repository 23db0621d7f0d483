// Stand-in for Umeng Share's UMShareConfig: options of the authorization (fresh authorization on each user-info fetch).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
