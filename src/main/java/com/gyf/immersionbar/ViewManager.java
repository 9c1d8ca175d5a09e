package com.gyf.immersionbar;

import android.content.Context;

/**
 * Holds the application context for view helpers that have none at hand (ToastMaker.show(String)).
 * Set once by the application at start.
 */
public class ViewManager {
    public static volatile ViewManager instance;
    public Context context;

    public static ViewManager getInstance() {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
