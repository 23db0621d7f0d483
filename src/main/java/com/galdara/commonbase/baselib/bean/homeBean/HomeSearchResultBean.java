/*
 * Holds news search results, reusing the Record type that news lists also use. The records list
 * can be null.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import com.galdara.commonbase.baselib.bean.element.Record;
import java.io.Serializable;
import java.util.List;

/**
 * Describe:资讯搜索结果
 */
public class HomeSearchResultBean implements Serializable {

    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
