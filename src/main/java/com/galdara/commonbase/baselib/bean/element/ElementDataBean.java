/*
 * Holds the data payload of a component, with one list per element kind: banners, cards, service
 * groups and information categories. Nothing here initialises the lists, so any of them can be
 * null when the payload lacks it.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:组件数据
 */
public class ElementDataBean implements Serializable {

    private List<BannerData> banner;
    private List<CardData> card;
    /**
     * Each item is a TransformersTypeData, a named group of services, not a single service.
     */
    private List<TransformersTypeData> transformerstype;
    private List<InformationCategoryData> informationcategory;

    public List<BannerData> getBanner() {
        return banner;
    }

    public List<CardData> getCard() {
        return card;
    }

    public List<TransformersTypeData> getTransformerstype() {
        return transformerstype;
    }

    public List<InformationCategoryData> getInformationcategory() {
        return informationcategory;
    }
}
