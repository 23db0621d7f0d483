/*
 * Holds one item of the consumption component: title, subtitle, image URL and two prices.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:消费组件的一项
 */
public class ConsumerData implements Serializable {

    private String title;
    private String subTitle;
    /**
     * Both prices are strings, so formatting or comparing them is left to callers, and no currency
     * rule applies here.
     */
    private String price;
    private String discountPrice;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
