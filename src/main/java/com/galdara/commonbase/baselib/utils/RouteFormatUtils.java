/*
 * Formats AMap route search results into short display strings: distances, durations and a
 * one-line summary of a bus transfer plan. formatBusPath relies on substringBefore to cut each
 * line name at its first '('. removeBrackets is a separate helper for stripping parenthesised
 * text.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @desc 路线格式化工具类
 */
public class RouteFormatUtils {
    /**
     * 格式化距离显示
     * @param distance 距离（米）
     * @return 格式化后的距离字符串
     */
    public static String formatDistance(float distance) {
        // Only values strictly above 1000 m switch to km with one decimal, so 2500 gives "2.5km".
        // Exactly 1000 gives "1000m", and metres are truncated, so 999.9 gives "999m".
        if (distance > 1000.0) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(distance / 1000.0F) + "km";
        } else {
            return (int) distance + "m";
        }
    }

    /**
     * 格式化乘车步骤
     * @param busPath 每一条公交换乘的方案路线
     * @return 格式化后的乘车步骤
     */
    public static String formatBusPath(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        List<BusStep> busStep = busPath.getSteps();
        if (busStep == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (BusStep step : busStep) {
            StringBuffer stepSb = new StringBuffer();
            // The lines of a step are joined with " / " and the last separator is trimmed; steps
            // are joined with " > ", whose final copy is trimmed at the end. For example, lines
            // "1路(A-B)" and "2路(A-C)" followed by a railway step give "1路 / 2路 > trip(dep - arr)".
            if (step.getBusLines().size() > 0) {
                for (RouteBusLineItem busLine : step.getBusLines()) {
                    if (busLine == null) {
                        continue;
                    }
                    // A line name without '(' contributes an empty name.
                    stepSb.append(substringBefore(busLine.getBusLineName(), "("));
                    stepSb.append(" / ");
                }
                sb.append(stepSb.substring(0, stepSb.length() - 3));
                sb.append(" > ");
            }
            if (step.getRailway() != null) {
                RouteRailwayItem item = step.getRailway();
                sb.append(item.getTrip() + "(" + item.getDeparturestop().getName() + " - " + item.getArrivalstop().getName() + ")");
                sb.append(" > ");
            }
        }
        return sb.length() >= 3 ? sb.substring(0, sb.length() - 3) : "";
    }

    /**
     * 格式化时间显示
     * @param second 时间（秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDuration(int second) {
        // Above one hour the result shows hours and the remaining minutes, so 3725 s becomes
        // "1小时2分钟". Exactly 3600 falls to the minute branch as "60分钟", and anything under 60 shows
        // seconds.
        if (second > 3600) {
            int hour = second / 3600;
            int minute = second % 3600 / 60;
            return hour + "小时" + minute + "分钟";
        } else if (second < 60) {
            return second + "秒";
        } else {
            int minute = second / 60;
            return minute + "分钟";
        }
    }

    /**
     * 移除文本中的（）括号及其中的内容
     * @param text 待处理的文本
     * @return 处理后的文本
     */
    public static String removeBrackets(String text) {
        if (text == null) {
            return "";
        }
        // The non-greedy match removes each ASCII-parenthesised group separately, so "a(b)c(d)"
        // becomes "ac"; full-width brackets are left alone.
        return text.replaceAll("\\(.*?\\)", "");
    }

    /**
     * 文本含有"("时截取指定分隔符之前的内容，否则返回空字符串
     * @param text 待处理的文本
     * @param delimiter 分隔符
     * @return 处理后的文本
     */
    public static String substringBefore(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The test is fixed on '(' while the cut uses delimiter; formatBusPath passes "(", so both
        // use the same character.
        if (text.contains("(")) {
            return text.substring(0, text.indexOf(delimiter));
        } else {
            return "";
        }
    }
}
