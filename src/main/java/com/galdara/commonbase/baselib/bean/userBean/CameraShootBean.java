/*
 * Options an H5 page passes for video capture: the source type, a maximum recording length in
 * seconds, and where to upload the result.
 */
package com.galdara.commonbase.baselib.bean.userBean;

import java.io.Serializable;

/**
 * Describe:H5 拍视频参数
 */
public class CameraShootBean implements Serializable {

    private String type; //"album" 相册
    private Integer maxTime; //录像时长，秒
    private String uploadUrl;

    public String getType() {
        return type;
    }

    public Integer getMaxTime() {
        return maxTime;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
