/*
 * Payment parameters an H5 page hands to native code. openType and payType choose how to pay. The
 * remaining fields, app id, partner id, prepay id, nonce, timestamp, package value and signature,
 * carry the signed order data.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 支付参数
 */
public class PaySubBean implements Serializable {

    private String openType;
    private String payType;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * A string rather than a number, so no numeric parsing or range limit applies to it here.
     */
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getOpenType() {
        return openType;
    }

    public String getPayType() {
        return payType;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
