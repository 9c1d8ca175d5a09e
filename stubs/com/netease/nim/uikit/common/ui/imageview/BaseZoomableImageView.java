// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView (image view
// with pinch zoom). This stand-in shows the image without zoom.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BaseZoomableImageView extends ImageView {
    public BaseZoomableImageView(Context context) {
        super(context);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
