/*
 * Connects AtMeActivity's annotated fields and back click to views in the inflated layout. The
 * constructor looks up the title text, the list and the refresh layout by id and stores them in
 * the activity's fields. It also forwards debounced clicks on the back view to the activity's
 * onClick. unbind undoes all of this.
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

public class AtMeActivity_ViewBinding implements Unbinder {

    public AtMeActivity target;
    public View clickView;

    @UiThread
    public AtMeActivity_ViewBinding(AtMeActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);

        // The back view is kept in a field so that unbind can remove its listener.
        clickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AtMeActivity target = this.target;
        // target is cleared before anything else, so a second unbind finds it null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        // Removing the listener drops the click path back into the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }

}
