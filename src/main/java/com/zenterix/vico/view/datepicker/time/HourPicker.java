/*
 * Shows the hours 0 to 23 on a wheel, each drawn with at least two digits, and passes the hour the
 * user picks to one optional listener. The list index equals the hour, so selecting an hour only
 * means scrolling to that position.
 */
package com.zenterix.vico.view.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.zenterix.vico.view.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Hour picker
 */

public class HourPicker extends WheelPicker<Integer> {

    public HourPicker(Context context) {
        this(context, null);
    }

    public OnHourSelectedListener listener;

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Two zero characters set the measured item width to match the widest two-digit label that
        // the formatter below produces.
        setItemMaximumWidthText("00");
        NumberFormat out = NumberFormat.getNumberInstance();
        // A minimum of two integer digits pads single digits with a leading zero, so 7 is shown as
        // 07.
        out.setMinimumIntegerDigits(2);
        setDataFormat(out);
        loadHours();
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer data, int position) {
                if (listener != null){
                    listener.onHourSelected(data);
                }
            }
        });
    }

    /**
     * Index i holds hour i, which scrollToHour relies on when it passes the hour straight through
     * as a wheel position.
     */
    public final void loadHours() {
        List<Integer> numbers = new ArrayList<Integer>();
        for (int i = 0; i < 24; i++) {
            numbers.add(i);
        }
        setDataList(numbers);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener l) {
        this.listener = l;
    }

    public void setSelectedHour(int hour){
        scrollToHour(hour, true);
    }

    public void scrollToHour(int hour, boolean smooth){
        this.setCurrentPosition(hour,smooth);
    }

    /**
     * Hour selected listener
     */
    public interface OnHourSelectedListener {

        /**
         * Hour selected.
         *
         * @param hour selected hour
         */
        void onHourSelected(int hour);

    }
}
