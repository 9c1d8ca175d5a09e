package com.zenterix.wimiftwebview;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The web view's "save to gallery" menu item: saves the pressed picture (a web url or a data:
 * url) into the pictures collection, off the main thread, and says how it went.
 */
public class WebViewImageDownloadListener implements MenuItem.OnMenuItemClickListener {
    public final int menuItemId;
    public final String url;
    public final Context context;

    public WebViewImageDownloadListener(int menuItemId, String url, Context context) {
        this.menuItemId = menuItemId;
        this.url = url;
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != menuItemId || url == null) {
            return false;
        }
        new Thread(() -> {
            boolean saved = save();
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
        return true;
    }

    public final boolean save() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "web_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(target)) {
            if (out == null) {
                return false;
            }
            if (url.startsWith("data:")) {
                out.write(Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT));
                return true;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            context.getContentResolver().delete(target, null, null);
            return false;
        }
    }
}
