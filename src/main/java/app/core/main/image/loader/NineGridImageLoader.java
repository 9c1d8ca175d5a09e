package app.core.main.image.loader;

import android.content.Context;
import android.widget.ImageView;

import app.media.ImageLoader2;

import com.zenterix.vico.image.ninegrid.NineGridView;

/**
 * Draws the nine-grid cells through ImageLoader2.
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageLoader2.getInstance().load(context, imageView, url);
    }
}
