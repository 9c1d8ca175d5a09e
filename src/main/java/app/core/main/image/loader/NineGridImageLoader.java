package app.core.main.image.loader;

import android.content.Context;
import android.widget.ImageView;

import app.media.ImageLoader;

import com.zenterix.vico.image.ninegrid.NineGridView;

/**
 * Draws the nine-grid cells through ImageLoader.
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageLoader.getInstance().load(context, imageView, url);
    }
}
