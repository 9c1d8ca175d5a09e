package com.zenterix.component.StateControl;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 无网状态状态布局
 *
 */
public class NoNetworkView extends ConstraintLayout {

    protected NoNetworkView() {
        super(null);
    }
}
