package com.zenterix.vico.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Frame whose first child (the background picture, taller than the frame) slowly scrolls up and
 * back down while startScroll is in force; stopScroll holds it where it is.
 */
public class SrcScrollFrameLayout extends FrameLayout {
    public static final long SCROLL_DURATION = 20 * 1000;

    public ValueAnimator scrollAnimator;
    public Runnable pendingScroll;

    public SrcScrollFrameLayout(Context context) {
        super(context);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startScroll() {
        if (scrollAnimator != null && scrollAnimator.isStarted()) {
            return;
        }
        removeCallbacks(pendingScroll);
        // Sizes are known only after layout.
        post(pendingScroll = () -> {
            if (getChildCount() == 0) {
                return;
            }
            final View background = getChildAt(0);
            final int distance = Math.max(0, background.getHeight() - getHeight());
            if (distance == 0) {
                return;
            }
            scrollAnimator = ValueAnimator.ofFloat(0f, 1f);
            scrollAnimator.setDuration(SCROLL_DURATION);
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scrollAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scrollAnimator.addUpdateListener(animation ->
                    background.setTranslationY(-distance * (float) animation.getAnimatedValue()));
            scrollAnimator.start();
        });
    }

    public void stopScroll() {
        removeCallbacks(pendingScroll);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
