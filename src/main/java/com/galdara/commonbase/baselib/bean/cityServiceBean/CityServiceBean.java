/*
 * Holds a city service response as a tree of plain serializable objects: an int code and a String
 * msg beside a DataBean, which carries one BannerBean and four lists of entry types. No method
 * computes anything: every getter returns the stored field and every setter overwrites it, so
 * whatever fills the object decides all values. Lists are shared by reference rather than copied.
 * No call order is required, and unset fields keep Java defaults: 0 for ints, and null for the
 * strings, the banner and the lists.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and bytes written before such a
 * change then fail to deserialize with InvalidClassException.
 */
public class CityServiceBean implements Serializable {

    /**
     * A plain int, so a code that was never set and an explicit 0 look the same to a caller of
     * getCode.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, because this class never builds a DataBean itself.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the banner and four lists, none of which is created here, so each getter may return
     * null. A null list and an empty list are different states, and a caller has to handle both.
     */
    public static class DataBean implements Serializable {

        private BannerBean banner;
        /**
         * setHotList stores the list reference it is given, so later changes made to that list
         * through any holder show up here too.
         */
        private List<HotListBean> hotList;
        private List<InfoNoticeListBean> infoNoticeList;
        private List<LocalSelectListBean> localSelectList;
        private List<SortListBean> sortList;

        /**
         * Returns the stored BannerBean or null, so a chained call such as
         * getBanner().getJumpLink() throws NullPointerException when no banner was set.
         */
        public BannerBean getBanner() {
            return banner;
        }

        /**
         * Returns the live list, not a copy, so sorting it or removing elements from the result
         * changes the bean's own content.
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
         * A single object rather than a list, so each DataBean holds at most one banner.
         */
        public static class BannerBean implements Serializable {

            /**
             * An int, so it reads 0 if setCityServiceId was never called.
             */
            private int cityServiceId;
            /**
             * sourceLink and jumpLink are raw strings, and nothing in this class checks or
             * resolves them.
             */
            private String sourceLink;
            private String jumpLink;

            public int getCityServiceId() {
                return cityServiceId;
            }

            public String getSourceLink() {
                return sourceLink;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public void setCityServiceId(int cityServiceId) {
                this.cityServiceId = cityServiceId;
            }

            public void setSourceLink(String sourceLink) {
                this.sourceLink = sourceLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }
        }

        /**
         * Carries the same nine fields as SortListBean, declared in a different order. The two
         * types share no supertype, so code that handles both kinds of entry has to treat them
         * separately or copy fields across.
         */
        public static class HotListBean implements Serializable {

            private int serviceId;
            /**
             * isPri, isLogin and isAuth are ints rather than booleans, so any int value can be set
             * and is read back unchanged, not only 0 or 1.
             */
            private int isPri;
            private String serviceName;
            private String iconLink;
            private String jumpLink;
            private int displayType;
            /**
             * Stored only: nothing here sorts hotList by this value, so a caller that needs the
             * list in this order must sort it.
             */
            private int hotServiceOrder;
            private int isLogin;
            private int isAuth;

            public int getServiceId() {
                return serviceId;
            }

            public int getIsPri() {
                return isPri;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getIconLink() {
                return iconLink;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public int getDisplayType() {
                return displayType;
            }

            public int getHotServiceOrder() {
                return hotServiceOrder;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public void setHotServiceOrder(int hotServiceOrder) {
                this.hotServiceOrder = hotServiceOrder;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }
        }

        /**
         * color, background and borderColor are kept as raw strings, and nothing here parses or
         * checks their format.
         */
        public static class InfoNoticeListBean implements Serializable {

            private String color;
            private String name;
            private String background;
            private String borderColor;
            /**
             * An int id that reads 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int infoNoticeId;
            private String infoLink;
            /**
             * An int here, whereas LocalSelectListBean keeps isShow as a String, so the two are
             * read and compared differently.
             */
            private int isShow;
            private String infoTitle;

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }

            public String getBackground() {
                return background;
            }

            public String getBorderColor() {
                return borderColor;
            }

            public int getInfoNoticeId() {
                return infoNoticeId;
            }

            public String getInfoLink() {
                return infoLink;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getInfoTitle() {
                return infoTitle;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setBorderColor(String borderColor) {
                this.borderColor = borderColor;
            }

            public void setInfoNoticeId(int infoNoticeId) {
                this.infoNoticeId = infoNoticeId;
            }

            public void setInfoLink(String infoLink) {
                this.infoLink = infoLink;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setInfoTitle(String infoTitle) {
                this.infoTitle = infoTitle;
            }
        }

        public static class LocalSelectListBean implements Serializable {

            /**
             * Entries carry one int id and five strings, and every value is returned exactly as
             * its setter received it.
             */
            private int localSelectId;
            private String mainTitle;
            private String assistTitle;
            private String imageLink;
            private String localSelectLink;
            /**
             * A String, unlike the int isShow of InfoNoticeListBean. Compare it with equals, since
             * == on strings tests identity, and note that it may be null.
             */
            private String isShow;

            public int getLocalSelectId() {
                return localSelectId;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public String getAssistTitle() {
                return assistTitle;
            }

            public String getImageLink() {
                return imageLink;
            }

            public String getLocalSelectLink() {
                return localSelectLink;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setLocalSelectId(int localSelectId) {
                this.localSelectId = localSelectId;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public void setAssistTitle(String assistTitle) {
                this.assistTitle = assistTitle;
            }

            public void setImageLink(String imageLink) {
                this.imageLink = imageLink;
            }

            public void setLocalSelectLink(String localSelectLink) {
                this.localSelectLink = localSelectLink;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Holds the same field set as HotListBean, with isAuth declared second instead of last.
         * Both carry hotServiceOrder, which neither class uses to order anything.
         */
        public static class SortListBean implements Serializable {

            private int serviceId;
            private int isAuth;
            private int isPri;
            private String serviceName;
            private String iconLink;
            private String jumpLink;
            private int displayType;
            /**
             * Stored and returned as given. sortList keeps whatever order the list had when
             * setSortList was called.
             */
            private int hotServiceOrder;
            private int isLogin;

            public int getServiceId() {
                return serviceId;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsPri() {
                return isPri;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getIconLink() {
                return iconLink;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public int getDisplayType() {
                return displayType;
            }

            public int getHotServiceOrder() {
                return hotServiceOrder;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public void setHotServiceOrder(int hotServiceOrder) {
                this.hotServiceOrder = hotServiceOrder;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }
        }
    }
}
