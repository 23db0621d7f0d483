/*
 * Groups two search-result lists, circles and users, each typed by its own bean. Both lists stay
 * null until set and are returned by reference.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.util.List;

public class CircleSearchResultBean {

    private List<SearchCircleBean> circle;
    private List<SearchUserBean> user;

    public List<SearchCircleBean> getCircle() {
        return circle;
    }

    public List<SearchUserBean> getUser() {
        return user;
    }

    public void setCircle(List<SearchCircleBean> circle) {
        this.circle = circle;
    }

    public void setUser(List<SearchUserBean> user) {
        this.user = user;
    }
}
