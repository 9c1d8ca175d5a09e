package com.zenterix.vico.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of values: five rows visible, the middle one selected. Drag or fling to turn
 * it; it always comes to rest on a row and then tells the OnWheelChangeListener. Values are shown
 * through the data format when one is set (e.g. two digits for hours).
 */
public class WheelPicker<T> extends View {
    public static final int VISIBLE_ITEMS = 5;

    public List<T> dataList = new ArrayList<>();
    public Format dataFormat;
    public String itemMaximumWidthText;
    public OnWheelChangeListener<T> onWheelChangeListener;
    public int currentPosition;
    public int itemHeight;
    /** Offset of the wheel in pixels: currentPosition * itemHeight at rest. */
    public int scrollY;
    public float lastTouchY;
    public final Scroller scroller;
    public VelocityTracker velocityTracker;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setTextSize(textSize * 1.2f);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        itemHeight = (int) (textSize * 2.4f);
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        currentPosition = Math.min(currentPosition, Math.max(0, this.dataList.size() - 1));
        scrollY = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setDataFormat(Format dataFormat) {
        this.dataFormat = dataFormat;
        invalidate();
    }

    /**
     * The widest text a value can take, for measuring the wheel's width.
     */
    public void setItemMaximumWidthText(String text) {
        itemMaximumWidthText = text;
        requestLayout();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        onWheelChangeListener = listener;
    }

    public void setCurrentPosition(int position, boolean smooth) {
        if (dataList.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(dataList.size() - 1, position));
        scroller.forceFinished(true);
        if (smooth) {
            scroller.startScroll(0, scrollY, 0, position * itemHeight - scrollY, 300);
            invalidate();
        } else {
            scrollY = position * itemHeight;
            settle();
        }
    }

    public final String textOf(T item) {
        if (dataFormat != null && item != null) {
            try {
                return dataFormat.format(item);
            } catch (IllegalArgumentException ignored) {
                // Not a value this format takes: shown as it is.
            }
        }
        return String.valueOf(item);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String sample = itemMaximumWidthText != null ? itemMaximumWidthText : "0000";
        int width = (int) selectedPaint.measureText(sample) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int first = scrollY / itemHeight - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (i < 0 || i >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollY;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = selected ? selectedPaint : textPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(textOf(dataList.get(i)), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollY = clamp(scrollY + (int) (lastTouchY - event.getY()));
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, scrollY, 0, -velocity, 0, 0, 0, Math.max(0, (dataList.size() - 1) * itemHeight));
                // End on a row.
                int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                scroller.setFinalY(clamp(end));
                invalidate();
                break;
        }
        return true;
    }

    public final int clamp(int y) {
        return Math.max(0, Math.min(Math.max(0, (dataList.size() - 1) * itemHeight), y));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /**
     * Rests on the nearest row and reports it.
     */
    public final void settle() {
        if (dataList.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(dataList.size() - 1, Math.round(scrollY / (float) itemHeight)));
        scrollY = position * itemHeight;
        invalidate();
        currentPosition = position;
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(dataList.get(position), position);
        }
    }
}
