/*
 * A ConstraintLayout subclass that adds no fields or behavior of its own; its constructors only
 * forward to ConstraintLayout, which does all layout.
 */
package com.zenterix.component.StateControl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 网络请求失败状态布局
 * 
 */
public class ErrorView extends ConstraintLayout {

    protected ErrorView() {
        super(null);
    }

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
