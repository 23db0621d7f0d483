// Stand-in for AndroidPicker WheelPicker 4.x's BirthdayFormatter (com.github.gzuliyujiang.wheelpicker, served
// by no registry here): shows a birthday's parts with their Chinese units (1990年, 5月, 20日).
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class BirthdayFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatDay(int day) {
        return day + "日";
    }
}
