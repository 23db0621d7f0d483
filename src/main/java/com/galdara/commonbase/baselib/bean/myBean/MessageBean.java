/*
 * Carries one message record through the nested DataBean; the outer class has no fields of its own
 * and only groups it. Every field is read-only except pushStatus. Its setter makes the read state
 * the one value a caller can change after the object is filled in.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

/**
 * Describe:消息
 */
public class MessageBean implements Serializable {

    /**
     * Static nested, so it can be created and deserialized without an enclosing MessageBean
     * instance.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String title;
        private String content;
        private String typeName;
        private String icon;
        private String blackColour;
        private String sendTime;
        private String sendUser;
        private String sendUserName;
        private String createId;
        private String createName;
        private String userFlag;
        private String jumpUrl;
        private String skipType;
        private String messageType;
        /**
         * A string, not a number, so compare it as text, e.g. "0".equals(pushStatus); it is null
         * if never set.
         */
        private String pushStatus; //0 未读
        private String extraUrl;
        private String extalContent;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getIcon() {
            return icon;
        }

        public String getBlackColour() {
            return blackColour;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getUserFlag() {
            return userFlag;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getSkipType() {
            return skipType;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        /**
         * The only mutator here; it changes this in-memory object alone, and nothing in this class
         * sends the change anywhere.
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
