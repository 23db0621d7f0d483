/*
 * Holds one day of a forecast: the day of week, day of month, icon URL, and the high and low
 * temperatures. All of them are strings, so comparing temperatures needs parsing first.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:一天的天气预报
 */
public class WeekWeatherBean implements Serializable {

    private String dayOfWeek;
    private String dayOfMonth;
    private String weatherIconUrl;
    private String maxDegree;
    private String minDegree;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public String getMaxDegree() {
        return maxDegree;
    }

    public String getMinDegree() {
        return minDegree;
    }
}
