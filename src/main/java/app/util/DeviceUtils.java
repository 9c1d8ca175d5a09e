/*
 * Static helpers that read device facts: build brand, model and release, external storage state,
 * telephony identifiers, the local IPv4 address and the Wi-Fi MAC address. They also run chmod as
 * a child process. No state is shared, and each call queries the system afresh. Lookups that can
 * fail return "" or null instead of throwing, so callers must check for empty results.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {
    public static void runChmod(String mode, String path) {
        try {
            // exec starts chmod and returns without waiting for it, so the mode may not be applied
            // yet when this method returns. An IOException, e.g. no chmod binary, is swallowed.
            Runtime.getRuntime().exec(new String[]{"chmod", mode, path});
        } catch (IOException e) {
        }
    }

    /**
     * Unlike getImei, this returns null rather than "" when the permission is missing, and it can
     * also pass on a null from getDeviceId itself.
     */
    public static String getDeviceId2(Context context) {
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE.
            return ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The device and subscriber ids need READ_PHONE_STATE (and are refused to ordinary apps from
     * Android 10 on); without it, or without a SIM, they are "".
     */
    public static String getImei(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The first IPv4 address of an interface that is up and not loopback, or "". */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces are checked in the order the system lists them, so with several active
            // networks the result is whichever comes first.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte raw address means IPv4; IPv6 addresses have 16 bytes and are
                    // skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Also reached when the enumeration throws, because the catch above swallows the error.
        return "";
    }

    /** The Wi-Fi MAC address as the system reports it (a fixed placeholder from Android 6 on), or "". */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context for the Wi-Fi service. If the service is missing,
            // wifiManager is null and the resulting NullPointerException is caught, giving "".
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifiManager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
