package com.galdara.commonbase.baselib.utils;

public class StringUtils2 {

    public static String floatToString(Float floatValue) {
        String result;
        float remainder = floatValue.intValue() - floatValue;
        result = String.valueOf(floatValue);
        if (remainder == 0) {
            result = String.valueOf(floatValue.intValue());

        }
        return result;
    }


    public static String getQueryParam(String url, String key) {
        String getParam = url.substring(url.indexOf("?") + 1);
        String[] params = getParam.split("&");
        for (String param : params) {
            if (param.startsWith(key + "=")) {
                return param.substring(key.length() + 1);
            }
        }
        return "";
    }


}
