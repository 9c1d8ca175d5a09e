package app.media;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The callback hears onSuccess when every permission is granted
 * (at once when they already are), onDenied otherwise. The request runs through a headless fragment
 * added to the activity.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onSuccess();

        default void onDenied() {
        }
    }

    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] join(String[] a, String... b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** Camera, pictures and the microphone: what taking, picking and recording media need. */
    public static void request(FragmentActivity activity, PermissionCallback callback) {
        request(activity, join(storagePermissions(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), callback);
    }

    public static void requestPermission(FragmentActivity activity, PermissionCallback callback) {
        request(activity, callback);
    }

    public static void requestRecordPermission(FragmentActivity activity, PermissionCallback callback) {
        request(activity, new String[]{Manifest.permission.RECORD_AUDIO}, callback);
    }

    public static void requestRecordAudio(FragmentActivity activity, PermissionCallback callback) {
        requestRecordPermission(activity, callback);
    }

    public static void requestAudioPermission(FragmentActivity activity, PermissionCallback callback) {
        requestRecordPermission(activity, callback);
    }

    public static void requestLocationPermission(FragmentActivity activity, PermissionCallback callback) {
        request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, callback);
    }

    public static void request(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        public static final String TAG = "PermissionUtils";
        public static final int REQUEST_CODE = 0x5e;

        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PermissionCallback c = callback;
            remove();
            if (granted) {
                c.onSuccess();
            } else {
                c.onDenied();
            }
        }

        public final void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
