/*
 * Binds the compilation detail screen's views into a CompilationDetailActivity and sends clicks on
 * its back and settings views to the activity's onClick. The constructor must run on the UI thread
 * with the inflated layout as source. unbind reverses every assignment and listener and can run
 * only once per binding.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

/**
 * Between construction and unbind, target refers to the activity; after unbind it is null.
 */
public class CompilationDetailActivity_ViewBinding implements Unbinder {
    public CompilationDetailActivity target;

    /**
     * The two clickable views are kept here only so that unbind can detach their listeners.
     */
    public View backView;
    public View settingView;

    @UiThread
    public CompilationDetailActivity_ViewBinding(final CompilationDetailActivity target, View source) {
        this.target = target;

        View view;
        // This lookup uses a raw numeric id rather than an R constant, and it still fails if the
        // layout lacks that view.
        view = Utils.findRequiredView(source, 2131296765, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, 2131296765, "field 'mIvBack'", ImageView.class);
        backView = view;
        // Both listeners call the same target.onClick, which must branch on the clicked view's id;
        // debouncing drops quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The settings image is a typed field and a click source, so it is found once, then cast
        // and wired.
        view = Utils.findRequiredView(source, R.id.iv_unpack_setting, "field 'mIvSetting' and method 'onClick'");
        target.mIvSetting = Utils.castView(view, R.id.iv_unpack_setting, "field 'mIvSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.top_rl_title = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_rl_title'", LinearLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recy_unpack_detail, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_unpack_detail, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompilationDetailActivity target = this.target;
        // The target is read into a local and then nulled, so a second unbind call throws here
        // instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvSetting = null;
        target.top_rl_title = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops their references to the activity, and the view fields are
        // then released.
        backView.setOnClickListener(null);
        backView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
