/*
 * Binds AttentionMessageActivity's title, list and refresh views from the inflated layout, and
 * forwards debounced clicks on the left image to its onClick. The left image has no field in the
 * activity, so only its View is kept here for unbind to clear its listener. A second call to
 * unbind throws.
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

public class AttentionMessageActivity_ViewBinding implements Unbinder {
  public AttentionMessageActivity target;

  /**
   * The only handle to the left image, because the activity has no field for it.
   */
  public View ivLeftView;

  @UiThread
  public AttentionMessageActivity_ViewBinding(final AttentionMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297350, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131297538, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The description names only the method, so a missing view is reported as a failure to bind
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    AttentionMessageActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
