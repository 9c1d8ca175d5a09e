package com.picker.loop.helper;

import android.os.Message;

import com.example.liangmutian.mypicker.LoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The inertia of a fling on a LoopView, one tick per 20 ms: moves by the velocity's share of the
 * tick, the velocity falling by a tenth each tick; below 100 px/s the timer stops and the view
 * snaps to an item. A fling downwards (positive velocity) goes back to earlier items.
 */
public final class InertiaTask extends TimerTask {
    public static final float MAX_VELOCITY = 5000f;
    public static final float MIN_VELOCITY = 100f;

    public final LoopView loopView;
    public final Timer timer;
    public float velocity;

    public InertiaTask(LoopView loopView, float velocityY, Timer timer) {
        this.loopView = loopView;
        this.timer = timer;
        this.velocity = Math.max(-MAX_VELOCITY, Math.min(MAX_VELOCITY, velocityY));
    }

    @Override
    public void run() {
        if (Math.abs(velocity) < MIN_VELOCITY) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(LoopViewHandler.MSG_SNAP);
            return;
        }
        int move = (int) (-velocity * 0.02f);
        velocity *= 0.9f;
        Message msg = loopView.handler.obtainMessage(LoopViewHandler.MSG_SCROLL_BY, move, 0);
        loopView.handler.sendMessage(msg);
    }
}
