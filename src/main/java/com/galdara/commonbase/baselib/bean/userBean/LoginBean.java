/*
 * Holds the account data for one signed-in user in private fields. These cover ids, names, phone
 * and avatar, four open flags, third-party binding markers, two password values, a token,
 * real-name status, an environment string and a nested DetailBean. The class implements
 * Serializable, and every field is a String, an int or a DetailBean, so the whole object graph can
 * be written with standard Java serialization. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding or removing a field can make previously written data fail
 * to deserialize. The getters and setters only read and write fields.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String userId;
    private String username;
    private String phone;
    private String nickname;
    private String avatar;
    /**
     * The four OpenFlag fields are Strings rather than booleans. Their allowed values are defined
     * outside this class, so callers compare them as text with equals.
     */
    private String imOpenFlag;
    private String conOpenFlag;
    private String sysOpenFlag;
    private String cliOpenFlag;
    private String bindWechat;
    private String bindQq;
    private String bindWeibo;
    private String alipayUid;
    /**
     * Neither password nor privacyPwd is marked transient, so both are written out along with the
     * other fields whenever the object is serialized.
     */
    private String password;
    private String privacyPwd;
    private String useCircle;
    /**
     * errCode is the only primitive field. It reads 0 when never set, so an unset code cannot be
     * told apart from an explicit 0.
     */
    private int errCode;
    private String token;
    private String realID;
    private String realName;
    private String verifyStatus;
    private String isIdentify;
    private String environment;
    /**
     * detail stays null until setDetail is called, so callers of getDetail must check for null
     * before reading its fields.
     */
    private DetailBean detail;

    public String getAlipayUid() {
        return alipayUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBindQq() {
        return bindQq;
    }

    public String getBindWechat() {
        return bindWechat;
    }

    public String getBindWeibo() {
        return bindWeibo;
    }

    public String getCliOpenFlag() {
        return cliOpenFlag;
    }

    public String getConOpenFlag() {
        return conOpenFlag;
    }

    /**
     * Returns the held DetailBean reference itself, so changes made through it show up in this
     * LoginBean.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getImOpenFlag() {
        return imOpenFlag;
    }

    public String getIsIdentify() {
        return isIdentify;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrivacyPwd() {
        return privacyPwd;
    }

    public String getRealID() {
        return realID;
    }

    public String getRealName() {
        return realName;
    }

    public String getSysOpenFlag() {
        return sysOpenFlag;
    }

    public String getToken() {
        return token;
    }

    public String getUseCircle() {
        return useCircle;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setAlipayUid(String alipayUid) {
        this.alipayUid = alipayUid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindQq(String bindQq) {
        this.bindQq = bindQq;
    }

    public void setBindWechat(String bindWechat) {
        this.bindWechat = bindWechat;
    }

    public void setBindWeibo(String bindWeibo) {
        this.bindWeibo = bindWeibo;
    }

    public void setCliOpenFlag(String cliOpenFlag) {
        this.cliOpenFlag = cliOpenFlag;
    }

    public void setConOpenFlag(String conOpenFlag) {
        this.conOpenFlag = conOpenFlag;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setImOpenFlag(String imOpenFlag) {
        this.imOpenFlag = imOpenFlag;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacyPwd(String privacyPwd) {
        this.privacyPwd = privacyPwd;
    }

    public void setRealID(String realID) {
        this.realID = realID;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSysOpenFlag(String sysOpenFlag) {
        this.sysOpenFlag = sysOpenFlag;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUseCircle(String useCircle) {
        this.useCircle = useCircle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Static nested class, so a DetailBean can be created and serialized on its own without any
     * LoginBean instance.
     */
    public static class DetailBean implements Serializable {

        /**
         * The field names use underscores, and the accessors keep that form, as in getApp_user_id
         * and setUser_token_type.
         */
        private String user_token_type;
        private String app_user_id;

        public String getApp_user_id() {
            return app_user_id;
        }

        public String getUser_token_type() {
            return user_token_type;
        }

        public void setApp_user_id(String app_user_id) {
            this.app_user_id = app_user_id;
        }

        public void setUser_token_type(String user_token_type) {
            this.user_token_type = user_token_type;
        }
    }
}
