/*
 * Holds a user's security settings: several int status flags, phone and account strings, and a
 * list of UserThirdLoginBean entries. All fields are public and also have getters and setters, so
 * both routes touch the same state. Both the outer class and its inner type implement
 * Serializable.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;
import java.util.List;

public class SecurityDetailBean implements Serializable {

    /**
     * Each int flag reads 0 when never set. For the flags documented as 1/0, this means an unset
     * flag reads as "no", and for identityStatus it reads as the first documented state.
     */
    public int passwordIsSet;//是否设置了登录密码(1是0否)
    public String phone;//手机号
    public int isAppeal;         //申诉状态
    public String account;
    public int isFaceAuth;//是否设置了人脸认证
    public int isFingerprintAuth;//是否设置了指纹认证
    public int identityStatus;  //实名认证：0-没有 1-审核中 2-成功 3-失败
    public int privacyPwdIsSet;//是否设置了隐私密码
    /**
     * list stays null until set. getList returns the stored reference, so adding or removing
     * entries through it changes this bean.
     */
    public List<UserThirdLoginBean> list;

    public String getAccount() {
        return account;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getIsAppeal() {
        return isAppeal;
    }

    public int getIsFaceAuth() {
        return isFaceAuth;
    }

    public int getIsFingerprintAuth() {
        return isFingerprintAuth;
    }

    public List<UserThirdLoginBean> getList() {
        return list;
    }

    public int getPasswordIsSet() {
        return passwordIsSet;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrivacyPwdIsSet() {
        return privacyPwdIsSet;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIsAppeal(int isAppeal) {
        this.isAppeal = isAppeal;
    }

    public void setIsFaceAuth(int isFaceAuth) {
        this.isFaceAuth = isFaceAuth;
    }

    public void setIsFingerprintAuth(int isFingerprintAuth) {
        this.isFingerprintAuth = isFingerprintAuth;
    }

    public void setList(List<UserThirdLoginBean> list) {
        this.list = list;
    }

    public void setPasswordIsSet(int passwordIsSet) {
        this.passwordIsSet = passwordIsSet;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacyPwdIsSet(int privacyPwdIsSet) {
        this.privacyPwdIsSet = privacyPwdIsSet;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * SecurityDetailBean and can only be created through one. Serializing an entry therefore also
     * serializes that outer object.
     */
    public class UserThirdLoginBean implements Serializable {
        /**
         * isBinding : 0
         * code : WX
         * name : 微信
         */

        public int isBinding;
        /**
         * isBinding is an int, while code and name are Strings, and each entry is read and written
         * field by field without checks.
         */
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
