/*
 * Response of a multi-file upload: a status code, a message text, and the list of stored file
 * addresses in data.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:多文件上传结果
 */
public class PictureSelectsBean implements Serializable {

    private String code; //"0" 成功
    private String msg;
    private List<String> data; //文件地址

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
