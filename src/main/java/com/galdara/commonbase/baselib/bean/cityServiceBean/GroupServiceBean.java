/*
 * Holds a service category, with its id, name and image, and the services in it. setServiceToGroup
 * adds services back to the category one at a time.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:服务分类及其服务
 */
public class GroupServiceBean implements Serializable {

    private int id;
    private String name;
    private String img;
    private List<ServiceInfoBean> serviceList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<ServiceInfoBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceInfoBean> serviceList) {
        this.serviceList = serviceList;
    }

/**
 * 分类被移空后重新显示时，把服务放回分类
 */
public void setServiceToGroup(ServiceInfoBean service) {
    // The list is created on first use, because it may be null when the category arrived with no
    // services.
    if (serviceList == null) {
        serviceList = new ArrayList<>();
    }
    // Duplicates are not checked, so adding the same service twice lists it twice.
    serviceList.add(service);
}
}
