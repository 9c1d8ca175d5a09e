package com.zenterix.component.StateControl;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 网络请求失败状态布局
 * 
 */
public class ErrorView extends ConstraintLayout {

    protected ErrorView() {
        super(null);
    }
}
