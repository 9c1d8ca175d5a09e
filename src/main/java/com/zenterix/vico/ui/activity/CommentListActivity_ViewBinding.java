/*
 * Binds the comment list screen's views into a CommentListActivity instance and sends two clicks
 * to its onClick method. The constructor fills the target's fields from the inflated layout.
 * unbind later clears those fields and the listeners, so it must run after construction and only
 * once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.view.InputTextView;
import com.zenterix.wimiftwebview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the target only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class CommentListActivity_ViewBinding implements Unbinder {
    public CommentListActivity target;

    /**
     * Kept so that unbind can remove the click listener from the iv_layout_main view.
     */
    public View layoutMainView;
    public View backView;

    /**
     * Each required lookup fails if its id is absent from the source view, so the layout must
     * contain all seven ids.
     */
    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tl_comment, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_comment, "field 'mViewPager'", ViewPager.class);
        // This id comes from another library's R class, not from the app's R used by the other
        // lookups.
        target.layout_main = Utils.findRequiredViewAsType(source, com.gyf.immersionbar.R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
        target.layout_input = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layout_input'", InputTextView.class);
        // One view serves as both a typed field and a click source, so it is looked up once and
        // then cast, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_layout_main, "field 'iv_layout_main' and method 'onClick'");
        target.iv_layout_main = Utils.castView(view, R.id.iv_layout_main, "field 'iv_layout_main'", RelativeLayout.class);
        layoutMainView = view;
        // The debouncing listener drops rapid repeat clicks, and target.onClick must tell the two
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        // Because target is nulled just below, a second unbind reaches this check and throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.layout_main = null;
        target.layout_input = null;
        target.iv_layout_main = null;

        // Clearing the listeners stops them from holding the activity through the anonymous
        // classes after unbind.
        layoutMainView.setOnClickListener(null);
        layoutMainView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
