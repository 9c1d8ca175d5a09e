/*
 * Binds the draft box activity's title text, recycler view and swipe-refresh layout to its fields
 * from a view hierarchy where each of them must exist. Taps on the back icon go to the activity's
 * onClick. unbind undoes this once, and a second call throws.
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

public class DraftBoxActivity_ViewBinding implements Unbinder {
  public DraftBoxActivity target;

  public View backView;

  @UiThread
  public DraftBoxActivity_ViewBinding(DraftBoxActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept in a field so unbind can remove the listener, which holds the activity through the
    // captured constructor parameter.
    View backView = view;
    this.backView = backView;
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
    DraftBoxActivity activity = target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields a
    // second time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.mTvTitle = null;
    activity.mRecyclerView = null;
    activity.mSwipeRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
