/*
 * Holds one user search hit as six String fields with plain getters and setters, and is the
 * element type of CircleSearchResultBean's user list. It is not Serializable, and each field is
 * null until set.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

public class SearchUserBean {

    /**
     * The two counts are Strings, so numeric display or comparison needs parsing that handles
     * null.
     */
    private String attentionNumber;
    private String avatar;
    private String fansNumber;
    /**
     * userNickname and username are set separately, and nothing here falls back from one to the
     * other when one is null.
     */
    private String userId;
    private String userNickname;
    private String username;

    public String getAttentionNumber() {
        return attentionNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUsername() {
        return username;
    }

    public void setAttentionNumber(String attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
