// Stand-in for AndroidPicker WheelPicker 4.x's DateWheelLayout (com.github.gzuliyujiang.wheelpicker, served by
// no registry here): year, month and day wheels kept inside a date range, each month with its own days.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;

    /**
     * The three wheels get no label views beside them, unlike the library's layout, which has a
     * label view next to each wheel; here units such as 年 appear only through a DateFormatter.
     */
    public DateWheelLayout(Context context) {
        super(context);
        yearWheelView = addWheel();
        monthWheelView = addWheel();
        dayWheelView = addWheel();
        yearWheelView.setOnItemSelectedListener((wheelView, position) -> {
            fillMonths(getSelectedMonth());
            fillDays(getSelectedDay());
        });
        monthWheelView.setOnItemSelectedListener((wheelView, position) -> fillDays(getSelectedDay()));
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    /** Limits the choice to startValue..endValue and selects defaultValue (or the start when null). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue != null ? defaultValue : startValue;
        List<Integer> years = new ArrayList<>();
        int step = endValue.getYear() >= startValue.getYear() ? 1 : -1;
        for (int year = startValue.getYear(); year != endValue.getYear() + step; year += step) {
            years.add(year);
        }
        yearWheelView.setData(years);
        yearWheelView.setDefaultValue(selected.getYear());
        fillMonths(selected.getMonth());
        fillDays(selected.getDay());
    }

    /** 0: year, month and day; 1: year and month; 2: month and day; -1: none. */
    public void setDateMode(int dateMode) {
        yearWheelView.setVisibility(dateMode == 0 || dateMode == 1 ? View.VISIBLE : View.GONE);
        monthWheelView.setVisibility(dateMode == -1 ? View.GONE : View.VISIBLE);
        dayWheelView.setVisibility(dateMode == 0 || dateMode == 2 ? View.VISIBLE : View.GONE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheelView.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheelView.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheelView.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public int getSelectedYear() {
        Integer year = yearWheelView.getCurrentItem();
        return year == null ? 0 : year;
    }

    public int getSelectedMonth() {
        Integer month = monthWheelView.getCurrentItem();
        return month == null ? 0 : month;
    }

    public int getSelectedDay() {
        Integer day = dayWheelView.getCurrentItem();
        return day == null ? 0 : day;
    }

    private void fillMonths(int preferred) {
        int year = getSelectedYear();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setData(range(min, max));
        monthWheelView.setDefaultValue(Math.max(min, Math.min(max, preferred)));
    }

    private void fillDays(int preferred) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = Math.min(max, endValue.getDay());
        }
        dayWheelView.setData(range(min, max));
        dayWheelView.setDefaultValue(Math.max(min, Math.min(max, preferred)));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }
}
