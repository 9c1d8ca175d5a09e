package com.picker.loop.helper;

import android.os.Message;

import com.example.liangmutian.mypicker.LoopView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Snaps a LoopView to the nearest item. offset is the part of the scroll offset inside the
 * current step; beyond half a step the view moves on to the next item, else back. Each tick
 * covers a fifth of what is left (at least one pixel); at rest the timer stops and the listener
 * is told.
 */
public final class ScrollTask extends TimerTask {
    public final LoopView loopView;
    public final Timer timer;
    public int remaining;

    public ScrollTask(LoopView loopView, int offset, Timer timer) {
        this.loopView = loopView;
        this.timer = timer;
        int step = (int) (loopView.itemSpacingScale * loopView.itemHeight);
        if (step > 0 && Math.abs(offset) > step / 2) {
            remaining = offset > 0 ? step - offset : -step - offset;
        } else {
            remaining = -offset;
        }
    }

    @Override
    public void run() {
        if (remaining == 0) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(LoopViewHandler.MSG_SELECTED);
            return;
        }
        int move = remaining / 5;
        if (move == 0) {
            move = remaining > 0 ? 1 : -1;
        }
        remaining -= move;
        Message msg = loopView.handler.obtainMessage(LoopViewHandler.MSG_SCROLL_BY, move, 0);
        loopView.handler.sendMessage(msg);
    }
}
