package app.sdk;

import android.content.Context;

/**
 * Start-up of the app's embedded SDK part: init keeps the application context, start marks the
 * SDK as running.
 */
public class SdkManager {

    public static SdkManager instance;

    public Context context;
    public boolean started;

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        started = context != null;
    }
}
