/*
 * Connects SelectLabelActivity's fields and click handlers to the inflated layout. The constructor
 * looks up each required view in source, assigns it to the target's fields, and attaches debounced
 * listeners on pass and ok that both call target.onClick, which switches on view id. unbind clears
 * the fields and detaches the listeners through the views kept in passView and okView.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  public SelectLabelActivity target;

  public View passView;

  public View okView;

  @UiThread
  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    View view;
    // The pass view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'mTvPass' and method 'onClick'");
    target.mTvPass = Utils.castView(view, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view only needs a typed lookup, since it has no click handler.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPass = null;
    target.mTvOk = null;
    target.mRecycleView = null;

    // Listeners are removed so the views no longer reference the activity through the callbacks.
    passView.setOnClickListener(null);
    passView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
