package com.xiaoma.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks on one shared background thread (post, postDelayed) or on the main thread
 * (postOnMain, postOnMainDelayed); remove takes a task back from both queues.
 */
public class ThreadDispatcher {
    public static volatile ThreadDispatcher dispatcher;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler workHandler;

    public ThreadDispatcher() {
        HandlerThread thread = new HandlerThread("ThreadDispatcher");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    public static ThreadDispatcher getDispatcher() {
        if (dispatcher == null) {
            synchronized (ThreadDispatcher.class) {
                if (dispatcher == null) {
                    dispatcher = new ThreadDispatcher();
                }
            }
        }
        return dispatcher;
    }

    public void post(Runnable task) {
        workHandler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        workHandler.postDelayed(task, delayMillis);
    }

    public void postOnMain(Runnable task) {
        mainHandler.post(task);
    }

    public void postOnMainDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void remove(Runnable task) {
        workHandler.removeCallbacks(task);
        mainHandler.removeCallbacks(task);
    }
}
