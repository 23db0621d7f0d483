/*
 * Holds one service search result: an id, a name, an icon URL and a redirect type.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:服务搜索结果
 */
public class HomeSearchServiceBean implements Serializable {

    private Integer id;
    private String serviceName;
    private String iconUrl;
    /**
     * Boxed code; its values are not listed here, and it can be null.
     */
    private Integer redirectType;

    public Integer getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getRedirectType() {
        return redirectType;
    }
}
