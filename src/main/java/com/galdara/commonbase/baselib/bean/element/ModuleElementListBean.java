/*
 * Describes a module page: its name, its background color and its ordered list of component
 * instances. Each instance names its component by code and carries its settings as a raw JSON
 * string. The shape of that string depends on the code, and the config beans in this package that
 * are labelled paramJson describe those shapes.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:模块页面及其组件
 */
public class ModuleElementListBean implements Serializable {

    private String moduleInstancePageName;
    private String backgroundColor;
    private List<ComponentInstanceDetail> componentInstanceDetails;

    public String getModuleInstancePageName() {
        return moduleInstancePageName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<ComponentInstanceDetail> getComponentInstanceDetails() {
        return componentInstanceDetails;
    }

    /**
     * Describes one component placed on the page. componentCode tells which component it is, and
     * so decides which config shape paramJson must be read as.
     */
    public static class ComponentInstanceDetail implements Serializable {

        private Integer id;
        private String componentCode;
        private String paramJson; //组件配置，JSON 字符串
        /**
         * Boxed, so the redirect id can be null, in the same way as id.
         */
        private Integer redirectConfigId;

        public Integer getId() {
            return id;
        }

        public String getComponentCode() {
            return componentCode;
        }

        public String getParamJson() {
            return paramJson;
        }

        public Integer getRedirectConfigId() {
            return redirectConfigId;
        }
    }
}
