/*
 * Carries the two String values some jumps pass along, a details type and an item id; both stay
 * null until their setters run.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

/**
 * 某些类型的跳转有时候需要带一部分参数
 */
public class JumpTargetBean {

    private String detailsType;  // 跳转页面类型
    private String id;           // 要查看详情页的子条目ID

    public String getDetailsType() {
        return detailsType;
    }

    public String getId() {
        return id;
    }

    public void setDetailsType(String detailsType) {
        this.detailsType = detailsType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
