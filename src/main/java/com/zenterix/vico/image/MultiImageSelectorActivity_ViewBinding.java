/*
 * Connects a MultiImageSelectorActivity's back and confirm views to its onClick through debounced
 * listeners. unbind removes both listeners once. No activity fields are assigned, so unbind only
 * detaches the listeners and drops the view references.
 */
package com.zenterix.vico.image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class MultiImageSelectorActivity_ViewBinding implements Unbinder {
    public MultiImageSelectorActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners, because the
     * activity has no fields for them.
     */
    public View backView;
    public View confirmView;

    @UiThread
    public MultiImageSelectorActivity_ViewBinding(final MultiImageSelectorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if back_rl or confirmBt is absent from source.
        view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBt, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiImageSelectorActivity target = this.target;
        // Nulling target first makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
