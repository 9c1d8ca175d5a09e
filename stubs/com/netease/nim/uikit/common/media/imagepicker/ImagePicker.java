// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.imagepicker.ImagePicker: process-wide
// holder of the picker option and of the images currently selected.
package com.netease.nim.uikit.common.media.imagepicker;

import com.netease.nim.uikit.common.media.imagepicker.loader.ImageLoader;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nim.uikit.common.media.model.GLImage;

import java.util.ArrayList;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePickerOption option;
    private final ArrayList<GLImage> selectedImages = new ArrayList<>();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setOption(ImagePickerOption option) {
        this.option = option;
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public ArrayList<GLImage> getSelectedImages() {
        return selectedImages;
    }
}
