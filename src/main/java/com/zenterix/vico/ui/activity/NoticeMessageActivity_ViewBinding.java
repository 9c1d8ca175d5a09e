/*
 * Binds NoticeMessageActivity's title, list and refresh layout from the inflated tree and sends
 * taps on the back image to the activity's onClick. The back view is kept in its own field so
 * unbind can detach its listener. unbind clears the bound fields and throws if it is called a
 * second time.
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

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  public NoticeMessageActivity target;

  /**
   * The back view is not stored on the activity, so this field is the only reference unbind can
   * use to remove its listener.
   */
  public View backView;

  @UiThread
  public NoticeMessageActivity_ViewBinding(final NoticeMessageActivity target, View view) {
    this.target = target;

    View source;
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.r_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The lookup only finds the view for the click handler; no activity field receives it.
    source = Utils.findRequiredView(view, R.id.img_left, "method 'onClick'");
    backView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes a repeated unbind throw at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
