// Stand-in for Qiyu's YSFUserInfo: the app's user as customer service sees them (id and JSON data).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
