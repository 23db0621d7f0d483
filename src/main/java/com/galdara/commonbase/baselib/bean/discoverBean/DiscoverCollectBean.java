/*
 * Describes a collected goods item in the discover section. The outer class has no fields, so the
 * data lives in the nested DataBean, which holds the id, category id, name, image list, price and
 * price template text, distance text and a virtual like count, plus its tags. TagArrBean gives
 * each tag a name and its colour and background as strings. Every class here is Serializable and
 * exposes getters only.
 */
package com.galdara.commonbase.baselib.bean.discoverBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:发现-收藏的商品
 */
public class DiscoverCollectBean implements Serializable {

    public static class DataBean implements Serializable {

        private int id;
        private int categoryId;
        private String name;
        /**
         * This is a list of image addresses; it may be null when none were given.
         */
        private List<String> bigImage;
        private String price;
        private String priceTemplateValue;
        /**
         * The price, price template and distance are kept as display text, not numbers.
         */
        private String distance;
        private int virtualLike;
        private List<TagArrBean> tagArr;

        public int getId() {
            return id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public List<String> getBigImage() {
            return bigImage;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceTemplateValue() {
            return priceTemplateValue;
        }

        public String getDistance() {
            return distance;
        }

        public int getVirtualLike() {
            return virtualLike;
        }

        public List<TagArrBean> getTagArr() {
            return tagArr;
        }

        public static class TagArrBean implements Serializable {

            /**
             * The colour and background are strings exactly as received, so they must be parsed
             * before they are applied to a view.
             */
            private String name;
            private String color;
            private String background;

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }

            public String getBackground() {
                return background;
            }
        }
    }
}
