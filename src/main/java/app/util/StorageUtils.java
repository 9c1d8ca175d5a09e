package app.util;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads what BitmapUtils needs from a stored image file.
 */
public class StorageUtils {

    /**
     * The clockwise rotation in degrees that the file's EXIF orientation asks for; 0 when the file
     * has none or can't be read.
     */
    public static int getImageRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
