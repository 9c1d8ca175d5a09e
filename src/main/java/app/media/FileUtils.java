package app.media;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file at path if there is one.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Path of the update package to download: the app's external Downloads folder (the internal
     * files folder when no external storage is mounted), named after the package.
     */
    public static String getDownloadPath(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, activity.getPackageName() + ".apk").getAbsolutePath();
    }
}
