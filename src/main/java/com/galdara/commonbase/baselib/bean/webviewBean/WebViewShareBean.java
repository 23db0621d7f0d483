/*
 * Share request from an H5 page: a share type plus a title, text, image and link, all read-only
 * strings.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 分享内容
 */
public class WebViewShareBean implements Serializable {

    private String type;
    private String title;
    private String content;
    private String image;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
