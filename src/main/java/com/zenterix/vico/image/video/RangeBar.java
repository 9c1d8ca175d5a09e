package com.zenterix.vico.image.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over the video's frame strip that mark the part to keep; the part outside them is
 * dimmed. The range is a fraction of the width, 0..1, told to the listener while dragging.
 */
public class RangeBar extends View {
    public float start = 0f;
    public float end = 1f;
    public int draggedThumb = -1;
    public OnRangeChangeListener listener;
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint();
    public final float thumbWidth;

    public interface OnRangeChangeListener {
        void onRangeChanged(float start, float end);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        thumbPaint.setColor(Color.WHITE);
        dimPaint.setColor(Color.parseColor("#99000000"));
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float usable = getWidth() - 2 * thumbWidth;
        float left = thumbWidth + usable * start;
        float right = thumbWidth + usable * end;
        canvas.drawRect(0, 0, left, getHeight(), dimPaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return false;
        }
        float position = Math.max(0f, Math.min(1f, (event.getX() - thumbWidth) / usable));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedThumb = Math.abs(position - start) <= Math.abs(position - end) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb != -1 && start == end && position != start) {
                    draggedThumb = position < start ? 0 : 1;
                }
                if (draggedThumb == 0) {
                    start = Math.min(position, end);
                } else if (draggedThumb == 1) {
                    end = Math.max(position, start);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(start, end);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedThumb = -1;
                return true;
        }
        return false;
    }
}
