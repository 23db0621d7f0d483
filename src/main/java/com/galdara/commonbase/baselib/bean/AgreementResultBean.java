/*
 * Carries an agreement's signing state: whether signing is needed, a sign id, a title, HTML
 * content and the agreements with their versions. The Boolean and Integer fields can be null, so
 * unboxing them without a check can throw.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:协议签署信息，隐私协议也用它；也是 ServiceInfoBean 的服务协议
 */
public class AgreementResultBean implements Serializable {

    private Boolean isNeedSignAgreement; //是否需要签署
    private Integer agreementSignId;
    private String title;
    private String content; //HTML
    private List<AgreementBean> agreementAndVersionList;

    public Boolean getIsNeedSignAgreement() {
        return isNeedSignAgreement;
    }

    public Integer getAgreementSignId() {
        return agreementSignId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<AgreementBean> getAgreementAndVersionList() {
        return agreementAndVersionList;
    }
}
