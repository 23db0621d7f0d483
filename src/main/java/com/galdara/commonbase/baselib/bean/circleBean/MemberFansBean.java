/*
 * Holds a response with a String code, a message and a DataBean that wraps a single list of
 * CircleMemberBean entries. Each entry describes one user by id, image, nickname, identity and a
 * follow flag. Every level implements Serializable, so the whole tree can go through Java
 * serialization. A field of a non-serializable type added at any level would make that fail at run
 * time.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.io.Serializable;
import java.util.List;

public class MemberFansBean implements Serializable {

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
         * Null until set, and the getter hands back this same list, so callers must check for null
         * before iterating.
         */
        private List<CircleMemberBean> circleMember;

        public List<CircleMemberBean> getCircleMember() {
            return circleMember;
        }

        public void setCircleMember(List<CircleMemberBean> circleMember) {
            this.circleMember = circleMember;
        }

        /**
         * Declared as a static nested class, so an entry can be created without an outer DataBean
         * instance.
         */
        public static class CircleMemberBean implements Serializable {

            /**
             * Kept as a String, not a boolean, so a check must compare text and treat null as a
             * separate case.
             */
            private String isAttention;
            private String userID;
            private String userImage;
            private String userNickname;
            private String userIdentity;

            public String getIsAttention() {
                return isAttention;
            }

            public String getUserID() {
                return userID;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getUserIdentity() {
                return userIdentity;
            }

            public void setIsAttention(String isAttention) {
                this.isAttention = isAttention;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public void setUserIdentity(String userIdentity) {
                this.userIdentity = userIdentity;
            }
        }
    }
}
