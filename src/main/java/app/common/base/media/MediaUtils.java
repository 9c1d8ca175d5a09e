package app.common.base.media;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

public class MediaUtils {

    /** City of the last location fix, "" when none is known. */
    public static String city = "";

    /**
     * Looks up the city of the device's last known location (network, then GPS) and keeps it in
     * city. Without location permission or a fix, city stays as it was.
     */
    public static void locateCity(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            Location location = null;
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        break;
                    }
                }
            }
            if (location == null || !Geocoder.isPresent()) {
                return;
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (SecurityException | java.io.IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
