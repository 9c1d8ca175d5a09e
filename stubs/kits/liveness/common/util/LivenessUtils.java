// Stand-in for the face liveness SDK's helper (kits.liveness.common.util.LivenessUtils): the licence key the SDK
// was configured with, and a short message to the user. No licence key is configured here, so getLicenseKey
// answers null; messages are shown as a Toast.
package kits.liveness.common.util;

import android.app.Activity;
import android.widget.Toast;

public class LivenessUtils {

    /** The configured liveness licence key; none is configured. */
    public static String getLicenseKey(Activity activity) {
        return null;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
