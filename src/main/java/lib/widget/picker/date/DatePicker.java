package lib.widget.picker.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.LoopView;
import com.picker.loop.helper.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels (years 1900 to this year). Confirm reports
 * {"yyyy", "MM", "dd"}; cancel, back or a touch outside reports onCancel.
 */
public class DatePicker extends Dialog {

    public interface DateSelectListener {
        void onDateSelected(String[] values);

        void onCancel();
    }

    public static final int MIN_YEAR = 1900;

    public final LoopView yearView;
    public final LoopView monthView;
    public final LoopView dayView;
    public final List<String> years = new ArrayList<>();
    public final List<String> months = new ArrayList<>();
    public final List<String> days = new ArrayList<>();
    public DateSelectListener listener;

    public DatePicker(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = barText(context, context.getString(android.R.string.cancel), 0xff999999);
        TextView confirmView = barText(context, context.getString(android.R.string.ok), 0xff296df1);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        yearView = new LoopView(context);
        monthView = new LoopView(context);
        dayView = new LoopView(context);
        for (LoopView view : new LoopView[]{yearView, monthView, dayView}) {
            view.setCyclic(false);
            wheels.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = MIN_YEAR; y <= thisYear; y++) {
            years.add(String.valueOf(y));
        }
        for (int m = 1; m <= 12; m++) {
            months.add(String.format(Locale.US, "%02d", m));
        }
        OnItemSelectedListener refreshDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(dayView.getCurrentItem());
            }
        };
        yearView.setListener(refreshDays);
        monthView.setListener(refreshDays);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    int day = Math.min(dayView.getCurrentItem(), days.size() - 1);
                    listener.onDateSelected(new String[]{years.get(yearView.getCurrentItem()), months.get(monthView.getCurrentItem()), days.get(day)});
                }
            }
        });
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * Fills the day wheel with the days of the selected month and selects dayIndex (or the last day).
     */
    public final void fillDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, MIN_YEAR + yearView.getCurrentItem());
        calendar.set(Calendar.MONTH, monthView.getCurrentItem());
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int d = 1; d <= count; d++) {
            days.add(String.format(Locale.US, "%02d", d));
        }
        dayView.setCurrentItem(Math.max(0, Math.min(dayIndex, count - 1)));
        dayView.setArrayList(days);
    }

    private static TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 15);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public static class Builder {
        private final Context context;
        private int startYear = Calendar.getInstance().get(Calendar.YEAR);
        private int startMonth;
        private int startDay;
        private DateSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The year first shown, e.g. 1989. */
        public Builder setStartYear(int year) {
            this.startYear = year;
            return this;
        }

        /** Index of the month first shown, 0 for January. */
        public Builder setStartMonth(int monthIndex) {
            this.startMonth = monthIndex;
            return this;
        }

        /** Index of the day first shown, 0 for the 1st. */
        public Builder setStartDay(int dayIndex) {
            this.startDay = dayIndex;
            return this;
        }

        public Builder setListener(DateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePicker build() {
            DatePicker dialog = new DatePicker(context);
            dialog.listener = listener;
            dialog.yearView.setCurrentItem(Math.max(0, Math.min(startYear - MIN_YEAR, dialog.years.size() - 1)));
            dialog.yearView.setArrayList(dialog.years);
            dialog.monthView.setCurrentItem(Math.max(0, Math.min(startMonth, 11)));
            dialog.monthView.setArrayList(dialog.months);
            dialog.fillDays(startDay);
            return dialog;
        }
    }
}
