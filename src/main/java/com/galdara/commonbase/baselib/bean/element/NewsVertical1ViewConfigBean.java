/*
 * Holds the config of a vertical news list: a per-page item limit, plus the shared style options
 * inherited from ElementCommonBean.
 */
package com.galdara.commonbase.baselib.bean.element;

/**
 * Describe:新闻列表组件配置（paramJson）
 */
public class NewsVertical1ViewConfigBean extends ElementCommonBean {

    private Integer numLimit; //每页新闻条数

    public Integer getNumLimit() {
        return numLimit;
    }
}
