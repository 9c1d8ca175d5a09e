package app.ui.floatwindow.rom;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which of the ROMs with their own draw-over-apps permission page the device runs, and holds
 * the checks and page opening the five permission classes share.
 */
public class RomDetector {

    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW. */
    public static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean isFirstListedRom() {
        return !getSystemProperty("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isSecondListedRom() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.US);
        return display.contains("flyme") || manufacturerContains("meizu");
    }

    public static boolean isThirdListedRom() {
        return manufacturerContains("huawei");
    }

    public static boolean isFourthListedRom() {
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    public static boolean isFifthListedRom() {
        return manufacturerContains("oppo");
    }

    public static boolean manufacturerContains(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains(name);
    }

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Object value = cls.getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether the app-ops entry for drawing over other apps allows this app.
     */
    public static boolean checkOverlayOp(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int mode = (int) method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("RomDetector", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * Opens the ROM's own permission page; where it is missing, the platform overlay page (API 23+)
     * or this app's details page.
     */
    public static void openSettings(Context context, Intent romIntent) {
        romIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(romIntent);
            return;
        } catch (Exception e) {
            Log.e("RomDetector", Log.getStackTraceString(e));
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("RomDetector", Log.getStackTraceString(e));
        }
    }
}
