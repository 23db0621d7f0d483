/*
 * Holds a response made of a String code, a message and one nested DataBean with five text fields
 * for a user's profile header. Every member is a plain getter or setter with no checks. The code
 * here is a String, unlike the int code in several sibling beans, so callers compare it as text.
 * Both the outer class and DataBean implement Serializable; the nested type needs it so that
 * serializing the outer object does not fail on the data field.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.io.Serializable;

public class CirclePersonalHomepageHeaderBean implements Serializable {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * Counts are kept as Strings, so any arithmetic or numeric formatting needs the caller to
         * parse them and handle null or non-numeric text.
         */
        private String attentionNumber;
        private String fansNumber;
        private String isAttention;
        private String userImage;
        private String userNickname;

        public String getAttentionNumber() {
            return attentionNumber;
        }

        public String getFansNumber() {
            return fansNumber;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setAttentionNumber(String attentionNumber) {
            this.attentionNumber = attentionNumber;
        }

        public void setFansNumber(String fansNumber) {
            this.fansNumber = fansNumber;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }
    }
}
