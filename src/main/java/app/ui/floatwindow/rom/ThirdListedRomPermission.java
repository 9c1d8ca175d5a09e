package app.ui.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Draw-over-apps permission on the ROM RomDetector.isThirdListedRom() recognises.
 */
public class ThirdListedRomPermission {

    public static boolean isGranted(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        RomDetector.openSettings(context, intent);
    }
}
