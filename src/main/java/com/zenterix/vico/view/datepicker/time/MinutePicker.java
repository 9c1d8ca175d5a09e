/*
 * Shows the minutes 0 to 59 on a wheel, padded to two digits, and reports each wheel selection to
 * one optional listener. The list is built so that index and minute match, which lets a minute be
 * selected by scrolling straight to that position.
 */
package com.zenterix.vico.view.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.zenterix.vico.view.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Minute picker
 */

public class MinutePicker extends WheelPicker<Integer> {

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker.OnMinuteSelectedListener listener;

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat out = NumberFormat.getNumberInstance();
        // With a minimum of two integer digits, 5 is formatted as 05.
        out.setMinimumIntegerDigits(2);
        setDataFormat(out);
        loadMinutes();
        // Forwards every wheel selection to the listener; with none set, the selection is dropped.
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                if (listener != null){
                    listener.onMinuteSelected(data);
                }
            }
        });
    }

    /**
     * Builds 60 entries in order, so position 45 holds minute 45.
     */
    public final void loadMinutes() {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            numbers.add(i);
        }
        setDataList(numbers);
    }

    public void setOnMinuteSelectedListener(MinutePicker.OnMinuteSelectedListener l) {
        this.listener = l;
    }

    /**
     * Always scrolls smoothly; call scrollToMinute with false to jump instead.
     */
    public void setSelectedMinute(int minute){
        scrollToMinute(minute,true);
    }

    public void scrollToMinute(int minute, boolean smooth){
        this.setCurrentPosition(minute,smooth);
    }

    public interface OnMinuteSelectedListener {

        /**
         * Minute current selected.
         *
         * @param minute selected minute
         */
        void onMinuteSelected(int minute);

    }
}
