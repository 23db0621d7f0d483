/*
 * Groups ServiceBean entries into two lists, customServices and fixedServices, plus one separate
 * moreServices entry and a count kept as a String. It stores the references it is given and does
 * no checks.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:首页顶部热门服务
 */
public class HomeHotServiceBean implements Serializable {

    /**
     * Text, not a number, so numeric use needs Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric values.
     */
    private String canEditNum;
    private List<ServiceBean> customServices;
    private List<ServiceBean> fixedServices;
    /**
     * A single entry, not a list, and null until set.
     */
    private ServiceBean moreServices;

    public String getCanEditNum() {
        return canEditNum;
    }

    public List<ServiceBean> getCustomServices() {
        return customServices;
    }

    public List<ServiceBean> getFixedServices() {
        return fixedServices;
    }

    public ServiceBean getMoreServices() {
        return moreServices;
    }

    public void setCanEditNum(String canEditNum) {
        this.canEditNum = canEditNum;
    }

    public void setCustomServices(List<ServiceBean> customServices) {
        this.customServices = customServices;
    }

    public void setFixedServices(List<ServiceBean> fixedServices) {
        this.fixedServices = fixedServices;
    }

    public void setMoreServices(ServiceBean moreServices) {
        this.moreServices = moreServices;
    }
}
