package app.ui.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Draw-over-apps permission on the ROM RomDetector.isFourthListedRom() recognises.
 */
public class FourthListedRomPermission {

    public static boolean isGranted(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        RomDetector.openSettings(context, intent);
    }
}
