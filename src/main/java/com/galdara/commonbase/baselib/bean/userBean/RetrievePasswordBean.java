/*
 * Password-recovery result. The nested DataBean exposes the user id and username, and the outer
 * class adds no fields.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:找回密码
 */
public class RetrievePasswordBean implements Serializable {

    public static class DataBean implements Serializable {

        private String userId;
        private String username;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }
}
