/*
 * Holds a response with an int code, a message, a boolean flag and a list of DataBean entries,
 * each carrying a circle id, image and name. Fields start at 0, false and null until set, so an
 * unset list reads as null rather than empty. The getter returns the stored list itself, so
 * changes made through it alter this bean.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.io.Serializable;
import java.util.List;

public class CircleReleaseSelectBean implements Serializable {

    private int code;
    private String msg;
    private boolean rel;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isRel() {
        return rel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class; the list's elements need this when the whole response is
     * serialized.
     */
    public static class DataBean implements Serializable {

        private String circleID;
        private String circleImage;
        private String circleName;

        public String getCircleID() {
            return circleID;
        }

        public String getCircleImage() {
            return circleImage;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleID(String circleID) {
            this.circleID = circleID;
        }

        public void setCircleImage(String circleImage) {
            this.circleImage = circleImage;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }
    }
}
