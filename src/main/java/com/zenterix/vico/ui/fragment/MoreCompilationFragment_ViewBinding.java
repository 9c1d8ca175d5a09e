/*
 * Looks up the recycler view and swipe-refresh layout of a MoreCompilationFragment by id in the
 * given root view and stores them in its fields. unbind clears those fields and the target
 * reference again.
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

public class MoreCompilationFragment_ViewBinding implements Unbinder {
  public MoreCompilationFragment target;

  @UiThread
  public MoreCompilationFragment_ViewBinding(MoreCompilationFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCompilationFragment target = this.target;
    // A second unbind call finds target already cleared and throws, so each binding instance can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
  }
}
