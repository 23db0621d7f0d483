// Stand-in for AndroidPicker WheelPicker 4.x's DateFormatter (com.github.gzuliyujiang.wheelpicker, served by
// no registry here): the text a date picker shows for each year, month and day.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
