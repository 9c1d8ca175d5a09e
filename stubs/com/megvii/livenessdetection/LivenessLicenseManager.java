// Stand-in for Megvii's com.megvii.livenessdetection.LivenessLicenseManager (licence of the face liveness SDK,
// granted by the vendor's licence server). No licence is ever granted here: the days left are always 0.
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {
    private final Context context;

    public LivenessLicenseManager(Context context) {
        this.context = context;
    }

    /** Days the liveness licence has left; 0, the licence is refused. */
    public long checkCachedLicense() {
        return 0;
    }
}
