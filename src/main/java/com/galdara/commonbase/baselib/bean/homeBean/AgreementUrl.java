/*
 * Holds the two agreement links: terms of service and privacy policy. Either can be null when it
 * was not provided.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:用户协议、隐私政策地址
 */
public class AgreementUrl implements Serializable {

    private String termsOfServiceUrl;
    private String privacyAgreementUrl;

    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    public String getPrivacyAgreementUrl() {
        return privacyAgreementUrl;
    }
}
