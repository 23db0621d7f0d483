/*
 * Holds news list data. The outer class declares nothing itself, and the nested DataBean holds one
 * item's fields.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:资讯列表
 */
public class HomeNewsItemBean implements Serializable {

    /**
     * Static nested, so a DataBean can be created without an outer instance.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String link;
        private String thumbnail;
        private int thumbnailLocation; //0 无图 1 左图 2 右图 3 大图 4 多图
        private String createTime;
        /**
         * clickNumber is the numeric count and clickNumberStr is a separate text form. Neither is
         * derived from the other here.
         */
        private int clickNumber;
        private String clickNumberStr;
        /**
         * Primitive ints default to 0 when absent, so an id of 0 cannot be told apart from a
         * missing one.
         */
        private int cmsCategoryId;
        private int contentId;
        private String tab;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getThumbnailLocation() {
            return thumbnailLocation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getClickNumber() {
            return clickNumber;
        }

        public String getClickNumberStr() {
            return clickNumberStr;
        }

        public int getCmsCategoryId() {
            return cmsCategoryId;
        }

        public int getContentId() {
            return contentId;
        }

        public String getTab() {
            return tab;
        }
    }
}
