/*
 * Binds SearchFriendActivity's views to its fields and routes clicks from the search, clear and
 * back views to its onClick through debouncing click listeners. The constructor needs the inflated
 * layout, because every lookup is required and fails if its view is missing. unbind clears the
 * fields and listeners once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  public SearchFriendActivity target;
  /**
   * Views that hold click listeners, kept so that unbind can detach them.
   */
  public View searchView;
  public View clearView;
  public View backView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View view) {
    this.target = target;
    target.mEtContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    View tvSearchView = Utils.findRequiredView(view, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(tvSearchView, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = tvSearchView;
    tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View ivClearView = Utils.findRequiredView(view, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(ivClearView, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = ivClearView;
    ivClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has no field in the activity and is bound only for its click handler.
    View ivBackView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    backView = ivBackView;
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvSearch = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mIvClear = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
