/*
 * Wraps a response-shaped tree: an int code and String msg around a DataBean that holds an
 * OptimizationBean, a status string, two more strings also found in OutsiderBean's payload, and
 * two lists, one of HotRecommendListBean and one of SlideShowListBean. Every class defined here
 * implements Serializable, so the tree can be written with Java object serialization provided the
 * list implementations and the OptimizationBean instance are serializable too. Setters store the
 * reference passed in without copying, and no method validates, sorts or filters; unset ints read
 * 0 and unset references read null.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:首页热门推荐数据
 */
public class HomeBannerHotRecommendBean implements Serializable {

    /**
     * Defaults to 0 when never set, so a missing value reads the same as an explicit 0.
     */
    private int code;
    /**
     * Null until set; reaching either list takes two null checks, one on data and one on the list
     * itself.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Must stay Serializable because the outer class holds it in a non-transient field; without
     * it, serializing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Serializing DataBean succeeds only if the OptimizationBean instance held here is
         * serializable as well.
         */
        private OptimizationBean optimization;
        /**
         * A String, so checks against it need equals rather than ==, and a null status must be
         * handled before equals is called on it.
         */
        private String status;
        private String tianqi;
        private String wendu;
        /**
         * Null until set rather than empty, so a caller counting items must treat null as zero
         * entries.
         */
        private List<HotRecommendListBean> hotRecommendList;
        private List<SlideShowListBean> slideShowList;

        public List<HotRecommendListBean> getHotRecommendList() {
            return hotRecommendList;
        }

        public OptimizationBean getOptimization() {
            return optimization;
        }

        public List<SlideShowListBean> getSlideShowList() {
            return slideShowList;
        }

        public String getStatus() {
            return status;
        }

        public String getTianqi() {
            return tianqi;
        }

        public String getWendu() {
            return wendu;
        }

        /**
         * Keeps the caller's list itself; adding to or clearing that list afterwards changes what
         * getHotRecommendList returns.
         */
        public void setHotRecommendList(List<HotRecommendListBean> hotRecommendList) {
            this.hotRecommendList = hotRecommendList;
        }

        public void setOptimization(OptimizationBean optimization) {
            this.optimization = optimization;
        }

        public void setSlideShowList(List<SlideShowListBean> slideShowList) {
            this.slideShowList = slideShowList;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTianqi(String tianqi) {
            this.tianqi = tianqi;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }

        /**
         * One recommended-service entry: name, icon and jump link strings, an int service id and
         * order key, the shared auth, login and display-type ints, and an extra isVerify int that
         * SlideShowListBean does not have.
         */
        public static class HotRecommendListBean implements Serializable {

            private int authAllow;
            private String authServiceDescription;
            private String authServiceName;
            private int displayType;
            /**
             * Kept as set; sorting the list by it is left to callers, and entries never given a
             * value all read 0 and tie.
             */
            private int hotServiceOrder;
            private String iconLink;
            private int isAuth;
            private int isLogin;
            private int isPri;
            /**
             * Stored without a range check, like the other int fields here, so any int value
             * round-trips unchanged.
             */
            private int isVerify;
            private String jumpLink;
            private String logoLink;
            /**
             * An int here, while HomeAdBean keeps its id as a String, so matching entries across
             * the two needs a conversion.
             */
            private int serviceId;
            private String serviceName;
            /**
             * Kept as text; "3.10" compares below "3.9" as strings, so ordering versions needs
             * each dot-separated part parsed as a number.
             */
            private String versionNameAndroid;

            public int getAuthAllow() {
                return authAllow;
            }

            public String getAuthServiceDescription() {
                return authServiceDescription;
            }

            public String getAuthServiceName() {
                return authServiceName;
            }

            public int getDisplayType() {
                return displayType;
            }

            public int getHotServiceOrder() {
                return hotServiceOrder;
            }

            public String getIconLink() {
                return iconLink;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getIsPri() {
                return isPri;
            }

            public int getIsVerify() {
                return isVerify;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public String getLogoLink() {
                return logoLink;
            }

            public int getServiceId() {
                return serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getVersionNameAndroid() {
                return versionNameAndroid;
            }

            public void setAuthAllow(int authAllow) {
                this.authAllow = authAllow;
            }

            public void setAuthServiceDescription(String authServiceDescription) {
                this.authServiceDescription = authServiceDescription;
            }

            public void setAuthServiceName(String authServiceName) {
                this.authServiceName = authServiceName;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public void setHotServiceOrder(int hotServiceOrder) {
                this.hotServiceOrder = hotServiceOrder;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setIsVerify(int isVerify) {
                this.isVerify = isVerify;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setLogoLink(String logoLink) {
                this.logoLink = logoLink;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setVersionNameAndroid(String versionNameAndroid) {
                this.versionNameAndroid = versionNameAndroid;
            }
        }

        /**
         * Same fields as HomeBannerBean minus backgroundImgUrl, so copying one into the other maps
         * field by field and leaves backgroundImgUrl null.
         */
        public static class SlideShowListBean implements Serializable {

            private int authAllow;
            private String authServiceDescription;
            private String authServiceName;
            private int displayType;
            private int isAuth;
            private int isLogin;
            private int isPri;
            private String linkAddress;
            private String logoLink;
            private int pictureId;
            /**
             * Neither this class nor DataBean reorders slideShowList, so the list stays in
             * whatever order it was set; sorting by this int is left to callers.
             */
            private int sort;
            private String url;
            private String versionNameAndroid;

            public int getAuthAllow() {
                return authAllow;
            }

            public String getAuthServiceDescription() {
                return authServiceDescription;
            }

            public String getAuthServiceName() {
                return authServiceName;
            }

            public int getDisplayType() {
                return displayType;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getIsPri() {
                return isPri;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public String getLogoLink() {
                return logoLink;
            }

            public int getPictureId() {
                return pictureId;
            }

            public int getSort() {
                return sort;
            }

            public String getUrl() {
                return url;
            }

            public String getVersionNameAndroid() {
                return versionNameAndroid;
            }

            public void setAuthAllow(int authAllow) {
                this.authAllow = authAllow;
            }

            public void setAuthServiceDescription(String authServiceDescription) {
                this.authServiceDescription = authServiceDescription;
            }

            public void setAuthServiceName(String authServiceName) {
                this.authServiceName = authServiceName;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public void setLogoLink(String logoLink) {
                this.logoLink = logoLink;
            }

            public void setPictureId(int pictureId) {
                this.pictureId = pictureId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVersionNameAndroid(String versionNameAndroid) {
                this.versionNameAndroid = versionNameAndroid;
            }
        }
    }
}
