// Stand-in for the face liveness SDK's licence registration (kits.liveness.license.LicenseRegistrar): it asks the
// vendor's licence server for a licence and stores it in the registered LivenessLicenseManager. There is no licence
// server here: every request is refused, nothing is stored, so checkCachedLicense() stays at 0 days.
package kits.liveness.license;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class LicenseRegistrar {
    private final Context context;
    private LivenessLicenseManager licenseManager;

    public LicenseRegistrar(Context context) {
        this.context = context;
    }

    /** The manager a granted licence would be stored in. */
    public void register(LivenessLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    /** Asks for a licence for key; refused, so the registered manager gets nothing. */
    public void requestLicense(String key) {
    }
}
