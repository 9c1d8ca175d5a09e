// Stand-in for the carrier one-key login SDK's org.ox.base.OxAuthLoginActivityCallbacks (callbacks from the SDK's
// authorization page). The stand-in never shows that page, so none of these is called by it.
package org.ox.base;

import android.app.Activity;
import android.view.View;

public abstract class OxAuthLoginActivityCallbacks {

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public abstract void onLayoutCompleted(Activity activity, View contentView);

    public abstract void onLayoutError(String errorCode, Exception exception);

    public abstract void onClickLoginListener();

    public abstract boolean onStartLoginLoading(Activity activity);

    public abstract boolean onStopLoginLoading();
}
