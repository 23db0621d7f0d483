/*
 * Models a reply whose data holds one banner and four lists: hot services, information notices,
 * local picks and sorted services. The outer bean keeps an integer code and message next to that
 * DataBean. Every nested class implements Serializable so the whole tree can be written with Java
 * object serialization, which also needs the List objects placed in it to be serializable. All
 * classes are plain field holders; setters store and getters return the same references, with no
 * checks, copying or ordering.
 */
package com.galdara.commonbase.baselib.bean.people;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：便民首页数据
 */

public class FacilitateHomeBean implements Serializable{

    /**
     * Primitive int, so it is 0 when never set; a reader cannot tell a missing code from a real 0.
     */
    private int code;
    /**
     * Null until setData runs; a chained call such as getData().getHotList() on an unfilled bean
     * throws NullPointerException.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that was set, so changes made to it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when no message was set.
     */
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
     * Groups the payload; each list field is null until set, and an empty list and an absent one
     * are different states that readers must both handle.
     */
    public static class DataBean implements Serializable {

        /**
         * A single object, not a list; null when no banner was set.
         */
        private BannerBean banner;
        private List<HotListBean> hotList;
        private List<InfoNoticeListBean> infoNoticeList;
        private List<LocalSelectListBean> localSelectList;
        private List<SortListBean> sortList;

        public BannerBean getBanner() {
            return banner;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean; the
         * same holds for the other list getters.
         */
        public List<HotListBean> getHotList() {
            return hotList;
        }

        public List<InfoNoticeListBean> getInfoNoticeList() {
            return infoNoticeList;
        }

        public List<LocalSelectListBean> getLocalSelectList() {
            return localSelectList;
        }

        public List<SortListBean> getSortList() {
            return sortList;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        public void setInfoNoticeList(List<InfoNoticeListBean> infoNoticeList) {
            this.infoNoticeList = infoNoticeList;
        }

        public void setLocalSelectList(List<LocalSelectListBean> localSelectList) {
            this.localSelectList = localSelectList;
        }

        public void setSortList(List<SortListBean> sortList) {
            this.sortList = sortList;
        }

        /**
         * Holds one banner's int service id and two link strings.
         */
        public static class BannerBean implements Serializable {

            /**
             * Int field, so it reads 0 when the banner carries no id.
             */
            private int cityServiceId;
            /**
             * jumpLink and sourceLink are separate strings; nothing here checks that either is
             * present or well formed.
             */
            private String jumpLink;
            private String sourceLink;

            public int getCityServiceId() {
                return cityServiceId;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public String getSourceLink() {
                return sourceLink;
            }

            public void setCityServiceId(int cityServiceId) {
                this.cityServiceId = cityServiceId;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setSourceLink(String sourceLink) {
                this.sourceLink = sourceLink;
            }
        }

        /**
         * One entry of the hot list, holding int settings such as displayType, hotServiceOrder and
         * the is-prefixed values alongside link, name and description strings.
         */
        public static class HotListBean implements Serializable {

            private int authAllow;
            private String authServiceDescription;
            private String authServiceName;
            private int displayType;
            /**
             * Stored as received; nothing in these beans sorts hotList by this value, so any
             * ordering has to be applied by the reader.
             */
            private int hotServiceOrder;
            private String iconLink;
            /**
             * The is-prefixed fields here are ints, not booleans, so callers compare them against
             * numbers; each defaults to 0 when absent.
             */
            private int isAuth;
            private int isLogin;
            private int isPri;
            /**
             * Link strings in this class are null when unset; callers opening them must guard for
             * null.
             */
            private String jumpLink;
            private String logoLink;
            private int serviceId;
            private String serviceName;
            /**
             * Kept as a String, so any numeric comparison requires the caller to parse it.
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
         * One information notice: display strings for background, border and text color, a link, a
         * title, a name, an int id and an int isShow value.
         */
        public static class InfoNoticeListBean implements Serializable {

            /**
             * Color and background values are plain strings with no parsing here, so an invalid
             * value only fails where a caller converts it.
             */
            private String background;
            private String borderColor;
            private String color;
            private String infoLink;
            /**
             * Int id, reading 0 when never set.
             */
            private int infoNoticeId;
            private String infoTitle;
            /**
             * An int here, unlike the String isShow in LocalSelectListBean, so the two cannot be
             * compared the same way.
             */
            private int isShow;
            private String name;

            public String getBackground() {
                return background;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public String getColor() {
                return color;
            }

            public String getInfoLink() {
                return infoLink;
            }

            public int getInfoNoticeId() {
                return infoNoticeId;
            }

            public String getInfoTitle() {
                return infoTitle;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getName() {
                return name;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setInfoLink(String infoLink) {
                this.infoLink = infoLink;
            }

            public void setInfoNoticeId(int infoNoticeId) {
                this.infoNoticeId = infoNoticeId;
            }

            public void setInfoTitle(String infoTitle) {
                this.infoTitle = infoTitle;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One local pick with main and assist titles, an image link, a target link, an int id and
         * a String isShow.
         */
        public static class LocalSelectListBean implements Serializable {

            private String assistTitle;
            private String imageLink;
            /**
             * A String, so tests must use equals rather than ==, and a null value differs from any
             * text.
             */
            private String isShow;
            /**
             * Int id, while isShow beside it is a String; both stay at their defaults, 0 and null,
             * until set.
             */
            private int localSelectId;
            private String localSelectLink;
            private String mainTitle;

            public String getAssistTitle() {
                return assistTitle;
            }

            public String getImageLink() {
                return imageLink;
            }

            public String getIsShow() {
                return isShow;
            }

            public int getLocalSelectId() {
                return localSelectId;
            }

            public String getLocalSelectLink() {
                return localSelectLink;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public void setAssistTitle(String assistTitle) {
                this.assistTitle = assistTitle;
            }

            public void setImageLink(String imageLink) {
                this.imageLink = imageLink;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public void setLocalSelectId(int localSelectId) {
                this.localSelectId = localSelectId;
            }

            public void setLocalSelectLink(String localSelectLink) {
                this.localSelectLink = localSelectLink;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }
        }

        /**
         * One sorted-list service entry; its fields are a subset of HotListBean's, lacking the
         * three auth-prefixed fields, logoLink and versionNameAndroid, so the two types cannot be
         * swapped without mapping.
         */
        public static class SortListBean implements Serializable {

            private int displayType;
            /**
             * Kept as received; sortList is not ordered by it anywhere in this bean.
             */
            private int hotServiceOrder;
            private String iconLink;
            private int isAuth;
            private int isLogin;
            private int isPri;
            private String jumpLink;
            /**
             * Int id, 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int serviceId;
            /**
             * Name string, null until setServiceName is called.
             */
            private String serviceName;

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

            public String getJumpLink() {
                return jumpLink;
            }

            public int getServiceId() {
                return serviceId;
            }

            public String getServiceName() {
                return serviceName;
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

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }
        }
    }
}
