/*
 * Holds the text fields and image references for one identity card: the holder's name, the card
 * number, the address, the issuing authority, and the sign and expiry dates. It also holds a local
 * path and a URL for each of three images, front, back and photo. All twelve fields are private
 * Strings, reachable only through the paired getters and setters. Nothing is checked or converted
 * on the way in or out.
 */
package com.galdara.commonbase.baselib.bean.userBean;

/**
 * 身份证实名认证专用
 */
public class IDCardIdentityBean {
    private String name;
    private String cardNo;
    private String address;
    private String issueAuthority;
    /**
     * Both dates are plain Strings, so any format rule or check that signDate comes before
     * expiryDate has to live in the code that sets them.
     */
    private String expiryDate;
    private String signDate;
    /**
     * Each image is described twice, by a Path field and a matching Url field. The class does not
     * link the two, so a caller who changes one must set the other if both should still refer to
     * the same image.
     */
    private String frontFilePath;
    private String backFilePath;
    private String photoFilePath;
    private String frontFileUrl;
    private String backFileUrl;
    private String photoFileUrl;

    /**
     * The getters return each field as stored, and a field that was never set comes back null.
     */
    public String getAddress() {
        return address;
    }

    public String getBackFilePath() {
        return backFilePath;
    }

    public String getBackFileUrl() {
        return backFileUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFrontFilePath() {
        return frontFilePath;
    }

    public String getFrontFileUrl() {
        return frontFileUrl;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getName() {
        return name;
    }

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    public String getPhotoFileUrl() {
        return photoFileUrl;
    }

    public String getSignDate() {
        return signDate;
    }

    /**
     * The setters store the argument as given, including null or an empty string, with no
     * validation.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackFilePath(String backFilePath) {
        this.backFilePath = backFilePath;
    }

    public void setBackFileUrl(String backFileUrl) {
        this.backFileUrl = backFileUrl;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFrontFilePath(String frontFilePath) {
        this.frontFilePath = frontFilePath;
    }

    public void setFrontFileUrl(String frontFileUrl) {
        this.frontFileUrl = frontFileUrl;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoFilePath(String photoFilePath) {
        this.photoFilePath = photoFilePath;
    }

    public void setPhotoFileUrl(String photoFileUrl) {
        this.photoFileUrl = photoFileUrl;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }
}
