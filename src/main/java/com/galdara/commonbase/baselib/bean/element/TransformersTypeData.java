/*
 * Holds a named group of services, with a "more" text, a redirect config id and a count text. Its
 * services are ServiceInfoBean items from the city service package.
 */
package com.galdara.commonbase.baselib.bean.element;

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import java.io.Serializable;
import java.util.List;

/**
 * Describe:服务分组（金刚区）
 */
public class TransformersTypeData implements Serializable {

    private String name;
    private String moreText;
    private Integer redirectConfigId;
    /**
     * The count is a string, so numeric use needs parsing.
     */
    private String customerNum;
    /**
     * The service list can be null or empty, and nothing here guards against either.
     */
    private List<ServiceInfoBean> transformersDtoList;

    public String getName() {
        return name;
    }

    public String getMoreText() {
        return moreText;
    }

    public Integer getRedirectConfigId() {
        return redirectConfigId;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public List<ServiceInfoBean> getTransformersDtoList() {
        return transformersDtoList;
    }
}
