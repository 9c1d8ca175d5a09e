package com.zenterix.vico.view.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenterix.vico.view.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels side by side (years 1900 to this year, months 1 to 12, the days of
 * the chosen month). Every change is reported as (year, month 1-12, day).
 */
public class DatePicker extends LinearLayout {

    public static final int MIN_YEAR = 1900;

    public final WheelPicker<Integer> yearPicker;
    public final WheelPicker<Integer> monthPicker;
    public final WheelPicker<Integer> dayPicker;
    public int year;
    public int month;
    public int day;
    public OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);

        NumberFormat twoDigits = NumberFormat.getNumberInstance();
        twoDigits.setMinimumIntegerDigits(2);
        yearPicker = new WheelPicker<>(context);
        yearPicker.setItemMaximumWidthText("0000");
        monthPicker = new WheelPicker<>(context);
        monthPicker.setItemMaximumWidthText("00");
        monthPicker.setDataFormat(twoDigits);
        dayPicker = new WheelPicker<>(context);
        dayPicker.setItemMaximumWidthText("00");
        dayPicker.setDataFormat(twoDigits);
        addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        yearPicker.setDataList(range(MIN_YEAR, today.get(Calendar.YEAR)));
        monthPicker.setDataList(range(1, 12));
        yearPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                year = data;
                updateDays();
                notifyDate();
            }
        });
        monthPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                month = data;
                updateDays();
                notifyDate();
            }
        });
        dayPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                day = data;
                notifyDate();
            }
        });
        setDate(year, month, day);
    }

    public static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public final void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.min(day, count);
        dayPicker.setDataList(range(1, count));
        dayPicker.setCurrentPosition(day - 1, false);
    }

    /**
     * month is 1 to 12.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = Math.max(1, Math.min(12, month));
        this.day = Math.max(1, day);
        yearPicker.setCurrentPosition(year - MIN_YEAR, false);
        monthPicker.setCurrentPosition(this.month - 1, false);
        updateDays();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public final void notifyDate() {
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }
}
