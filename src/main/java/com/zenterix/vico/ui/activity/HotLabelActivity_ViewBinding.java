/*
 * Binds HotLabelActivity's seven view fields from the inflated root, failing at bind time if an id
 * is missing or a view has the wrong type. Three of them (tv_pass, tv_ok, iv_back) get debouncing
 * listeners that forward to the activity's onClick. Those three are kept here so unbind can detach
 * their listeners after nulling the fields; a second unbind throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotLabelActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the guard against clearing twice.
     */
    public HotLabelActivity target;
    /**
     * Held only so unbind can remove these click listeners.
     */
    public View viewPass;
    public View viewOk;
    public View viewBack;

    @UiThread
    public HotLabelActivity_ViewBinding(final HotLabelActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and onClick, so a missing id reports both bindings
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'onClick'");
        target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
        viewPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
        target.mTvOk = Utils.castView(view, R.id.tv_ok, "", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four views only receive field assignments and no listener; two are looked up by
        // raw numeric ids.
        target.mRvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'mRvSpecial'", RecyclerView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, 2131296737, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131296633, "field 'mViewPager'", ViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        // The listener captures the final target, so until unbind runs the view keeps the activity
        // reachable.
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
        HotLabelActivity target = this.target;
        // Unbinding twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPass = null;
        target.mTvOk = null;
        target.mRvSpecial = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mScrollView = null;
        target.iv_back = null;

        // Detaching the listeners drops the views' captured references to the activity.
        viewPass.setOnClickListener(null);
        viewPass = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
