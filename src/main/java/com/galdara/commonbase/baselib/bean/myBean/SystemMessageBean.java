/*
 * Holds one system notification through the nested DataBean, with text, display hints (icon,
 * colour, type name), a jump target and a click status. clickStatus is the only field with a
 * setter, so it alone can be changed once the object is filled in.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

/**
 * Describe:系统消息
 */
public class SystemMessageBean implements Serializable {

    public static class DataBean implements Serializable {

        private String messageId;
        private String title;
        private String content;
        private String contentExtra;
        private String typeName;
        private String icon;
        private String blackColour;
        private String sendTime;
        private String jumpUrl;
        private String detailsType;
        /**
         * A string flag compared as text. Per the note, "1" means not yet clicked, unlike
         * MessageBean, where "0" marks unread.
         */
        private String clickStatus; //1 未读

        public String getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentExtra() {
            return contentExtra;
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

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getDetailsType() {
            return detailsType;
        }

        public String getClickStatus() {
            return clickStatus;
        }

        /**
         * Changes only this object in memory; nothing here reports the change elsewhere.
         */
        public void setClickStatus(String clickStatus) {
            this.clickStatus = clickStatus;
        }
    }
}
