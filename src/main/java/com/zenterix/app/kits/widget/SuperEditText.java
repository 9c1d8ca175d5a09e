/*
 * EditText that draws its own underline and manages two compound drawables: a left icon chosen by
 * focus and a right clear drawable shown only while the field is focused and non-empty. Focus and
 * text changes both go through refreshState, which swaps the drawables, picks the underline color
 * and requests a redraw. onDraw then paints the line in that color. A tap released over the right
 * drawable empties the text, which re-runs refreshState and hides the clear drawable.
 */
package com.zenterix.app.kits.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenterix.app.kits.R;

public class SuperEditText extends AppCompatEditText {
    /**
     * None of these drawables or colors is assigned here; refreshState uses whatever the fields
     * hold, and a null drawable leaves that side empty.
     */
    public Drawable clearDrawable;
    public Drawable unfocusedIcon, focusedIcon;
    public int currentColor, focusedColor, unfocusedColor;
    public Paint paint = new Paint();

    public int underlineOffset;// 下划线的偏移量

    protected SuperEditText() {
        super(null);
    }

    public SuperEditText(Context context) {
        super(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refreshState(boolean showClear, boolean hasFocus) {
        setCompoundDrawables(hasFocus ? focusedIcon : unfocusedIcon, null, showClear ? clearDrawable : null, null);
        currentColor = hasFocus ? focusedColor : unfocusedColor;
        setTextColor(getResources().getColor(R.color.kits_black));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(currentColor);
        setTextColor(getResources().getColor(R.color.kits_black));
        int scrollX = getScrollX();
        // Despite its name this is a y coordinate, underlineOffset pixels above the bottom edge.
        int paddingBottom = getMeasuredHeight() - underlineOffset;
        // Ends at scrollX plus the width so the line still spans the visible area after horizontal
        // scrolling.
        canvas.drawLine(0, paddingBottom, scrollX + getMeasuredWidth(), paddingBottom, paint);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        refreshState(focused && length() > 0, focused);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        refreshState(hasFocus() && s.length() > 0, hasFocus());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            if (isEnabled() && drawable != null) {
                // Only the x range of the right drawable is checked, so a release anywhere
                // vertically in that strip clears the text; the event still goes to super
                // afterwards.
                if (event.getX() <= getWidth() - getPaddingRight()
                        && event.getX() >= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
                    setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

}
