package com.galdara.commonbase.baselib.bean.cityServiceBean;

/**
 * Entity of CityBusPathPlanningSearchHistoryBeanDao. No screen reads or writes its rows yet, so it holds only the key.
 */
public class CityBusPathPlanningSearchHistoryBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
