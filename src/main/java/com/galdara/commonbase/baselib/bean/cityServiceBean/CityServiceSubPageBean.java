/*
 * Holds a sub page as five independent sections, model1 to model5. Each is a plain object with the
 * same header fields (isShowAll, mid, name and isShow) and a list of its own entry type: ListBean,
 * ListBeanX, ListBeanXX, ListBeanXXX or ListBeanXXXX, each nested in the section class that uses
 * it. Nothing is computed: getters return stored references and setters replace them. Unset
 * sections and lists stay null, and unset ints stay 0. Every type implements Serializable, which
 * is needed for the whole page to pass through Java serialization.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * model5 is declared first, but field order has no effect on access, since each section is reached
 * only through its own getter. The five section classes share no supertype, so they cannot be
 * looped over as one collection.
 */
public class CityServiceSubPageBean implements Serializable {

    /**
     * Null until setModel5 is called. Any section may be absent while others are set, so each one
     * needs its own null check.
     */
    private Model5Bean model5;
    private Model1Bean model1;
    private Model2Bean model2;
    private Model3Bean model3;
    private Model4Bean model4;

    public Model5Bean getModel5() {
        return model5;
    }

    public Model1Bean getModel1() {
        return model1;
    }

    public Model2Bean getModel2() {
        return model2;
    }

    public Model3Bean getModel3() {
        return model3;
    }

    public Model4Bean getModel4() {
        return model4;
    }

    public void setModel5(Model5Bean model5) {
        this.model5 = model5;
    }

    public void setModel1(Model1Bean model1) {
        this.model1 = model1;
    }

    public void setModel2(Model2Bean model2) {
        this.model2 = model2;
    }

    public void setModel3(Model3Bean model3) {
        this.model3 = model3;
    }

    public void setModel4(Model4Bean model4) {
        this.model4 = model4;
    }

    /**
     * Its header fields match those of the other four section classes, but each class declares
     * them separately, so a header change has to be made in all five to keep them alike.
     */
    public static class Model5Bean implements Serializable {

        /**
         * isShowAll and isShow are ints that are read back exactly as set, with no restriction to
         * 0 or 1.
         */
        private int isShowAll;
        private int mid;
        private String name;
        private int isShow;
        /**
         * The list reference is stored and returned as is, and its ListBeanXXXX entries are used
         * by no other section.
         */
        private List<ListBeanXXXX> list;

        public int getIsShowAll() {
            return isShowAll;
        }

        public int getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXXXX> getList() {
            return list;
        }

