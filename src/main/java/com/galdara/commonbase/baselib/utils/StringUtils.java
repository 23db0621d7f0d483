/*
 * Static string helpers with no shared state: masking ID card and phone numbers, reformatting an
 * eight-character date or keeping the long-term text, capping a parsed limit, stripping spaces,
 * printing whole floats without a decimal part, and reading one query parameter from a URL. Most
 * of them hand the input back unchanged when it is empty or does not fit the expected length.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 字符串工具类（可以进行一些介于UI 和数据之间的字符串的一些工具方法）
 */
public class StringUtils {

    private final static int ID_CARD_LENGTH = 18;
    private final static int DATE_LENGTH = 8;
    private final static String LONG_TERM_TEXT = "长期";


    public static String maskIdCard(String idCard) {
        if (!TextUtils.isEmpty(idCard) && idCard.length() == ID_CARD_LENGTH) {
            // Keeps the first 6 and last 4 characters: "123456789012345678" becomes
            // "123456********5678"; other lengths come back unmasked.
            return String.format(Locale.getDefault(), "%s********%s", idCard.substring(0, 6), idCard.substring(14));
        }

        return idCard;

    }

    //格式化时间或格式化为“长期”
    public static String formatDateOrLongTerm(String date) {
        if (!TextUtils.isEmpty(date)) {
            date = date.trim();
            if (TextUtils.equals(LONG_TERM_TEXT, date)) {
                return date;
            } else {
                // Any trimmed length other than 8 gives null, the same as empty input; "12345678"
                // would become "1234.56.78".
                if (date.length() != DATE_LENGTH) {
                    return null;
                }
                return String.format(Locale.getDefault(), "%s.%s.%s", date.substring(0, 4), date.substring(4, 6), date.substring(6));
            }
        }
        return null;


    }


    public static String maskPhone(String phone) {

        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            // Keeps 3 characters, four stars, then everything from index 7: "12345678901" gives
            // "123****8901"; longer input keeps more trailing characters.
            return String.format(Locale.getDefault(), "%s****%s", phone.substring(0, 3), phone.substring(7));
        }

        return phone;

    }


    public static long parseLimit(String limitStr, long defaultLimit) {

        if (!TextUtils.isEmpty(limitStr)) {
            long limit = 0;
            try {
                // Parsed as an int, so text beyond int range or non-numeric text leaves limit at 0
                // and the default is kept.
                limit = Integer.parseInt(limitStr);
            } catch (Exception e) {

                LogUtils.info(e.getLocalizedMessage());
            }

            // A parsed value replaces the default only if non-zero and not above it: with default
            // 100, "50" gives 50, "500" gives 100; negative values also pass.
            if (limit != 0 && limit <= defaultLimit) {
                defaultLimit = limit;
            }

        }

        return defaultLimit;
    }

    /**
     * 去除字符串中的空格
     *
     * @return 去除空格后的字符串
     */
    public static String removeSpaces(String str) {
        if (TextUtils.isEmpty(str)){
            return str;
        }
        return str.replace(" ", "");
    }

    public static String floatToString(Float floatValue) {
        String result;
        // 3.0f gives remainder 0 and prints "3"; 3.5f prints "3.5". A null argument throws on
        // unboxing.
        float remainder = floatValue.intValue() - floatValue;
        result = String.valueOf(floatValue);
        if (remainder == 0) {
            result = String.valueOf(floatValue.intValue());

        }
        return result;
    }


    public static String getQueryParam(String url, String key) {
        // Without a "?" indexOf returns -1, so the whole URL is split as parameters.
        String getParam = url.substring(url.indexOf("?") + 1);
        String[] params = getParam.split("&");
        for (String param : params) {
            if (param.startsWith(key + "=")) {
                // The first match wins and the value is returned as-is, without URL decoding; a
                // missing key yields "".
                return param.substring(key.length() + 1);
            }
        }
        return "";
    }
}
