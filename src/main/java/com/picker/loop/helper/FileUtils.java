package com.picker.loop.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.liangmutian.mypicker.LoopView;

/**
 * The LoopView's gesture listener: a fling starts the inertia scroll (StorageUtils).
 */
public final class FileUtils extends GestureDetector.SimpleOnGestureListener {
    public final LoopView loopView;

    public FileUtils(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.startFling(velocityY);
        return true;
    }
}
