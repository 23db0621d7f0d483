/*
 * Request body for a profile edit. It carries a candidate value for each editable field, plus a
 * fields list naming which of them this request changes. A caller sets one value and passes the
 * matching constant to setFields.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:修改个人资料的请求体，fields 为本次修改的字段名
 */
public class ChangeUserInfoBean implements Serializable {

    /**
     * Each constant equals the name of the field it pairs with. Renaming a field without its
     * constant leaves fields naming a property that no longer exists.
     */
    public static final String NICKNAME = "nickname";
    public static final String AVATAR = "avatar";
    public static final String SEX = "sex";
    public static final String BIRTHDAY = "birthday";
    public static final String INDUSTRY = "industry";
    public static final String ADDRESS = "address";
    public static final String SIGN = "sign";
    public static final String WORK = "work";

    private String nickname;
    private String avatar;
    /**
     * Integer, so it stays null when unset instead of reading as 0.
     */
    private Integer sex; //1 男 2 女
    private String birthday;
    private String industry;
    private String address;
    private String sign;
    private String work;
    /**
     * Null until setFields is called.
     */
    private List<String> fields; //本次修改的字段

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<String> getFields() {
        return fields;
    }

/**
 * 只修改一个字段：fields 里只有这一项
 */
public void setFields(String field) {
    // Builds a new list on each call, replacing any earlier one. For example, setFields(NICKNAME)
    // followed by setFields(SEX) leaves only [sex].
    this.fields = new ArrayList<>();
    this.fields.add(field);
}
}
