/*
 * Holds one video information item: a title, a cover image URL and a link, exposed through getters
 * only.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:视频资讯
 */
public class InformationData implements Serializable {

    private String informationTitle;
    private String imageUrl;
    private String link;

    public String getInformationTitle() {
        return informationTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
