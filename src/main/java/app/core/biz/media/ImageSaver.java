package app.core.biz.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders a view into a bitmap and saves bitmaps as JPEG files that are also added to the gallery.
 */
public class ImageSaver {

    public interface SaveCallback {
        void onSuccess(String filePath);

        void onError();
    }

    /** File path of the most recent successful save. */
    public static String lastSavedPath;

    /**
     * The view as drawn now, at its laid-out size.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes bitmap on a worker thread into the app's Pictures folder and the gallery; the
     * callback runs on the main thread.
     */
    public static void saveBitmap(final Activity activity, final Bitmap bitmap, final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = activity.getFilesDir();
                    }
                    dir.mkdirs();
                    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, file.getName(), null);
                    path = file.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String saved = path;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved != null) {
                            lastSavedPath = saved;
                            callback.onSuccess(saved);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
