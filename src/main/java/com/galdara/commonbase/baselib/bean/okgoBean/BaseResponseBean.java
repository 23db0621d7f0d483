/*
 * Holds a status code and message, and toLzyResponse copies both into a new raw ResponseBean whose
 * data field stays null.
 */
package com.galdara.commonbase.baselib.bean.okgoBean;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    public ResponseBean toLzyResponse() {
        ResponseBean lzyResponse = new ResponseBean();
        lzyResponse.code = code;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
