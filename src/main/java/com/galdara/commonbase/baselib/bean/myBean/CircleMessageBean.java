/*
 * Holds circle message data. The outer class is empty, and the nested DataBean holds one comment
 * or like message.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

/**
 * Describe:圈子消息（评论、点赞）
 */
public class CircleMessageBean implements Serializable {

    /**
     * Static nested, so a DataBean can be created without an outer instance. It keeps every value
     * as a string, including sendTime.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String avatar;
        private String content;
        private String sendTime;
        /**
         * sendUser is a separate field from name and avatar, and nothing here ties them together.
         */
        private String sendUser;
        private String jumpUrl;
        private String detailsType;
        private String pushStatus; //0 未读
        private String extraUrl;
        private String extalContent;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getDetailsType() {
            return detailsType;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        /**
         * This is the only setter in the class, so pushStatus is the only value that can change in
         * place without rebuilding the item.
         */
        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        public String getExtraUrl() {
            return extraUrl;
        }

        public String getExtalContent() {
            return extalContent;
        }
    }
}
