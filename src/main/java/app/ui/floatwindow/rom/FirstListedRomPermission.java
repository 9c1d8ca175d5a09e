package app.ui.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Draw-over-apps permission on the ROM RomDetector.isFirstListedRom() recognises.
 */
public class FirstListedRomPermission {

    public static boolean isGranted(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomDetector.openSettings(context, intent);
    }
}
