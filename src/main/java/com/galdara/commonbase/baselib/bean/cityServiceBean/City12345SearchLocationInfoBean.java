package com.galdara.commonbase.baselib.bean.cityServiceBean;

/**
 * Entity of City12345SearchLocationInfoBeanDao. No screen reads or writes its rows yet, so it holds only the key.
 */
public class City12345SearchLocationInfoBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
