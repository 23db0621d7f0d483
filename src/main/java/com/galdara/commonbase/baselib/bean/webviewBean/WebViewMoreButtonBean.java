/*
 * Describes a "more" button request: a button mode, share text and images, an index, an embedded
 * WebViewNewShareBean, and a list of BtnListBean entries. Each entry describes one upload-style
 * button with its own URLs, submit mode and nested ID pair. Every nested type implements
 * Serializable, WebViewNewShareBean included, so the whole tree serializes in one piece. Values
 * are only stored and returned, and setters keep the caller's objects and lists as given, without
 * copying.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;
import java.util.List;

public class WebViewMoreButtonBean implements Serializable {
    /**
     * Public and also behind getBtnType and setBtnType, so it can be changed without going through
     * the setter.
     */
    public String btnType;                   // 使用按钮的方式
    private String desc;                    // 分享描述文本
    /**
     * image holds one path and images holds several links; both can be set at once, and nothing
     * here picks between them.
     */
    private String image;                   // 单张分享图片路径
    private List<String> images;            // 多张分享图片链接集合
    /**
     * Kept as a String, not a number, so no range check or parsing happens here.
     */
    private String index;
    private WebViewNewShareBean share;  // 分享所带的字段

    /**
     * Its accessors are named getList and setList, so code that goes by getter names sees a
     * property called list, not btnList.
     */
    private List<BtnListBean> btnList;        // 跳转数据需要所带的参数字段

    public static class BtnListBean implements Serializable {
        public String btnTitle;                 // 按钮显示标题
        public String submitDataURL;            // 数据提交URL
        /**
         * Unlike its public siblings this field is private, so submitDic is reached only through
         * getSubmitDic and setSubmitDic.
         */
        private SubmitDicBean submitDic;         // 参数参数字典
        public String submitImageURL;           // 图片提交URL
        /**
         * A primitive int, so it reads 0 when never set.
         */
        public int submitType;                  // 按钮提交方式
        public String textViewDefaultText;      // TextView默认提示文本
        public String title;                    // TextView标题

        /**
         * A separate type from PushUploadImageViewBean.SubmitDicBean despite having the same two
         * fields, so an instance of one cannot be assigned to the other.
         */
        public static class SubmitDicBean implements Serializable {
            private String helperId;     //  所关联的帮户记录ID
            private String poorHomeId;   //  所关联的帮户人记录ID

            public String getHelperId() {
                return helperId;
            }

            public String getPoorHomeId() {
                return poorHomeId;
            }

            public void setHelperId(String helperId) {
                this.helperId = helperId;
            }

            public void setPoorHomeId(String poorHomeId) {
                this.poorHomeId = poorHomeId;
            }
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getSubmitDataURL() {
            return submitDataURL;
        }

        public SubmitDicBean getSubmitDic() {
            return submitDic;
        }

        public String getSubmitImageURL() {
            return submitImageURL;
        }

        public int getSubmitType() {
            return submitType;
        }

        public String getTextViewDefaultText() {
            return textViewDefaultText;
        }

        public String getTitle() {
            return title;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setSubmitDataURL(String submitDataURL) {
            this.submitDataURL = submitDataURL;
        }

        public void setSubmitDic(SubmitDicBean submitDic) {
            this.submitDic = submitDic;
        }

        public void setSubmitImageURL(String submitImageURL) {
            this.submitImageURL = submitImageURL;
        }

        public void setSubmitType(int submitType) {
            this.submitType = submitType;
        }

        public void setTextViewDefaultText(String textViewDefaultText) {
            this.textViewDefaultText = textViewDefaultText;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getBtnType() {
        return btnType;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIndex() {
        return index;
    }

    public List<BtnListBean> getList() {
        return btnList;
    }

    public WebViewNewShareBean getShare() {
        return share;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setList(List<BtnListBean> btnList) {
        this.btnList = btnList;
    }

    public void setShare(WebViewNewShareBean share) {
        this.share = share;
    }
}
