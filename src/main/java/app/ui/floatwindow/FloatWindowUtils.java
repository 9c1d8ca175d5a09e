/*
 * Checks and requests the permission to draw overlay windows, which the floating player needs, and
 * tears that player down. requestOverlayPermission posts an enabled FloatEvent when the permission
 * is present and otherwise offers a dialog that opens the matching settings page. Below API 23,
 * RomDetector picks both the check and the settings page from five vendor helpers. From API 23 the
 * platform overlay setting is used through reflection, except on the second listed ROM, which
 * keeps its own helper. dismissFloatWindow clears the shared playback state and stops
 * FloatService.
 */
package app.ui.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.audio.player.AudioPlayer;
import app.core.base.helper.EventBusHelper;
import app.login.PlayMusicManager;
import app.media.ProfileNavigator;
import app.ui.floatwindow.rom.FifthListedRomPermission;
import app.ui.floatwindow.rom.FirstListedRomPermission;
import app.ui.floatwindow.rom.FourthListedRomPermission;
import app.ui.floatwindow.rom.RomDetector;
import app.ui.floatwindow.rom.SecondListedRomPermission;
import app.ui.floatwindow.rom.ThirdListedRomPermission;
import app.util.log.LogUtils;

import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.view.floatWindow.FloatService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatWindowUtils {

    public static void requestOverlayPermission(FragmentActivity activity) {
        if (hasOverlayPermission(activity)) {
            LogUtils.info("float success");
            EventBusHelper.post(new FloatEvent(true, 100));
        } else {
            LogUtils.info("float failed");
            // The dialog appears only when a current activity is known and not finishing;
            // otherwise the request ends silently.
            if (VicoApplication.getInstance().currentActivity != null && !VicoApplication.getInstance().currentActivity.get().isFinishing()) {
                CommonDialog dialog = new CommonDialog(VicoApplication.getInstance().currentActivity.get());
                dialog.setTitle("温馨提示");
                dialog.setMessage("您的手机没有授予悬浮窗权限，\n请开启后再试");
                dialog.setOkButton("确定", new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        dialog.dismiss();
                        // The settings page opens with the activity passed in, while the dialog is
                        // attached to the current activity.
                        openPermissionPage(activity);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Each has/open pair delegates to the permission helper of the ROM with the same listed name.
     */
    public static boolean hasThirdListedRomPermission(Context context) {
        return ThirdListedRomPermission.isGranted(context);
    }

    public static void openThirdListedRomPermission(Context context) {
        ThirdListedRomPermission.openSettings(context);
    }

    public static boolean hasSecondListedRomPermission(Context context) {
        return SecondListedRomPermission.isGranted(context);
    }

    public static void openSecondListedRomPermission(Context context) {
        SecondListedRomPermission.openSettings(context);
    }

    public static boolean hasFirstListedRomPermission(Context context) {
        return FirstListedRomPermission.isGranted(context);
    }

    public static void openFirstListedRomPermission(Context context) {
        FirstListedRomPermission.openSettings(context);
    }

    public static boolean hasFifthListedRomPermission(Context context) {
        return FifthListedRomPermission.isGranted(context);
    }

    public static void openFifthListedRomPermission(Context context) {
        FifthListedRomPermission.openSettings(context);
    }

    public static boolean hasFourthListedRomPermission(Context context) {
        return FourthListedRomPermission.isGranted(context);
    }

    public static void openFourthListedRomPermission(Context context) {
        FourthListedRomPermission.openSettings(context);
    }

    public static void openPermissionPage(Context context) {
        openPermissionPageByRom(context);
    }

    public static void pauseAudioPlayback() {
        AudioPlayer.getInstance().pause();
    }


    public static void openPermissionPageByRom(Context context) {
        // Below API 23 the first matching detector wins, and an unmatched ROM opens nothing.
        if (Build.VERSION.SDK_INT < 23) {
            if (RomDetector.isFirstListedRom()) {
                openFirstListedRomPermission(context);
            } else if (RomDetector.isSecondListedRom()) {
                openSecondListedRomPermission(context);
            } else if (RomDetector.isThirdListedRom()) {
                openThirdListedRomPermission(context);
            } else if (RomDetector.isFourthListedRom()) {
                openFourthListedRomPermission(context);
            } else if (RomDetector.isFifthListedRom()) {
                openFifthListedRomPermission(context);
            }
        } else {
            openOverlaySettings(context);
        }
    }

    /**
     * Below API 23 an unmatched ROM falls through to canDrawOverlaysCompat. Example: SDK 22 with
     * no match gives true there, so the permission counts as granted.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomDetector.isFirstListedRom()) {
                return hasFirstListedRomPermission(context);
            } else if (RomDetector.isSecondListedRom()) {
                return hasSecondListedRomPermission(context);
            } else if (RomDetector.isThirdListedRom()) {
                return hasThirdListedRomPermission(context);
            } else if (RomDetector.isFourthListedRom()) {
                return hasFourthListedRomPermission(context);
            } else if (RomDetector.isFifthListedRom()) {
                return hasFifthListedRomPermission(context);
            }
        }
        return canDrawOverlaysCompat(context);
    }

    public static void openOverlaySettings(Context context) {
        // The second listed ROM gets its vendor page even on API 23 and later; a failure on the
        // platform intent is only logged.
        if (RomDetector.isSecondListedRom()) {
            openSecondListedRomPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FloatWindowUtils.startManageOverlayIntent(context);
            } catch (Exception e) {
                Log.e("FloatWindowUtils", Log.getStackTraceString(e));
            }
        }
    }

    public static void startManageOverlayIntent(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action name is read by reflection; the package: URI points the settings screen at
        // this app's entry.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        String action = field.get(null).toString();
        Intent intent = new Intent(action);
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static boolean canDrawOverlaysCompat(Context context) {
        if (RomDetector.isSecondListedRom()) {
            return hasSecondListedRomPermission(context);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class cls = Settings.class;
                Method declaredMethod = cls.getDeclaredMethod("canDrawOverlays", Context.class);
                return (boolean) declaredMethod.invoke(null, context);
            } catch (Exception e) {
                Log.e("FloatWindowUtils", Log.getStackTraceString(e));
            }
        } else {
            return true;
        }

        return true;
    }

    public static void dismissFloatWindow() {
        PlaybackStore.getInstance().setAudioInfo(null);
        // pause sends PAUSE_PLAY, which in music mode sets the source to music_pause; the empty
        // source set next overwrites it, so restoreMusicPlayback finds no interrupted music.
        AudioPlayer.getInstance().pause();
        PlayMusicManager.getInstance().setPlaySource("");
        PlayMusicManager.getInstance().setMusicId(-1);
        PlayMusicManager.getInstance().setAudioInfo(null);
        ProfileNavigator.stopService(FloatService.class, FloatService.class.getName());
    }
}
