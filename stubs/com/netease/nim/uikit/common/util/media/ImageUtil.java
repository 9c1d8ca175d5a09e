// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.util.media.ImageUtil: decodes a drawable of
// the running application into a Bitmap.
package com.netease.nim.uikit.common.util.media;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {

    /** Null when the resource is no bitmap or no application is running. */
    public static Bitmap getBitmapFromDrawableRes(int resId) {
        Application app = currentApplication();
        if (app == null) {
            return null;
        }
        return BitmapFactory.decodeResource(app.getResources(), resId);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
