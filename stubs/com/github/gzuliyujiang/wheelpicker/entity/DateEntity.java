// Stand-in for AndroidPicker WheelPicker 4.x's DateEntity (com.github.gzuliyujiang.wheelpicker, served by no
// registry here): a calendar date, month counted from 1.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
