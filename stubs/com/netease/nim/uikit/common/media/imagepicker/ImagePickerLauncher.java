// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher as the
// app's modified UIKit has it: static state shared by the publish screens (channel chosen, and whether the picker
// result is needed).
package com.netease.nim.uikit.common.media.imagepicker;

public class ImagePickerLauncher {
    public static int channelId;
    public static String channelName;
    public static boolean isNeed;
}
