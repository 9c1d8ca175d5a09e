/*
 * Binds MoreCommentActivity's title, list, refresh layout, input view and two containers from its
 * layout, and wires three views' clicks to the activity's onClick(View). Ids come partly from
 * integer literals and partly from the R classes of other modules. unbind() reverses this once by
 * nulling the activity's fields and clearing the listeners; calling it again throws
 * IllegalStateException.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.view.InputTextView;
import com.netease.nim.uikit.R;

public class MoreCommentActivity_ViewBinding implements Unbinder {
  public MoreCommentActivity target;

  public View viewTvTitle;

  public View viewIvLayoutMain;

  public View viewOnClick;

  @UiThread
  public MoreCommentActivity_ViewBinding(final MoreCommentActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is fetched once with findRequiredView
    // and then type-checked by castView under the same id.
    view = Utils.findRequiredView(source, R.id.tv_title_num, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title_num, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // Debounced, so rapid repeated taps on the title reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class.
    target.mRecycleView = Utils.findRequiredViewAsType(source, 2131297349, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131297358, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, 2131296796, "field 'mIvLayoutMain' and method 'onClick'");
    target.mIvLayoutMain = Utils.castView(view, 2131296796, "field 'mIvLayoutMain'", RelativeLayout.class);
    viewIvLayoutMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutInput = Utils.findRequiredViewAsType(source, 2131296914, "field 'mLayoutInput'", InputTextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, com.gyf.immersionbar.R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    // The back view is only a click target; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewOnClick = view;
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
    MoreCommentActivity target = this.target;
    // this.target is cleared just below, so a second call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mIvLayoutMain = null;
    target.mLayoutInput = null;
    target.layout_main = null;

    // The three saved views lose their listeners, so the anonymous classes holding target are no
    // longer reachable from the views.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvLayoutMain.setOnClickListener(null);
    viewIvLayoutMain = null;
    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
