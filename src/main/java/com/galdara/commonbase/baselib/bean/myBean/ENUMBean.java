/*
 * Holds one industry dictionary entry as a tree node: a value plus an optional list of child nodes
 * of the same type.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:字典项（行业）
 */
public class ENUMBean implements Serializable {

    private String dictValue;
    /**
     * No setter or initializer assigns this list, so it stays null unless filled reflectively;
     * check it before iterating a leaf.
     */
    private List<ENUMBean> children;

    public String getDictValue() {
        return dictValue;
    }

    public List<ENUMBean> getChildren() {
        return children;
    }
}
