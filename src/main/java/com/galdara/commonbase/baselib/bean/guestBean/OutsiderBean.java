/*
 * Holds a response-shaped object tree: an int code and a String msg around one DataBean payload,
 * which carries two strings and two lists of nested types, ContentListBean (each with its own list
 * of ImgListBean) and TypeListBean. Every class here only stores and returns what it is given,
 * with no validation, parsing or copying, so a list handed to a setter is the very list the getter
 * later returns. No order of calls is required; fields never set keep Java defaults, 0 for code
 * and null for every reference.
 */
package com.galdara.commonbase.baselib.bean.guestBean;

import java.util.List;

/**
 * Neither this class nor its nested types implement Serializable, so an instance cannot be written
 * with Java object serialization as it stands.
 */
public class OutsiderBean {

    /**
     * Stays 0 until set, which reads the same as an explicit 0; the class gives no meaning to any
     * value, so reading it is the caller's job.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getContentList() needs a null
     * check on each step.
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
     * Payload of two plain strings and two lists; the lists are null until set, not empty, so
     * iterate them only after a null check.
     */
    public static class DataBean {

        private String tianqi;
        private String wendu;
        /**
         * Each ContentListBean in this list holds its own imgList, so the nesting is two lists
         * deep and either level can be null when never set.
         */
        private List<ContentListBean> contentList;
        private List<TypeListBean> typeList;

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public String getTianqi() {
            return tianqi;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public String getWendu() {
            return wendu;
        }

        /**
         * Stores the caller's list reference itself; later adds or removes on that list show
         * through getContentList.
         */
        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        public void setTianqi(String tianqi) {
            this.tianqi = tianqi;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }

        /**
         * One content entry of three strings plus a list of ImgListBean; typeId is a String, so
         * matching it against numeric ids needs a parse or a string comparison.
         */
        public static class ContentListBean {

            private String jumpUrl;
            private String title;
            private String typeId;
            private List<ImgListBean> imgList;

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            /**
             * Leaf entry of six strings; eatPrice and eatUnits are text, so any arithmetic on a
             * price needs parsing first, which fails for null or non-numeric values.
             */
            public static class ImgListBean {

                private String content;
                private String eatName;
                private String eatPrice;
                private String eatUnits;
                private String iconUrl;
                private String jumpUrl;

                public String getContent() {
                    return content;
                }

                public String getEatName() {
                    return eatName;
                }

                public String getEatPrice() {
                    return eatPrice;
                }

                public String getEatUnits() {
                    return eatUnits;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setEatName(String eatName) {
                    this.eatName = eatName;
                }

                public void setEatPrice(String eatPrice) {
                    this.eatPrice = eatPrice;
                }

                public void setEatUnits(String eatUnits) {
                    this.eatUnits = eatUnits;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }
            }
        }

        /**
         * Flat entry of three strings with no nested list, unlike ContentListBean.
         */
        public static class TypeListBean {

            private String iconUrl;
            private String jumpUrl;
            private String title;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
