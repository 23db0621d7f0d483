/*
 * Holds one entry of a title, a jump URL string and a NoticeTagBean carrying a label text and
 * three colour strings. Both classes implement Serializable, so the pair can be serialized
 * together, and neither validates or parses what it stores.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:首页头条数据
 */
public class HeadLineBean implements Serializable {

    private String noticeJumpUrl;
    /**
     * Null until setNoticeTag is called; callers styling the tag must check for null before
     * reading its colours or text.
     */
    private NoticeTagBean noticeTag;
    private String noticeTitle;

    public String getNoticeJumpUrl() {
        return noticeJumpUrl;
    }

    public NoticeTagBean getNoticeTag() {
        return noticeTag;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeJumpUrl(String noticeJumpUrl) {
        this.noticeJumpUrl = noticeJumpUrl;
    }

    public void setNoticeTag(NoticeTagBean noticeTag) {
        this.noticeTag = noticeTag;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public static class NoticeTagBean implements Serializable {

        /**
         * All three colours are plain strings; parsing them, and handling null or malformed
         * values, is left to the caller.
         */
        private String backgroundColor;
        private String borderColor;
        private String fontColor;
        private String text;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getText() {
            return text;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
