package app.ui.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Draw-over-apps permission on the ROM RomDetector.isSecondListedRom() recognises.
 */
public class SecondListedRomPermission {

    public static boolean isGranted(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        RomDetector.openSettings(context, intent);
    }
}
