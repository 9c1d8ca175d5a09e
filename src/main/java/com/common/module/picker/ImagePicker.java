package com.common.module.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenterix.vico.image.MultiImageSelectorActivity;

/**
 * Opens the gallery picker (MultiImageSelectorActivity). The picked items come back in
 * onActivityResult as the ArrayList of app.core.base.image.bean.Image under "image_result" and the
 * paths under "select_result".
 */
public class ImagePicker {

    public Context context;
    public boolean showCamera = true;
    public boolean multiSelect = true;
    public int maxCount = 9;
    /** 0 images and videos, 1 images only (2 is video, see MultiImageSelectorActivity). */
    public int type = 0;
    public boolean compress;
    public int selectionRange;
    public boolean crop;
    public boolean preview;

    public ImagePicker(Context context) {
        this.context = context;
    }

    public static ImagePicker create(Context context) {
        return new ImagePicker(context);
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * 0 or less allows one image only.
     */
    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public ImagePicker setImageOnly() {
        this.type = 1;
        return this;
    }

    public ImagePicker setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public ImagePicker setSelectionRange(int selectionRange) {
        this.selectionRange = selectionRange;
        return this;
    }

    public ImagePicker setCrop() {
        this.crop = true;
        return this;
    }

    public ImagePicker enablePreview() {
        this.preview = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", multiSelect && maxCount > 0 ? 1 : 0);
        intent.putExtra("type", type);
        intent.putExtra("compress", compress);
        intent.putExtra("selection_range", selectionRange);
        intent.putExtra("crop", crop);
        intent.putExtra("preview", preview);
        activity.startActivityForResult(intent, requestCode);
    }
}
