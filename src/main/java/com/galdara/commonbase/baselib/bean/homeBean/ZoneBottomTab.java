/*
 * Holds one bottom tab: a module id and name, plus separate icon and font values for the selected
 * and deselected states, so the tab's look can change with selection.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:首页底部 tab
 */
public class ZoneBottomTab implements Serializable {

    private Integer moduleId;
    private String moduleName;
    private String selectedIcon;
    private String deselectedIcon;
    /**
     * Each selected value has a deselected counterpart, and either one can be null.
     */
    private String selectedFont;
    private String deselectedFont;

    public Integer getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getDeselectedIcon() {
        return deselectedIcon;
    }

    public String getSelectedFont() {
        return selectedFont;
    }

    public String getDeselectedFont() {
        return deselectedFont;
    }
}
