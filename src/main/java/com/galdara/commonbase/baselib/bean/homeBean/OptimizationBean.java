/*
 * Holds a featured goods block together with the access settings of the service it belongs to:
 * three int flags, a display type, an Android version string and the goods list.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:优选商品
 */
public class OptimizationBean implements Serializable {

    private int serviceId;
    private int displayType;
    /**
     * These values are ints, not booleans, and their meanings per value are not stated here. An
     * absent value reads as 0, the same as an explicit 0.
     */
    private int isLogin;
    private int isAuth;
    private int isPri;
    private String appVersionAndroid;
    private List<Goods> goodsList;

    public int getServiceId() {
        return serviceId;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsPri() {
        return isPri;
    }

    public String getAppVersionAndroid() {
        return appVersionAndroid;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Holds one product: its name, image, two prices, a subtitle and a jump link.
     */
    public static class Goods implements Serializable {

        private String goodsName;
        private String goodsImage;
        /**
         * Both prices are boxed Doubles, so either can be null, and unboxing one without a check
         * throws NullPointerException.
         */
        private Double currentPrice; //现价
        private Double oldPrice; //原价
        private String subtitle;
        private String jumpLink;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public Double getCurrentPrice() {
            return currentPrice;
        }

        public Double getOldPrice() {
            return oldPrice;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getJumpLink() {
            return jumpLink;
        }
    }
}
