/*
 * Holds two colour strings shared by all tabs plus a list of TabInfoBean entries, each with a menu
 * id and a default and a selected icon string. The outer and nested classes both implement
 * Serializable, so the tree can go through Java object serialization when the list implementation
 * is serializable too.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:底部Tab bean
 */
public class BottomTabBean implements Serializable {

    /**
     * Colours are stored as raw strings with no parsing; a malformed value only fails where a
     * caller converts it.
     */
    private String defaultColor;
    private String selectColor;
    /**
     * Starts as an empty ArrayList, so getSkinList returns a non-null list unless setSkinList is
     * given null.
     */
    private List<TabInfoBean> skinList = new ArrayList<>();

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public List<TabInfoBean> getSkinList() {
        return skinList;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setSkinList(List<TabInfoBean> skinList) {
        this.skinList = skinList;
    }

    public static class TabInfoBean implements Serializable {

        private String defaultIcon;
        private String menuId;
        private String selectIcon;

        public String getDefaultIcon() {
            return defaultIcon;
        }

        public String getMenuId() {
            return menuId;
        }

        public String getSelectIcon() {
            return selectIcon;
        }

        public void setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public void setSelectIcon(String selectIcon) {
            this.selectIcon = selectIcon;
        }
    }
}
