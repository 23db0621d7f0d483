/*
 * Holds one saved search keyword with its row id. It is either built fully through the
 * two-argument constructor, or built empty and then filled by setters.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

/**
 * Describe:首页搜索历史，存在表 HOME_SEARCH_HISTORY_BEAN 里
 */
public class HomeSearchHistoryBean {

    /**
     * Boxed Long, so the id can be null until one is set.
     */
    private Long id;
    private String history; //搜索关键字

    public HomeSearchHistoryBean(Long id, String history) {
        this.id = id;
        this.history = history;
    }

    public HomeSearchHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
