/*
 * Holds one circle search hit as four String fields: description, id, image and name. Access is
 * through plain getters and setters with no validation. Each field is null until set, and the
 * class is not Serializable. CircleSearchResultBean collects these in its circle list.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

public class SearchCircleBean {

    private String circleDec;
    private String circleId;
    private String circleImage;
    private String circleName;

    public String getCircleDec() {
        return circleDec;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleDec(String circleDec) {
        this.circleDec = circleDec;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleImage(String circleImage) {
        this.circleImage = circleImage;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
