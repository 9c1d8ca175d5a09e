/*
 * Connects SearchResultFragment's fields to views of its inflated layout, and sends clicks on the
 * four "more" text views to the fragment's onClick. The constructor looks up each view by resource
 * id and assigns it to the fragment. For the four "more" views it also keeps its own reference, so
 * their click listeners can be removed later. unbind is called once after the views are gone: it
 * nulls the fragment's view fields and removes those listeners, and a second call throws.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared, which is how a
   * repeated unbind is detected.
   */
  public SearchResultFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment field mTvUserMore is
   * cleared separately.
   */
  public View viewUserMore;

  public View viewAlbumMore;

  public View viewTopicMore;

  public View viewDynamicMore;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field text in its message, when the id is
    // missing or the view has another type. A layout change therefore fails here rather than later
    // on a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'mTvUser'", TextView.class);
    target.mRecyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerViewUser, "field 'mRecyclerViewUser'", RecyclerView.class);
    // Fetched as a plain View first because the same view gets both the field and the click
    // listener; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tvUserMore, "field 'mTvUserMore' and method 'onClick'");
    target.mTvUserMore = Utils.castView(view, R.id.tvUserMore, "field 'mTvUserMore'", TextView.class);
    viewUserMore = view;
    // The debouncing listener drops a click that comes right after another one. All four "more"
    // views forward to the same target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tvAlbum, "field 'mTvAlbum'", TextView.class);
    target.mRecyclerViewAlbum = Utils.findRequiredViewAsType(source, R.id.recyclerViewAlbum, "field 'mRecyclerViewAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAlbumMore, "field 'mTvAlbumMore' and method 'onClick'");
    target.mTvAlbumMore = Utils.castView(view, R.id.tvAlbumMore, "field 'mTvAlbumMore'", TextView.class);
    viewAlbumMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'mTvTopic'", TextView.class);
    target.mRecyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopic, "field 'mRecyclerViewTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTopicMore, "field 'mTvTopicMore' and method 'onClick'");
    target.mTvTopicMore = Utils.castView(view, R.id.tvTopicMore, "field 'mTvTopicMore'", TextView.class);
    viewTopicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'mTvDynamic'", TextView.class);
    target.mRecyclerViewDynamic = Utils.findRequiredViewAsType(source, R.id.recyclerViewDynamic, "field 'mRecyclerViewDynamic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDynamicMore, "field 'mTvDynamicMore' and method 'onClick'");
    target.mTvDynamicMore = Utils.castView(view, R.id.tvDynamicMore, "field 'mTvDynamicMore'", TextView.class);
    viewDynamicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind call ends here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTvUser = null;
    target.mRecyclerViewUser = null;
    target.mTvUserMore = null;
    target.mTvAlbum = null;
    target.mRecyclerViewAlbum = null;
    target.mTvAlbumMore = null;
    target.mTvTopic = null;
    target.mRecyclerViewTopic = null;
    target.mTvTopicMore = null;
    target.mTvDynamic = null;
    target.mRecyclerViewDynamic = null;
    target.mTvDynamicMore = null;
    target.layout_no_data = null;

    // The listeners capture the fragment, so removing them drops the views' references back to it.
    viewUserMore.setOnClickListener(null);
    viewUserMore = null;
    viewAlbumMore.setOnClickListener(null);
    viewAlbumMore = null;
    viewTopicMore.setOnClickListener(null);
    viewTopicMore = null;
    viewDynamicMore.setOnClickListener(null);
    viewDynamicMore = null;
  }
}
