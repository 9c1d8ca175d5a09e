package com.picker.loop.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.liangmutian.mypicker.LoopView;

/**
 * Touch gestures of a LoopView: a new touch stops the running scroll, a fling starts the inertial
 * scroll with the fling speed.
 */
public class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LoopView loopView;

    public LoopViewGestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (loopView.scrollTimer != null) {
            loopView.scrollTimer.cancel();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.startFling(velocityY);
        return true;
    }
}
