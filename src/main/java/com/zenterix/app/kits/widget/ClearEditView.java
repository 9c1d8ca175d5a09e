package com.zenterix.app.kits.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a right-hand clear icon that is shown only while the field is focused, enabled and
 * non-empty. Tapping the icon area empties the text.
 */
public class ClearEditView extends EditText {
    // Right-hand drawable used as the clear icon; tapping it empties the text.
    public Drawable clearIcon;
    public ClearClickListener clearListener;

    public ClearEditView(Context context, AttributeSet attr) {
        super(context, attr);
        // The icon is only shown when there is at least one character in this EditText.
        updateClearIcon(getText().toString(), false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Show or hide the clear shortcut icon based on the text provided and the EditText's focus.
     */
    public final void updateClearIcon(String text, boolean focused) {
        try {
            if (focused
                    && isEnabled()
                    && text != null
                    && text.length() > 0) {
                // This goes through the overridden setCompoundDrawables below. A null right
                // drawable never overwrites clearIcon, so hiding the icon keeps it stored for the
                // next time it is shown.
                setCompoundDrawables(null, null, clearIcon, null);
            } else {
                setCompoundDrawables(null, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int dir, Rect previous) {
        // Only display the clear addIcon if there is some text inside the EditText.
        updateClearIcon(getText().toString(), focused);
        super.onFocusChanged(focused, dir, previous);
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                                 int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The icon is only shown when there is at least one character in this EditText.
        updateClearIcon(s.toString(), isFocused());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (isEnabled() && clearIcon != null && getCompoundDrawables()[2] != null) {
                Rect clearIconBounds = clearIcon.getBounds();
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                // The hit area is a strip as wide as the icon's bounds, ending at the right
                // padding edge. For example, width 300, paddingRight 16 and icon width 40 give x
                // from 244 to 284. Vertically it spans from the top padding to the bottom padding.
                if (touchX >= getWidth() - getPaddingRight() - clearIconBounds.width() &&
                        touchX <= getWidth() - getPaddingRight()
                        && touchY >= getPaddingTop()
                        && touchY <= getHeight() - getPaddingBottom()
                        && event.getAction() == MotionEvent.ACTION_UP) {

                    if (clearListener != null) {
                        // Runs before the text is emptied.
                        clearListener.onClear(getText());
                    }

                    setText("");
                    // Turning the event into a cancel before handing it to super keeps the base
                    // EditText from treating the touch as a normal tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps the last non-null right drawable as the clear icon.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Avoid settings the clear icon if it wasn't specified in the attributes.
        if (right != null) {
            clearIcon = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setClearClickListener(ClearClickListener listener) {
        clearListener = listener;
    }

    public interface ClearClickListener {
        public void onClear(CharSequence text);
    }
}
