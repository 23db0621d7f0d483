/*
 * Wraps the list of profile field display settings. The list can be null.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:个人资料显示配置
 */
public class UserInfoConfigVO implements Serializable {

    private List<UerInfoConfig> uerInfoConfigList;

    public List<UerInfoConfig> getUerInfoConfigList() {
        return uerInfoConfigList;
    }
}
