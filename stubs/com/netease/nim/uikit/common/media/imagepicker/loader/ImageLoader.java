// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader: loads an
// image path or URL into an ImageView at the given size, through Glide.
package com.netease.nim.uikit.common.media.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(path).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }
}
