/*
 * Holds one hot-words string with an int id, both stored as given; when never set, hotWords is
 * null and id is 0.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:首页热搜词
 */
public class HomeHotSearchBean implements Serializable {

    private String hotWords;
    private int id;

    public String getHotWords() {
        return hotWords;
    }

    public int getId() {
        return id;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public void setId(int id) {
        this.id = id;
    }
}
