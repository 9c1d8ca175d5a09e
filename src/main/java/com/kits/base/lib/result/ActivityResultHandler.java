package com.kits.base.lib.result;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Receives the result of an activity started through a transfer activity.
 */
public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Starts the target activity for a result from the given (transfer) activity.
     */
    interface StartForResultProxy {
        void startActivityForResult(Activity activity);
    }

    /**
     * Names the permissions to request and receives the outcome.
     */
    interface PermissionCallback {
        String[] initPermissions();

        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode, List<String> deniedPermissions);
    }
}
