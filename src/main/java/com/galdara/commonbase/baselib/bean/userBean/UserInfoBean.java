/*
 * Holds the user record returned after login in public fields, grouped as core identity,
 * third-party login data, real-name data, and status or setting codes. Most flags are Strings
 * rather than booleans or ints, so checks elsewhere must compare text values such as "1" or "en"
 * with equals. Only id (a Long) and useCircle (an Integer) are boxed numbers, and either can be
 * null. An instance is built either with the 41-argument constructor or with the empty constructor
 * followed by setters or direct field writes. All of these change the same state, and nothing
 * keeps related fields consistent.
 */
package com.galdara.commonbase.baselib.bean.userBean;

/**
 * 用来保存所有调用登陆接口后返回的用户信息
 */
public class UserInfoBean {

    /**
     * id is a boxed Long, so it is null until set, and unboxing a null id into a long throws
     * NullPointerException.
     */
    public Long id; //编号
    public String userName; //用户名
    public String nickName; //昵称
    public String account;    //登陆账号-手机号  邮箱号
    public String userIcon; //头像地址
    public String token; //登陆的token
    public String phone; //手机号
    public String userId;   //用户userID
    public String email;   //邮箱

    //三方登录信息
    public String qqUserName;     //qq昵称
    /**
     * The QQ, WeChat and Weibo groups each have separate name, icon and ID fields. Nothing here
     * keeps the three fields of one provider in step, so a caller updating a binding sets each
     * field itself.
     */
    public String qqUserIcon;     //qq头像
    public String qqID;           //qqID
    public String wxUserName;     //微信昵称
    public String wxUserIcon;     //微信头像
    public String wxID;           //微信ID
    public String wbUserName;     //微博昵称
    public String wbUserIcon;     //微博头像
    public String wbID;           //微博ID
    public String aliId;          //支付宝ID
    /**
     * isIdentify and verifyStatus both describe real-name state but are independent fields.
     * Nothing in the class derives one from the other, so writing one leaves the other unchanged.
     */
    public String isIdentify;     //是否进行实名  1 认证，0 未认证
    public String isPrivacyPassword; //是否设置了隐私密码  0 无  1 有
    public String realName;       //实名姓名
    public String realID;         //实名ID
    public String idCard;         //身份证号
    public String realType;       //认证方式 0 默认 1 自己提交申请 2 三方rpa 3 OCR
    public String previousPhoto;  //头像(审核前)
    public String isPassword;     //1是 0否 原本登录密码的设置情况，判断是否设置了登录密码
    /**
     * useCircle is the only Integer field and may be null, and unboxing a null useCircle to int
     * throws NullPointerException.
     */
    public Integer useCircle;          //是否关注行政圈
    /**
     * The four inform fields hold short text codes, so compare them with equals, because ==
     * compares String references.
     */
    public String imInform;       //en-enable-不可用，di-disable-可用，im通知
    public String commentInform;  //en-enable-不可用，di-disable-可用，en 评论通知
    public String attentionInform; //en-enable-不可用，di-disable-可用，en 关注通知
    public String systemInform;   //en-enable-不可用，di-disable-可用，en 系统通知开关
    public String userPrivacyAgreement; //1-已签 0-未签 用户隐私协议
    public String verifyStatus;        //实名认证：0-没有 1-审核中 2-成功 3-失败
    public String appealStatus;        //申述状态
    /**
     * The unbind codes are stored as text, so a caller that needs a number must parse the String
     * and handle null or unexpected values.
     */
    public String applyUnbindStatus;    // 0 未申请 1申请中 2 同意 3拒绝过 4 三个月超时 5 完成实名解绑
    public String faceEnable;          //人脸认证是否可用，可用才进行人脸验证
    public String cardType;            //身份证还是户口本
    public String shotToken;  //小票token
    public String isFingerprint;       //0-不允许使用指纹  1-允许使用指纹
    public String appUserId;	//用户标识


    /**
     * Assigns each of the 41 arguments to the field of the same name, in field order. Since 39 of
     * the parameters are Strings, swapping two string arguments still compiles and stores the
     * values in the wrong fields. For example, passing phone and userId in each other's positions
     * puts the user ID into phone. Adding a field means adding a parameter here and updating every
     * caller of this constructor.
     */
    public UserInfoBean(Long id, String userName, String nickName, String account,
                        String userIcon, String token, String phone, String userId, String email, String qqUserName,
                        String qqUserIcon, String qqID, String wxUserName, String wxUserIcon, String wxID,
                        String wbUserName, String wbUserIcon, String wbID, String aliId, String isIdentify,
                        String isPrivacyPassword, String realName, String realID, String idCard, String realType,
                        String previousPhoto, String isPassword, Integer useCircle, String imInform, String commentInform,
                        String attentionInform, String systemInform, String userPrivacyAgreement, String verifyStatus,
                        String appealStatus, String applyUnbindStatus, String faceEnable, String cardType, String shotToken,
                        String isFingerprint,String appUserId) {
        this.id = id;
        this.userName = userName;
        this.nickName = nickName;
        this.account = account;
        this.userIcon = userIcon;
        this.token = token;
        this.phone = phone;
        this.userId = userId;
        this.email = email;
        this.qqUserName = qqUserName;
        this.qqUserIcon = qqUserIcon;
        this.qqID = qqID;
        this.wxUserName = wxUserName;
        this.wxUserIcon = wxUserIcon;
        this.wxID = wxID;
        this.wbUserName = wbUserName;
        this.wbUserIcon = wbUserIcon;
        this.wbID = wbID;
        this.aliId = aliId;
        this.isIdentify = isIdentify;
        this.isPrivacyPassword = isPrivacyPassword;
        this.realName = realName;
        this.realID = realID;
        this.idCard = idCard;
        this.realType = realType;
        this.previousPhoto = previousPhoto;
        this.isPassword = isPassword;
        this.useCircle = useCircle;
        this.imInform = imInform;
        this.commentInform = commentInform;
        this.attentionInform = attentionInform;
        this.systemInform = systemInform;
        this.userPrivacyAgreement = userPrivacyAgreement;
        this.verifyStatus = verifyStatus;
        this.appealStatus = appealStatus;
        this.applyUnbindStatus = applyUnbindStatus;
        this.faceEnable = faceEnable;
        this.cardType = cardType;
        this.shotToken = shotToken;
        this.isFingerprint = isFingerprint;
        this.appUserId = appUserId;
    }

