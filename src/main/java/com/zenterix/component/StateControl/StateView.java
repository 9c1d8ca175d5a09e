package com.zenterix.component.StateControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ui.state.ViewState;
import app.ui.state.ViewStateListener;

/**
 * The state layer of the base screens (base_state_view in activity_base, state_view in
 * fragment_base_state): it lies over the content and passes a retry tap on its current state to
 * the listener the screen sets. With no state shown it is empty and lets the content through.
 */
public class StateView extends FrameLayout {
    public ViewStateListener retryListener;
    public ViewState state;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRetryClickListener(ViewStateListener listener) {
        retryListener = listener;
        setOnClickListener(listener == null ? null : v -> {
            if (state != null) {
                retryListener.onStateChanged(v, state);
            }
        });
        // Clickable while a listener is set; onTouchEvent lets taps through while no state is shown.
        setClickable(listener != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return state != null && super.onTouchEvent(event);
    }
}
