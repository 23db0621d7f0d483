/*
 * Null-or-empty checks for strings, lists, maps and arrays, each returning true for null as well
 * as for zero length or size. isKeyEmpty combines them: it is true for a null or empty map, a
 * missing key, or a key mapped to null, while an empty-string value still counts as present.
 */
package com.galdara.commonbase.baselib.utils;

import java.util.List;
import java.util.Map;

/**
 * @desc 校验工具类
 */
public class ValidateUtils {

    /**
     * 校验字符串
     */
    public static boolean isEmptyString(String string) {
        // Only length is tested, so a string of spaces is not empty.
        return (string == null || string.length() == 0);
    }

    /**
     * 校验List
     */
    public static boolean isEmptyList(List list) {
        return (list == null || list.size() == 0);
    }

    /**
     * 校验Map
     */
    public static boolean isEmptyMap(Map map) {
        return (map == null || map.size() == 0);
    }

    /**
     * 校验数组
     */
    public static boolean isEmptyArray(Object[] array) {
        return (array == null || array.length == 0);
    }

    /**
     * 检查指定Key的值是否为空
     *
     * @param map 待检查的映射集合
     * @param key 待检查的Key
     * @return 如果Key对应的值为空，则返回true，否则返回false
     */
    public static boolean isKeyEmpty(Map<String, Object> map, String key) {
        // 检查map是否为空或不包含指定key
        return isEmptyMap(map) || !map.containsKey(key) || isNull(map.get(key));
    }

    /**
     * 检查对象是否为空
     *
     * @param object 待检查的对象
     * @return 如果对象为空，则返回true，否则返回false
     */
    public static boolean isNull(Object object) {
        return (object == null);
    }

}
