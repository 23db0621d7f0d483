/*
 * Pairs a result code with an operation type. Both are set once in the constructor, and no setter
 * changes them afterwards.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:隐私操作验证结果，经 EventBus 传递
 */
public class PrivacyOperationVerifyResultBean implements Serializable {

    private int code;
    private int type;

    public PrivacyOperationVerifyResultBean(int code, int type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
