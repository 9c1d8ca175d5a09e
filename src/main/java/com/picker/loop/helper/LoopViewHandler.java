package com.picker.loop.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.liangmutian.mypicker.LoopView;

/**
 * The LoopView's main-thread handler: the scroll timers run on their own threads and send their
 * steps here, so the view's offset only changes on the main thread.
 */
public final class LoopViewHandler extends Handler {
    /** arg1: pixels to add to the scroll offset, then redraw. */
    public static final int MSG_SCROLL_BY = 1000;
    /** a fling has slowed down: snap to the nearest item. */
    public static final int MSG_SNAP = 2000;
    /** the view has come to rest: tell the listener. */
    public static final int MSG_SELECTED = 3000;

    public final LoopView loopView;

    public LoopViewHandler(LoopView loopView) {
        super(Looper.getMainLooper());
        this.loopView = loopView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SCROLL_BY:
                loopView.scrollOffset += msg.arg1;
                clampOffset();
                loopView.invalidate();
                break;
            case MSG_SNAP:
                loopView.startScrolling();
                break;
            case MSG_SELECTED:
                loopView.notifyListenerDelayed();
                break;
        }
    }

    /**
     * The same bounds as a drag: without cyclic, the last item at the centre at most and the
     * first item at least.
     */
    public final void clampOffset() {
        if (loopView.items == null) {
            return;
        }
        float step = loopView.itemSpacingScale * loopView.itemHeight;
        int max = (int) ((loopView.items.size() - 1 - loopView.initialIndex) * step);
        if (!loopView.cyclic && loopView.scrollOffset > max) {
            loopView.scrollOffset = max;
        }
        if (!loopView.cyclic) {
            int min = (int) (-loopView.initialIndex * step);
            if (loopView.scrollOffset < min) {
                loopView.scrollOffset = min;
            }
        }
    }
}
