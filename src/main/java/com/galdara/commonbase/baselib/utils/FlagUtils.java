/*
 * Maps 0 to "0" and any other int, negatives included, to "1".
 */
package com.galdara.commonbase.baselib.utils;

public class FlagUtils {

    public static String toFlagString(int value) {
        if (value == 0) {
            return "0";
        }
        return "1";
    }
}
