/*
 * Holds the current weather: temperature, condition, icon URL, air quality index and its name. All
 * of them are strings, so any numeric comparison needs parsing first.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:当前天气
 */
public class WeatherInfoBean implements Serializable {

    private String degree;
    private String weather;
    private String weatherIconUrl;
    private String aqi;
    private String aqiName;

    public String getDegree() {
        return degree;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public String getAqi() {
        return aqi;
    }

    public String getAqiName() {
        return aqiName;
    }
}
