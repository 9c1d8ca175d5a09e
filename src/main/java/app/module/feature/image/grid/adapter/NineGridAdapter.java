package app.module.feature.image.grid.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.feature.image.preview.ImageInfo;

import com.zenterix.vico.image.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies the images of a NineGridView. A tap on a cell opens ImagePreviewActivity at that image,
 * with each image's cell position and size, so the preview can animate from the grid.
 */
public class NineGridAdapter {

    public Context context;
    public List<ImageInfo> imageInfo;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * gridView is the NineGridView whose children are the cells, in image order.
     */
    public void onImageItemClick(Context context, ViewGroup gridView, int index, List<ImageInfo> imageInfo) {
        int[] location = new int[2];
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            View cell = i < gridView.getChildCount() ? gridView.getChildAt(i) : gridView.getChildAt(gridView.getChildCount() - 1);
            if (cell == null) {
                continue;
            }
            info.imageViewWidth = cell.getWidth();
            info.imageViewHeight = cell.getHeight();
            cell.getLocationInWindow(location);
            info.imageViewX = location[0];
            info.imageViewY = location[1];
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
