/*
 * Holds one page of news records. getRecords returns null if no list was set, so callers must
 * check before iterating.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:一页资讯
 */
public class NewsListBean implements Serializable {

    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
