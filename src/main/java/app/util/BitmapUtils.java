/*
 * Shrinks images on disk. compressImage decodes a downsampled bitmap and rotates it by the angle
 * StorageUtils.getImageRotation reports for the source. saveBitmap then re-encodes it as JPEG of
 * about 100 KB or less and writes it to the destination. compressFile runs this pipeline with the
 * same path as source and destination, so it overwrites the original. rotateBitmap recycles its
 * input whenever it returns a new bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapUtils {
    public static File compressFile(File file, int maxHeight, int maxWidth) throws Exception {
        // Checks the file before overwriting it in place. A missing path or a directory throws
        // FileNotFoundException instead of returning null.
        if (file != null && file.exists() && file.isFile()) {
            return compressImage(file.getPath(), file.getPath(), maxHeight, maxWidth);
        }
        throw new FileNotFoundException("file not exists or file is not a file,maybe a folder");
    }

    public static File compressImage(String srcPath, String destPath, int maxHeight, int maxWidth) throws Exception {
        int sampleSize = 1;
        File file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels, so the sample size
        // can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int ratio;
        if (outHeight > maxHeight || outWidth > maxWidth) {
            // Only one side needs to exceed its limit to enter here, and the smaller of the two
            // rounded ratios is used. E.g. width 3000 and height 4000 against max 720x1280: height
            // ratio round(3.125)=3, width ratio round(4.17)=4, so ratio is 3.
            ratio = Math.round(((float) outHeight) / ((float) maxHeight));
            int widthRatio = Math.round(((float) outWidth) / ((float) maxWidth));
            if (ratio >= widthRatio) {
                ratio = widthRatio;
            }
        } else {
            ratio = 1;
        }
        // Rounding can give 0, e.g. height 500 against 1280 gives round(0.39)=0, and the sample
        // size then stays 1. BitmapFactory also rounds a sample size that is not a power of two
        // down to one.
        if (ratio > 0) {
            sampleSize = ratio;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(srcPath, options);
        // A failed decode, such as an unreadable or non-image file, returns null and writes
        // nothing.
        if (decodeFile != null) {
            file = saveBitmap(destPath, rotateBitmap(decodeFile, StorageUtils.getImageRotation(srcPath)));
        } else {
            file = null;
        }
        return file;
    }

    public static File saveBitmap(String path, Bitmap bitmap) throws Exception {
        FileOutputStream fileOutputStream = null;
        File file;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The first encode uses quality 80; if that result is already within the limit, the
            // loop never runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            int quality = 100;
            // Lower the JPEG quality until the data is at most 100 KB
            while (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                // Retries use quality 90, 80, and so on down to 0. After the quality-0 attempt the
                // loop stops, and that last encoding is written even if it is still over 100 KB.
                if (quality < 10) {
                    break;
                }
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            // runChmod runs chmod as a separate process and ignores failures, so this step never
            // aborts the save.
            DeviceUtils.runChmod("600", path);
            file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                try {
                    // A failed mkdirs is only logged. The FileOutputStream below then throws, and
                    // the Throwable handler rethrows that.
                    if (!file.getParentFile().mkdirs()) {
                        Logger.logDebug("bitmapUtil:", "Create file path failed " + file.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!file.exists() && !file.createNewFile()) {
                Logger.logDebug("bitmapUtil:", "Create file failed " + file.getPath());
            }
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(toByteArray);
            fileOutputStream.flush();
        } catch (OutOfMemoryError e) {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            throw new Exception("out of memory");
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            throw th;
        }
        // Reached only on success, so the stream is non-null here.
        fileOutputStream.flush();
        fileOutputStream.close();
        System.gc();
        return file;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Logger.logDebug("BitmapUtil", "angle=" + angle);
        // For multiples of 360 the input comes back as is and is not recycled; every other angle
        // recycles the input.
        if (angle == 0 || angle % 360 == 0) {
            return bitmap;
        }
        int newHeight;
        // Only exactly 90 and 270 swap width and height. Any other angle, such as 180, -90 or 45,
        // keeps the original size, so corners may be clipped.
        int swapSides = (angle == 90 || angle == 270) ? 1 : 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = swapSides != 0 ? height : width;
        if (swapSides != 0) {
            newHeight = width;
        } else {
            newHeight = height;
        }
        Bitmap createBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Matrix matrix = new Matrix();
        // Centers the source on the new canvas, then rotates about the canvas center. E.g. 400x300
        // at 90 gives a new size of 300x400. Translating by (-50, 50) moves the source center
        // (200,150) to (150,200), the pivot, so the rotated image fills the canvas.
        matrix.preTranslate(((float) (newWidth - width)) / 2.0f, ((float) (newHeight - height)) / 2.0f);
        matrix.postRotate((float) angle, ((float) createBitmap.getWidth()) / 2.0f, (float) (createBitmap.getHeight() / 2));
        canvas.drawBitmap(bitmap, matrix, null);
        // The input is recycled, so the caller must not use it after a rotation.
        bitmap.recycle();
        return createBitmap;
    }
}
