/*
 * Finds the recycler view and refresh layout of CommentListFragment in its inflated layout and
 * assigns them to the fragment, then clears them on unbind. Utils.findRequiredViewAsType fails if
 * an id is missing or has the wrong view type.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class CommentListFragment_ViewBinding implements Unbinder {

    public CommentListFragment target;

    /**
     * comment list fragment view binding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        CommentListFragment target = this.target;
        if (target != null) {
            // The target is cleared before the fields, so a second unbind call reaches the else
            // branch and throws.
            this.target = null;

            target.mRecycleView = null;
            target.mRefreshLayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
