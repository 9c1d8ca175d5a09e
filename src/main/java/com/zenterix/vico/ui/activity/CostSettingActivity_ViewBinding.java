/*
 * Connects CostSettingActivity's layout to the activity. The constructor stores the title and gold
 * text views on the target and puts debounced click listeners on the back and confirm views that
 * forward to target.onClick. unbind undoes all of this and may run only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class CostSettingActivity_ViewBinding implements Unbinder {
    public CostSettingActivity target;

    /**
     * Kept only so unbind can remove their listeners; the activity has no fields for these two
     * views.
     */
    public View backView;
    public View confirmView;

    /**
     * Utils lookups throw if an id is missing or has the wrong view class, so after construction
     * both target fields are non-null.
     */
    @UiThread
    public CostSettingActivity_ViewBinding(final CostSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CostSettingActivity target = this.target;
        // The target is nulled before anything is cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvGold = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
