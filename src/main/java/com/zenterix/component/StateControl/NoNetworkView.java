/*
 * Another bare ConstraintLayout subclass: it declares nothing beyond constructors that forward
 * their arguments to ConstraintLayout, so all measuring and drawing come from there.
 */
package com.zenterix.component.StateControl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 无网状态状态布局
 *
 */
public class NoNetworkView extends ConstraintLayout {

    protected NoNetworkView() {
        super(null);
    }

    public NoNetworkView(Context context) {
        super(context);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
