package com.gyf.immersionbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread. An empty text shows nothing; a new toast replaces the one still
 * on screen.
 */
public class ToastMaker {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast lastToast;

    public static void show(String text) {
        show(ViewManager.getInstance().getContext(), text);
    }

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, text);
        } else {
            mainHandler.post(() -> showNow(appContext, text));
        }
    }

    public static void show(Context context, int textRes) {
        if (context != null) {
            show(context, context.getString(textRes));
        }
    }

    public static void showNow(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
