/*
 * Binds BlackListActivity's title text, recycler list and pull-to-refresh layout from an inflated
 * view, and routes taps on the back image to the activity's onClick. The constructor fills the
 * activity's fields and unbind clears them again, so unbind must follow construction and may run
 * only once.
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

public class BlackListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity so unbind can clear its fields; it becomes null on unbind, which is how a
     * second unbind is detected.
     */
    public BlackListActivity target;
    /**
     * Kept so unbind can detach the click listener from the back image.
     */
    public View viewBack;

    @UiThread
    public BlackListActivity_ViewBinding(final BlackListActivity blackListActivity, View view) {
        this.target = blackListActivity;
        blackListActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        blackListActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        blackListActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // findRequiredView throws if the layout has no image_back, so a wrong layout fails here
        // rather than on the first tap.
        View findRequiredView = Utils.findRequiredView(view, R.id.image_back, "method 'onClick'");
        this.viewBack = findRequiredView;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                blackListActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListActivity blackListActivity = this.target;
        if (blackListActivity == null) {
            // A second unbind reaches this point because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        blackListActivity.mTvTitle = null;
        blackListActivity.mRecyclerView = null;
        blackListActivity.mRefreshLayout = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
