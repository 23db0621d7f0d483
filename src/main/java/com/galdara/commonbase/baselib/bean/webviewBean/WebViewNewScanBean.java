/*
 * Groups scan settings: an openType String and hint text, plus two parameter blocks. NativeBean
 * carries a target page name, and WebBean carries a parameter string, a content pattern and a list
 * of domain names. Which block applies is not decided here; the class only stores and returns
 * values. Unlike several sibling beans, it does not implement Serializable.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.util.List;

public class WebViewNewScanBean {

    private NativeBean nativeParameters;
    private String openType;
    private String scanHintContent;
    private WebBean webParameters;

    public NativeBean getNativeParameters() {
        return nativeParameters;
    }

    public String getOpenType() {
        return openType;
    }

    public String getScanHintContent() {
        return scanHintContent;
    }

    public WebBean getWebParameters() {
        return webParameters;
    }

    public void setNativeParameters(NativeBean nativeParameters) {
        this.nativeParameters = nativeParameters;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setScanHintContent(String scanHintContent) {
        this.scanHintContent = scanHintContent;
    }

    public void setWebParameters(WebBean webParameters) {
        this.webParameters = webParameters;
    }

    public static class NativeBean{
        private String targetPager;

        public String getTargetPager() {
            return targetPager;
        }

        public void setTargetPager(String targetPager) {
            this.targetPager = targetPager;
        }
    }

    public static class WebBean{
        private String parameters;
        /**
         * Stored as a raw String. No regex is compiled or checked here, so a malformed pattern
         * surfaces only where it is used.
         */
        private String safeContentRegExp;
        private List<String> safeDNSList;

        public String getParameters() {
            return parameters;
        }

        public String getSafeContentRegExp() {
            return safeContentRegExp;
        }

        public List<String> getSafeDNSList() {
            return safeDNSList;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        public void setSafeContentRegExp(String safeContentRegExp) {
            this.safeContentRegExp = safeContentRegExp;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through
         * getSafeDNSList.
         */
        public void setSafeDNSList(List<String> safeDNSList) {
            this.safeDNSList = safeDNSList;
        }
    }

}
