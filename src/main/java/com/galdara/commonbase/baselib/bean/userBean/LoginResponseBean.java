/*
 * Result of the token login call, kept in one flat object. It holds either the login data (token,
 * user id, names, detail) or an error code with its description. The two setters let callers fill
 * user_id and logOffTime after parsing.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:登录（oauth/token）结果
 */
public class LoginResponseBean implements Serializable {

    private String access_token;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String real_name;
    /**
     * Reuses LoginBean's nested detail type, so changing LoginBean.DetailBean also changes this
     * response's shape.
     */
    private LoginBean.DetailBean detail;
    private String error; //NOT_BIND_THIRD、USER_IS_LOG_OFF ...
    private String error_description;
    private String logOffTime; //注销时间，来自 error_description

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public LoginBean.DetailBean getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getLogOffTime() {
        return logOffTime;
    }

    public void setLogOffTime(String logOffTime) {
        this.logOffTime = logOffTime;
    }
}
