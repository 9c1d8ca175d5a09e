/*
 * Finds the recycler view, refresh layout and add-friend text view of ConversationFragment in its
 * inflated layout, then clears them on unbind. The constructor must run first. Each lookup fails
 * if an id is missing or has the wrong view type.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class ConversationFragment_ViewBinding implements Unbinder {

    public ConversationFragment target;

    /**
     * conversation fragment view binding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
        // Keeps the target so that unbind can null the same three fields later.
        final ConversationFragment target2 = this.target = target;

        target2.mRecycleView = Utils.findRequiredViewAsType(source, R.id.comment_recycleView, "field 'mRecycleView'", RecyclerView.class);
        target2.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target2.tv_add_friend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final ConversationFragment target2 = this.target;
        if (target2 != null) {
            // Clearing the target makes a second unbind throw instead of silently nulling the
            // fields again.
            this.target = null;

            target2.mRecycleView = null;
            target2.mRefreshLayout = null;
            target2.tv_add_friend = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

}
