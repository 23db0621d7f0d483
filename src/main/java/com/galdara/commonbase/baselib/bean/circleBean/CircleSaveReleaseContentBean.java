/*
 * Keeps draft text, a circle id and name, and a list of LocalMedia items from the
 * com.luck.picture.lib library together in one holder. Unlike several sibling beans it does not
 * implement Serializable, so ObjectOutputStream rejects it as is. The media list is stored and
 * returned by reference, with no copy made.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

//缓存发布圈子时的一些数据
public class CircleSaveReleaseContentBean {

    private String circleContent;
    private String circleId;
    private String circleName;
    private List<LocalMedia> circlePhotos;

    public String getCircleContent() {
        return circleContent;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public List<LocalMedia> getCirclePhotos() {
        return circlePhotos;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCirclePhotos(List<LocalMedia> circlePhotos) {
        this.circlePhotos = circlePhotos;
    }
}
