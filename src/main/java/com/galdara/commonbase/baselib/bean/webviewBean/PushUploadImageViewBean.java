/*
 * Describes an upload screen: a button title, data and image submission URLs, a submit mode
 * number, a default hint and a title, plus a nested SubmitDicBean holding two ID Strings. Every
 * value is a plain field read and written through its getter and setter, and nothing is validated
 * or derived. Both the outer class and SubmitDicBean implement Serializable, so the whole object
 * can pass through Java serialization together.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

public class PushUploadImageViewBean implements Serializable {
    private String btnTitle;                 // 按钮显示标题
    private String submitDataURL;            // 数据提交URL
    private SubmitDicBean submitDic;         // 参数参数字典
    private String submitImageURL;           // 图片提交URL
    /**
     * An int, so an unset value reads as 0 rather than null, and callers cannot tell an absent
     * mode from mode 0.
     */
    private int submitType;                  // 按钮提交方式
    private String textViewDefaultText;      // TextView默认提示文本
    private String title;                    // TextView标题

    /**
     * Must stay Serializable, because Java serialization of the outer bean throws
     * NotSerializableException when the type of submitDic is not serializable.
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
