/*
 * Pairs a Base64 image string with an int type code. The fields are public, so direct access and
 * the getters and setters all change the same values.
 */
package com.galdara.commonbase.baselib.bean.userBean;

public class FaceLivenessResultBean {
    public String base64Img;
    public int type;//  0无动减法和自拍  1 张嘴  2 眨眨眼 3左右摇头 4点头

    /**
     * Leaves base64Img null and type 0.
     */
    public FaceLivenessResultBean() {
    }

    public String getBase64Img() {
        return base64Img;
    }

    public int getType() {
        return type;
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FaceLivenessResultBean(String base64Img, int type) {
        this.base64Img = base64Img;
        this.type = type;
    }
}
