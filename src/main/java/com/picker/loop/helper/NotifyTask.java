package com.picker.loop.helper;

import com.example.liangmutian.mypicker.LoopView;

/**
 * Hands the LoopView's current item to its listener.
 */
public final class NotifyTask implements Runnable {
    public final LoopView loopView;

    public NotifyTask(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public void run() {
        if (loopView.listener != null) {
            loopView.listener.onItemSelected(loopView.getCurrentItem());
        }
    }
}
