/*
 * Copies one object into another class by writing it to JSON with Gson and parsing that JSON back
 * as the target type.
 */
package com.galdara.commonbase.baselib.utils;

import com.google.gson.Gson;

public class GsonUtils {
    /**
     * 实体类转换
     */
    public static <A,T> T convertObject(A model,Class<T> className){
        T t;
        try {
            Gson gson = new Gson();
            String modelStr = gson.toJson(model);
            t = gson.fromJson(modelStr,className);
            return t;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Any Gson failure is printed and yields null.
        return null;
    }
}
