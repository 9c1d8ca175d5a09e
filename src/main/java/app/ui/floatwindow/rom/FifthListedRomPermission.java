package app.ui.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Draw-over-apps permission on the ROM RomDetector.isFifthListedRom() recognises.
 */
public class FifthListedRomPermission {

    public static boolean isGranted(Context context) {
        return RomDetector.checkOverlayOp(context);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        RomDetector.openSettings(context, intent);
    }
}
