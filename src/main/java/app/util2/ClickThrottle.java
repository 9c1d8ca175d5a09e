package app.util2;

import android.os.SystemClock;

/**
 * Drops repeated taps: true when the previous accepted tap (anywhere in the app) was less than
 * the interval ago. A tap that is let through starts a new interval.
 */
public class ClickThrottle {

    public static final long DEFAULT_INTERVAL = 500L;
    public static long lastClickTime;

    public static boolean isRapidClick() {
        return isRapidClickWithin(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isRapidClickWithin(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
