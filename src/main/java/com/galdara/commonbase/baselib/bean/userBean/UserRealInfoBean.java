/*
 * Read-only real-name details, a name and an ID card number, with no setters.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:实名信息
 */
public class UserRealInfoBean implements Serializable {

    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
