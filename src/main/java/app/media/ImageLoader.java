package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/**
 * Loads remote images into views through Glide. The placeholder is also shown on error; the last
 * int of the five-argument forms is the corner radius in dp (the blur radius for loadBlurred).
 */
public class ImageLoader {

    public static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Glide refuses to load for a destroyed activity. */
    public static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public void load(Context context, ImageView imageView, String url) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    public void load(Context context, ImageView imageView, String url, int placeholder) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public void load(Context context, View imageView, String url, int placeholder, int radius) {
        if (!canLoad(context)) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp2px(context, radius))));
        Glide.with(context).load(url).apply(options).into((ImageView) imageView);
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void loadImage(Context context, View imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void display(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    public void display(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void displayImage(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void showImage(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void displayWithPlaceholder(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        load(context, imageView, url, placeholder);
    }

    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void loadRounded(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void loadRoundedImage(Context context, ImageView imageView, String url, int placeholder, int radius) {
        load(context, imageView, url, placeholder, radius);
    }

    public void loadBlurred(Context context, ImageView imageView, String url, int placeholder, int radius) {
        if (!canLoad(context)) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new BlurTransformation(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Downloads the image and adds it to the gallery, then tells the user how it went.
     */
    public void saveImage(final Activity activity, final String url) {
        final Context appContext = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = saved != null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, ok ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Blurs by scaling the image down by the radius, box-blurring it and letting the view scale it up.
     */
    public static class BlurTransformation extends BitmapTransformation {

        public final int radius;

        public BlurTransformation(int radius) {
            this.radius = Math.max(1, radius);
        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / (radius * 2));
            int height = Math.max(1, toTransform.getHeight() / (radius * 2));
            Bitmap small = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            boxBlur(pixels, width, height, 2);
            small.setPixels(pixels, 0, width, 0, 0, width, height);
            return small;
        }

        public static void boxBlur(int[] pixels, int width, int height, int r) {
            int[] out = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int a = 0, red = 0, green = 0, blue = 0, n = 0;
                    for (int dy = -r; dy <= r; dy++) {
                        int yy = Math.min(height - 1, Math.max(0, y + dy));
                        for (int dx = -r; dx <= r; dx++) {
                            int xx = Math.min(width - 1, Math.max(0, x + dx));
                            int c = pixels[yy * width + xx];
                            a += c >>> 24;
                            red += (c >> 16) & 0xff;
                            green += (c >> 8) & 0xff;
                            blue += c & 0xff;
                            n++;
                        }
                    }
                    out[y * width + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
                }
            }
            System.arraycopy(out, 0, pixels, 0, pixels.length);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("app.media.ImageLoader.BlurTransformation" + radius).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ("app.media.ImageLoader.BlurTransformation" + radius).hashCode();
        }
    }
}
