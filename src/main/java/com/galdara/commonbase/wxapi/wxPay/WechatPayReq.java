/*
 * Carries the fields of one WeChat payment, plus the activity that starts it. The Builder fills a
 * single instance field by field, and build returns that same instance. A Builder therefore must
 * not be reused for a second payment, because later setters would change a request already handed
 * out. Nothing is validated, so any field left unset stays null.
 */
package com.galdara.commonbase.wxapi.wxPay;

import android.app.Activity;

/**
 * One WeChat payment as the order server signed it, sent by WechatPayManager.
 */
public class WechatPayReq {

    /**
     * WechatPayManager uses it as the context for creating the API object.
     */
    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    /**
     * Kept as text and copied as-is into the payment request.
     */
    private String timestamp;
    private String sign;

    public Activity getActivity() {
        return activity;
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

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public static class Builder {
        private final WechatPayReq req = new WechatPayReq();

        public Builder setActivity(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            req.timestamp = timestamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        /**
         * Returns the same object every time it is called.
         */
        public WechatPayReq build() {
            return req;
        }
    }
}
