// Stand-in for Umeng Share's SHARE_MEDIA: the platforms the app shares to and logs in with.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA, ALIPAY;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
