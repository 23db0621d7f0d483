/*
 * Holds eleven String values, among them actionType, busiSeq, the sign date, level and number, a
 * token and validDate, each reached only through its own getter and setter. Nothing is parsed,
 * checked or derived, and every field is null until set. Unlike the upload and share beans, it
 * does not implement Serializable.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

public class SecuritySDKBean {
    private String aab301;
    private String aac002;
    private String aac003;
    private String actionType;
    private String busiSeq;
    /**
     * qrcodePay is a String rather than a boolean, so any text value passes through unchanged.
     */
    private String qrcodePay;
    /**
     * signDate and validDate are plain Strings: no date format is parsed or enforced here, and
     * nothing compares the two.
     */
    private String signDate;
    private String signLevel;
    private String signNo;
    private String token;
    private String validDate;

    public String getAab301() {
        return aab301;
    }

    public String getAac002() {
        return aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBusiSeq() {
        return busiSeq;
    }

    public String getQrcodePay() {
        return qrcodePay;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public String getSignNo() {
        return signNo;
    }

    public String getToken() {
        return token;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBusiSeq(String busiSeq) {
        this.busiSeq = busiSeq;
    }

    public void setQrcodePay(String qrcodePay) {
        this.qrcodePay = qrcodePay;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
