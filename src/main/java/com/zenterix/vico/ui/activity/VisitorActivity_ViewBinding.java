/*
 * Butter Knife binder for VisitorActivity. The constructor assigns the title, list and refresh
 * views to the activity's fields and routes back-button clicks through a debouncing listener to
 * onClick. unbind clears those fields and detaches the listener.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class VisitorActivity_ViewBinding implements Unbinder {
    public VisitorActivity target;

    /**
     * Kept only so unbind can remove the back-button listener.
     */
    public View view2131296797;

    @UiThread
    public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the described field when the id is missing from
        // the layout.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296797 = view;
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
        VisitorActivity target = this.target;
        // Calling unbind twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        view2131296797.setOnClickListener(null);
        view2131296797 = null;
    }
}
