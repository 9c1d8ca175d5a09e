package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;

public class DeviceUtils {
    public static void runChmod(String mode, String path) {
        try {
            Runtime.getRuntime().exec(new String[]{"chmod", mode, path});
        } catch (IOException e) {
        }
    }

    public static String getDeviceId2(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
    }
}
