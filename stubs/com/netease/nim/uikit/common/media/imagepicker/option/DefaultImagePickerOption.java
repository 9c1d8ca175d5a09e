// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption:
// hands out a picker option with default settings (a new one each call, so callers' changes do not leak).
package com.netease.nim.uikit.common.media.imagepicker.option;

public class DefaultImagePickerOption {
    public static ImagePickerOption getInstance() {
        return new ImagePickerOption();
    }
}
