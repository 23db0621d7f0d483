/*
 * Holds a payload of one banner and four lists of hot services, notices, local picks and sorted
 * services directly, with no code or message envelope around it. Unlike FacilitateHomeBean,
 * neither this class nor its nested classes implement Serializable. Its nested classes are
 * separate types that only share simple names with those in FacilitateHomeBean, so values must be
 * copied field by field to move between them. All members are plain stored fields behind getters
 * and setters.
 */
package com.galdara.commonbase.baselib.bean.people;

import java.util.List;

public class PeopleHomeBean {

    /**
     * Null until set, and since BannerBean declares no fields, a set value carries no banner
     * content.
     */
    private BannerBean banner;
    /**
     * Each list field is null until set; getters return the stored list itself, so changes through
     * a getter's result alter this bean.
     */
    private List<HotListBean> hotList;
    private List<InfoNoticeListBean> infoNoticeList;
    private List<LocalSelectListBean> localSelectList;
    private List<SortListBean> sortList;

    /**
     * Returns the stored BannerBean, or null if setBanner was never called.
     */
    public BannerBean getBanner() {
        return banner;
    }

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
     * Declares no fields, so an instance records only that a banner is present and none of its
     * content.
     */
    public static class BannerBean {
    }

    /**
     * One hot-list service entry with the same fields as FacilitateHomeBean.HotListBean plus an
     * int isVerify.
     */
    public static class HotListBean {

        /**
         * authAllow is an int, not a boolean, so callers test it against numbers.
         */
        private int authAllow;
        private String authServiceDescription;
        private String authServiceName;
        private int displayType;
        /**
         * Stored as given; no code in this bean orders hotList by it.
         */
        private int hotServiceOrder;
        private String iconLink;
        /**
         * The is-prefixed values, isVerify included, are ints that default to 0 when unset, so a
         * reader cannot tell absent from 0.
         */
        private int isAuth;
        private int isLogin;
        private int isPri;
        /**
         * Appears here but not in FacilitateHomeBean.HotListBean, so it keeps its default 0 when
         * this bean is filled only from that class's fields.
         */
        private int isVerify;
        private String jumpLink;
        /**
         * logoLink and iconLink are distinct strings held side by side; neither is checked here.
         */
        private String logoLink;
        private int serviceId;
        private String serviceName;
        /**
         * Kept as a String, so comparing versions numerically needs parsing by the caller.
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
     * Same fields as FacilitateHomeBean.InfoNoticeListBean: color strings, a link, title, name, an
     * int id and an int isShow.
     */
    public static class InfoNoticeListBean {

        /**
         * Color values are unparsed strings; a bad value only fails where a caller converts it.
         */
        private String background;
        private String borderColor;
        private String color;
        private String infoLink;
        /**
         * Int id, reading 0 until set.
         */
        private int infoNoticeId;
        private String infoTitle;
        /**
         * An int isShow, whereas LocalSelectListBean here has no isShow and uses a String display
         * instead.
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
     * One local pick, but with a field set unlike FacilitateHomeBean.LocalSelectListBean: button
     * color and text, display, id, image, target, service manage id and name, title and title
     * link, all Strings.
     */
    public static class LocalSelectListBean {

        private String buttonColor;
        private String buttonText;
        /**
         * A String, so checks against it use equals, and null differs from any text.
         */
        private String display;
        /**
         * The id is a String here, whereas the other local-pick class uses an int localSelectId.
         */
        private String id;
        private String image;
        private String jumpTo;
        /**
         * Even the service manage id is a String here, so it is compared with equals, not as a
         * number.
         */
        private String serviceManageId;
        private String serviceManageName;
        private String title;
        /**
         * titleLink and jumpTo are separate strings; neither is checked for presence or form here.
         */
        private String titleLink;

        public String getButtonColor() {
            return buttonColor;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getDisplay() {
            return display;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public String getServiceManageId() {
            return serviceManageId;
        }

        public String getServiceManageName() {
            return serviceManageName;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleLink() {
            return titleLink;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpTo(String jumpTo) {
            this.jumpTo = jumpTo;
        }

        public void setServiceManageId(String serviceManageId) {
            this.serviceManageId = serviceManageId;
        }

        public void setServiceManageName(String serviceManageName) {
            this.serviceManageName = serviceManageName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleLink(String titleLink) {
            this.titleLink = titleLink;
        }
    }

    /**
     * Sorted-list entry whose fields are a subset of this file's HotListBean, lacking the three
     * auth-prefixed fields, isVerify, logoLink and versionNameAndroid.
     */
    public static class SortListBean {

        private int displayType;
        /**
         * Kept as received; nothing here sorts sortList by this value.
         */
        private int hotServiceOrder;
        private String iconLink;
        private int isAuth;
        private int isLogin;
        private int isPri;
        /**
         * Link string stored as given; null when unset, so callers opening it must check first.
         */
        private String jumpLink;
        /**
         * Int id, 0 when unset, so 0 doubles as absent.
         */
        private int serviceId;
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
