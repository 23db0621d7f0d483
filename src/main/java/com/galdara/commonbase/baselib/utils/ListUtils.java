/*
 * Splits lists into fixed-size chunks or slices out a range, reading raw Lists and casting the
 * elements to the caller's type.
 */
package com.galdara.commonbase.baselib.utils;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListUtils<T> {

    /**
     * 基于流的方式 切割list集合为N个指定大小的子集合
     *
     * @param sourceList 数据
     * @param step       每个集合的长度
     * @return List
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public List<List<T>> partition(List sourceList, int step) {
        // Null, empty or a step below 1 give null, not an empty list.
        if (sourceList == null || sourceList.size() == 0 || step < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            // A chunk starts at every multiple of step: for 7 items and step 3, i = 0, 3 and 6
            // give [0..2], [3..5] and [6].
            if (i % step == 0) {
                int j = i / step;
                // Limit and then skip copy one window into a new list, so later changes to
                // sourceList do not reach the chunk.
                List<T> temp = (List<T>) sourceList.stream().limit((long) (j + 1) * step).skip((long) j * step).collect(Collectors.toList());
                result.add(temp);
            }
        }
        return result;
    }


    /**
     * 获得某段数据
     *
     * @param offset 偏移量
     * @param len    长度
     */
    public <T> List<T> getRange(List list, int offset, int len) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // An offset equal to size passes this check and yields an empty list.
        if (offset > list.size()) { // 超出范围
            return null;
        }
        // 检查顺序是否正确
        if (offset > len + offset) {
            return null;
        }

        // The end is clamped to size. For size 5, offset 3 and len 4 this gives subList(3, 5), a
        // view backed by list.
        List<T> subList = list.subList(offset, offset + len > list.size() ? list.size() : offset + len);
        return subList;
    }







    //按照9个元素一组分割数组
    public List<List<T>> splitIntoGroups(List list) {
        List<List<T>> resultList = new ArrayList<>();

        // Groups are subList views: 20 items give groups of 9, 9 and 2.
        for (int i = 0; i < list.size(); i += 9) {
            if (i + 9 > list.size()) { //若不够9个元素拿多少是多少
                System.out.println("sublist+ : " + list.subList(i, list.size()));
                resultList.add(list.subList(i, list.size()));
            } else {
                System.out.println("sublist- : " + list.subList(i, i + 9));
                resultList.add(list.subList(i, i + 9));
            }
        }

        return resultList;
    }

    //上传结果的地址以逗号连接
    public static String joinUrls(List<String> urls) {
        // A null list gives an empty string.
        return urls == null ? "" : android.text.TextUtils.join(",", urls);
    }

}
