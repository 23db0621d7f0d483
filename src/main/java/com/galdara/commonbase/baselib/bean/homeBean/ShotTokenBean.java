/*
 * Holds a single access token string. The field's underscore name is kept in the getter as well.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:视频服务的 token
 */
public class ShotTokenBean implements Serializable {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
