// Stand-in for ARouter's com.alibaba.android.arouter.facade.Postcard: a route request (path and extras) that
// navigation() turns into a started Activity.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /** Starts the route's Activity from the application context given to ARouter.init. */
    public Object navigation() {
        return navigation(null);
    }

    /** Starts the route's Activity from context (the application context when null); null when no route matches. */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