        public void setIsShowAll(int isShowAll) {
            this.isShowAll = isShowAll;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setList(List<ListBeanXXXX> list) {
            this.list = list;
        }

        /**
         * menuShowStatus is an int in this type and in ListBeanXXX, but a String in ListBeanX and
         * ListBeanXX, so code that reads it across sections needs separate handling for each.
         */
        public static class ListBeanXXXX implements Serializable {

            private int menuShowStatus;
            private String image;
            private int isPri;
            private int id;
            /**
             * Kept as a raw string, and nothing here validates or resolves it.
             */
            private String jumpTo;
            private int isAuth;
            /**
             * isPri, isAuth and isLogin are ints stored and returned unchanged, matching the
             * same-named fields in the other entry types.
             */
            private int isLogin;

            public int getMenuShowStatus() {
                return menuShowStatus;
            }

            public String getImage() {
                return image;
            }

            public int getIsPri() {
                return isPri;
            }

            public int getId() {
                return id;
            }

            public String getJumpTo() {
                return jumpTo;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setMenuShowStatus(int menuShowStatus) {
                this.menuShowStatus = menuShowStatus;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJumpTo(String jumpTo) {
                this.jumpTo = jumpTo;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }
        }
    }

    /**
     * Its entries use the ListBean declared inside it. That class differs from
     * CommonPhoneSearchBean.ListBean, which has the same simple name and sits in the same package,
     * so references should name the outer class to tell the two apart.
     */
    public static class Model1Bean implements Serializable {

        private int isShowAll;
        private int mid;
        private String name;
        private int isShow;
        /**
         * Null until setList is called; getList hands back the stored reference itself.
         */
        private List<ListBean> list;

        public int getIsShowAll() {
            return isShowAll;
        }

        public int getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setIsShowAll(int isShowAll) {
            this.isShowAll = isShowAll;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Model1 and Model2 entries carry isVerify next to isLogin, isAuth and isPri, all ints
             * stored and returned unchanged.
             */
            private int isVerify;
            /**
             * serviceContentLink and pictureLink are plain strings, and nothing here checks that
             * they are well formed.
             */
            private String serviceContentLink;
            private String assistTitle;
            private int isPri;
            /**
             * An int id for the entry that reads 0 when never set.
             */
            private int specialServiceId;
            private String mainTitle;
            private String pictureLink;
            private int isAuth;
            private int isLogin;

            public int getIsVerify() {
                return isVerify;
            }

            public String getServiceContentLink() {
                return serviceContentLink;
            }

            public String getAssistTitle() {
                return assistTitle;
            }

            public int getIsPri() {
                return isPri;
            }

            public int getSpecialServiceId() {
                return specialServiceId;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public String getPictureLink() {
                return pictureLink;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsVerify(int isVerify) {
                this.isVerify = isVerify;
            }

            public void setServiceContentLink(String serviceContentLink) {
                this.serviceContentLink = serviceContentLink;
            }

            public void setAssistTitle(String assistTitle) {
                this.assistTitle = assistTitle;
            }

            public void setIsPri(int isPri) {
                this.isPri = isPri;
            }

            public void setSpecialServiceId(int specialServiceId) {
                this.specialServiceId = specialServiceId;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public void setPictureLink(String pictureLink) {
                this.pictureLink = pictureLink;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }
        }
    }

    /**
     * Same header fields as the other sections, with a list of ListBeanX entries.
     */
    public static class Model2Bean implements Serializable {

        private int isShowAll;
        private int mid;
        private String name;
        private int isShow;
        private List<ListBeanX> list;

        public int getIsShowAll() {
            return isShowAll;
        }

        public int getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setIsShowAll(int isShowAll) {
            this.isShowAll = isShowAll;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Entry type of model2.
         */
        public static class ListBeanX implements Serializable {

            /**
             * menuDisplay and menuShowStatus are both Strings here. Parsing either as a number
             * must allow for null or non-numeric text, because Integer.parseInt throws
             * NumberFormatException in both cases.
             */
            private String menuDisplay;
            /**
             * addressLink and iconLink are raw strings, passed through without checks.
             */
            private String addressLink;
            private String projectName;
            private String description;
            private String iconLink;
            private String menuShowStatus;
            /**
             * The only id in this entry type: an int that reads 0 if never set.
             */
            private int onlineHandleId;
            private int isLogin;
            private int isAuth;
            private int isVerify;
            private int isPri;

            public String getMenuDisplay() {
                return menuDisplay;
            }

            public String getAddressLink() {
                return addressLink;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getDescription() {
                return description;
            }

            public String getIconLink() {
                return iconLink;
            }

            public String getMenuShowStatus() {
                return menuShowStatus;
            }

            public int getOnlineHandleId() {
                return onlineHandleId;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public int getIsAuth() {
                return isAuth;
            }

            public int getIsVerify() {
                return isVerify;
            }

            public int getIsPri() {
                return isPri;
            }

            public void setMenuDisplay(String menuDisplay) {
                this.menuDisplay = menuDisplay;
            }

            public void setAddressLink(String addressLink) {
                this.addressLink = addressLink;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

            public void setMenuShowStatus(String menuShowStatus) {
                this.menuShowStatus = menuShowStatus;
            }

            public void setOnlineHandleId(int onlineHandleId) {
                this.onlineHandleId = onlineHandleId;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setIsAuth(int isAuth) {
                this.isAuth = isAuth;
            }

            public void setIsVerify(int isVerify) {
                this.isVerify = isVerify;
            }
        }
    }

    /**
     * Same header fields again; its ListBeanXX entries keep location and opening data entirely as
     * strings.
     */
    public static class Model3Bean implements Serializable {

        private int isShowAll;
        private int mid;
        private String name;
        private int isShow;
        private List<ListBeanXX> list;

        public int getIsShowAll() {
            return isShowAll;
        }

        public int getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public void setIsShowAll(int isShowAll) {
            this.isShowAll = isShowAll;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        public static class ListBeanXX implements Serializable {

            private String menuShowStatus;
            /**
             * openTime and openDate are free text with no parsing, so their format is whatever the
             * setter received.
             */
            private String openTime;
            private String address;
            /**
             * longitude and latitude are Strings, not numbers, so a caller must parse them. For
             * example, Double.parseDouble("30.5") gives 30.5, while null throws
             * NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String longitude;
            private String openDate;
            private String latitude;
            /**
             * An int id that reads 0 when never set.
             */
            private int workWebsiteId;
            private String title;

            public String getMenuShowStatus() {
                return menuShowStatus;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getAddress() {
                return address;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getOpenDate() {
                return openDate;
            }

            public String getLatitude() {
                return latitude;
            }

            public int getWorkWebsiteId() {
                return workWebsiteId;
            }

            public String getTitle() {
                return title;
            }

            public void setMenuShowStatus(String menuShowStatus) {
                this.menuShowStatus = menuShowStatus;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setWorkWebsiteId(int workWebsiteId) {
                this.workWebsiteId = workWebsiteId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Same header fields once more, with a list of ListBeanXXX entries.
     */
    public static class Model4Bean implements Serializable {

        private int isShowAll;
        private int mid;
        private String name;
        private int isShow;
        private List<ListBeanXXX> list;

        public int getIsShowAll() {
            return isShowAll;
        }

        public int getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIsShow() {
            return isShow;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        public void setIsShowAll(int isShowAll) {
            this.isShowAll = isShowAll;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setList(List<ListBeanXXX> list) {
            this.list = list;
        }

        public static class ListBeanXXX implements Serializable {

            private int menuShowStatus;
            /**
             * A String, not a date type. Ordering entries by it with compareTo works only if every
             * value uses one fixed-width format, because strings compare character by character:
             * "9" compares greater than "10".
             */
            private String createTime;
            private String image;
            private String jumpTo;
            private String label;
            private String title;
            /**
             * An int stored as given. Nothing here increments it, so it changes only when
             * setClickNumber is called.
             */
            private int clickNumber;
            private int id;

            public int getMenuShowStatus() {
                return menuShowStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImage() {
                return image;
            }

            public String getJumpTo() {
                return jumpTo;
            }

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }

            public int getClickNumber() {
                return clickNumber;
            }

            public int getId() {
                return id;
            }

            public void setMenuShowStatus(int menuShowStatus) {
                this.menuShowStatus = menuShowStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setJumpTo(String jumpTo) {
                this.jumpTo = jumpTo;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setClickNumber(int clickNumber) {
                this.clickNumber = clickNumber;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
