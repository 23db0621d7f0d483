/*
 * Holds one entry of an agreement list: its title, the address of its text and its version, all
 * read through getters.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

/**
 * Describe:协议列表中的一项
 */
public class AgreementBean implements Serializable {

    private String agreementTitle; //协议名称
    private String agreementUrl; //协议地址
    private String agreementVersion; //协议版本

    public String getAgreementTitle() {
        return agreementTitle;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAgreementVersion() {
        return agreementVersion;
    }
}
