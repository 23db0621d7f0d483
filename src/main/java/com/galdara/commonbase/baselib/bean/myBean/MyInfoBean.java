/*
 * Profile data for the current user, mixing account facts (account, phone, verification and auth
 * switches) with editable profile fields. The editable ones, nickname, sex, birthday, address,
 * industry, sign and work, have setters so a local copy can follow an edit. The rest are
 * read-only.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

/**
 * Describe:个人资料
 */
public class MyInfoBean implements Serializable {

    private String nickname;
    private String avatar;
    private String account;
    private String phone;
    /**
     * A plain int, so an absent value reads as 0, which the noted scale treats as not verified.
     */
    private int identityStatus; //0 未实名 1 审核中 2 成功 3 失败
    /**
     * An int flag rather than a boolean; an absent value also reads as 0.
     */
    private int privacyPwdIsSet;
    private int faceAuth;
    private int fingerprintAuth;
    /**
     * Integer rather than int, so null can stand for no recorded value, distinct from the 1 and 2
     * codes.
     */
    private Integer sex; //1 男 2 女
    private String birthday;
    private String address;
    private String industry;
    private String sign;
    private String work;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getPrivacyPwdIsSet() {
        return privacyPwdIsSet;
    }

    /**
     * Returns the raw int despite the is- prefix, so callers compare it against a value instead of
     * using it as a condition.
     */
    public int isFaceAuth() {
        return faceAuth;
    }

    public int isFingerprintAuth() {
        return fingerprintAuth;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
