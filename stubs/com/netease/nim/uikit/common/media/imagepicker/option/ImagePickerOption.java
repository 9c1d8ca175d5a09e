// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption
// (settings of the image picker, set by chained calls).
package com.netease.nim.uikit.common.media.imagepicker.option;

import java.io.Serializable;

public class ImagePickerOption implements Serializable {

    public enum PickType {
        Image
    }

    private boolean showCamera;
    private PickType pickType = PickType.Image;
    private boolean multiMode;
    private int selectMax;
    private int selectMin;

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setSelectMin(int selectMin) {
        this.selectMin = selectMin;
        return this;
    }
}