    /**
     * Leaves every field null, including id and useCircle, so readers of a bean built this way
     * must handle null on any field.
     */
    public UserInfoBean() {
    }

    /**
     * The getters are ordered alphabetically rather than by field, and each returns the stored
     * value or reference unchanged.
     */
    public String getAccount() {
        return account;
    }

    public String getAliId() {
        return aliId;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getApplyUnbindStatus() {
        return applyUnbindStatus;
    }

    public String getAttentionInform() {
        return attentionInform;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCommentInform() {
        return commentInform;
    }

    public String getEmail() {
        return email;
    }

    public String getFaceEnable() {
        return faceEnable;
    }

    public Long getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImInform() {
        return imInform;
    }

    public String getIsFingerprint() {
        return isFingerprint;
    }

    public String getIsIdentify() {
        return isIdentify;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public String getIsPrivacyPassword() {
        return isPrivacyPassword;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPreviousPhoto() {
        return previousPhoto;
    }

    public String getQqID() {
        return qqID;
    }

    public String getQqUserIcon() {
        return qqUserIcon;
    }

    public String getQqUserName() {
        return qqUserName;
    }

    public String getRealID() {
        return realID;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealType() {
        return realType;
    }

    public String getShotToken() {
        return shotToken;
    }

    public String getSystemInform() {
        return systemInform;
    }

    public String getToken() {
        return token;
    }

    /**
     * Comparing this Integer with == against another Integer compares references, which only
     * matches reliably inside the small cached range of -128 to 127. Use equals, or intValue after
     * a null check.
     */
    public Integer getUseCircle() {
        return useCircle;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPrivacyAgreement() {
        return userPrivacyAgreement;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getWbID() {
        return wbID;
    }

    public String getWbUserIcon() {
        return wbUserIcon;
    }

    public String getWbUserName() {
        return wbUserName;
    }

    public String getWxID() {
        return wxID;
    }

    public String getWxUserIcon() {
        return wxUserIcon;
    }

    public String getWxUserName() {
        return wxUserName;
    }


    /**
     * The setters write straight to the public fields without checks. Because the fields are
     * public, other code can bypass the setters entirely, so no logic added to a setter is
     * guaranteed to run.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setApplyUnbindStatus(String applyUnbindStatus) {
        this.applyUnbindStatus = applyUnbindStatus;
    }

    public void setAttentionInform(String attentionInform) {
        this.attentionInform = attentionInform;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCommentInform(String commentInform) {
        this.commentInform = commentInform;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceEnable(String faceEnable) {
        this.faceEnable = faceEnable;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImInform(String imInform) {
        this.imInform = imInform;
    }

    public void setIsFingerprint(String isFingerprint) {
        this.isFingerprint = isFingerprint;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public void setIsPrivacyPassword(String isPrivacyPassword) {
        this.isPrivacyPassword = isPrivacyPassword;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreviousPhoto(String previousPhoto) {
        this.previousPhoto = previousPhoto;
    }

    public void setQqID(String qqID) {
        this.qqID = qqID;
    }

    public void setQqUserIcon(String qqUserIcon) {
        this.qqUserIcon = qqUserIcon;
    }

    public void setQqUserName(String qqUserName) {
        this.qqUserName = qqUserName;
    }

    public void setRealID(String realID) {
        this.realID = realID;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public void setShotToken(String shotToken) {
        this.shotToken = shotToken;
    }

    public void setSystemInform(String systemInform) {
        this.systemInform = systemInform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Passing null clears the value instead of storing 0.
     */
    public void setUseCircle(Integer useCircle) {
        this.useCircle = useCircle;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPrivacyAgreement(String userPrivacyAgreement) {
        this.userPrivacyAgreement = userPrivacyAgreement;
    }

    /**
     * Changes only verifyStatus; isIdentify and realType keep their old values unless set
     * separately.
     */
    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setWbID(String wbID) {
        this.wbID = wbID;
    }

    public void setWbUserIcon(String wbUserIcon) {
        this.wbUserIcon = wbUserIcon;
    }

    public void setWbUserName(String wbUserName) {
        this.wbUserName = wbUserName;
    }

    public void setWxID(String wxID) {
        this.wxID = wxID;
    }

    public void setWxUserIcon(String wxUserIcon) {
        this.wxUserIcon = wxUserIcon;
    }

    /**
     * Like the other setters, this stores the given reference as is, including null.
     */
    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

}
