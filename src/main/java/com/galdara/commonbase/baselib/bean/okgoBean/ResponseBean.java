/*
 * Carries a status code, a message and a payload of type T; implementing Type lets an instance go
 * wherever a java.lang.reflect.Type is accepted.
 */
package com.galdara.commonbase.baselib.bean.okgoBean;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ResponseBean<T> implements Serializable, Type {
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        // Puts each field on its own tab-indented line.
        return "ResponseBean{\n" +
                "\tcode=" + code + "\n" +
                "\tmsg='" + msg + '\'' + "\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
