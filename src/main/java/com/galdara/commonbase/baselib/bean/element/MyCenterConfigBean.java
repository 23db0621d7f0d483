/*
 * Holds the settings of the personal center component: the file list flag and the function
 * entries. It does not extend ElementCommonBean, so no shared style options are read into it.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:个人中心组件配置（paramJson）
 */
public class MyCenterConfigBean implements Serializable {

    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean showDownloadFileList; //是否显示文件管理
    private List<MyFunctionBean> functionList;

    public boolean getShowDownloadFileList() {
        return showDownloadFileList;
    }

    public List<MyFunctionBean> getFunctionList() {
        return functionList;
    }
}
