/*
 * Holds one news item, used both by news lists and by search results. Every field is a string,
 * including the image URLs, video time, view count and creation time. So no number or date parsing
 * happens here, and sorting or arithmetic on them needs conversion first.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:资讯（新闻列表、搜索结果）
 */
public class Record implements Serializable {

    private String informationTitle;
    private String imageUrls;
    private String videoTime;
    private String browseNumStr;
    private String createTime;
    private String link;

    public String getInformationTitle() {
        return informationTitle;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getBrowseNumStr() {
        return browseNumStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLink() {
        return link;
    }
}
