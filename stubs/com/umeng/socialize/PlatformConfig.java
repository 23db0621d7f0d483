// Stand-in for Umeng Share's PlatformConfig: the app keys of each platform. The stand-in reaches no
// platform, so it has no use for them and keeps none.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
