/*
 * User profile with a user id, nickname and avatar. Only userId has a setter, so it is the one
 * value callers can replace after the object is filled in.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:支付宝用户信息
 */
public class AliInfoBean implements Serializable {

    private String userId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
