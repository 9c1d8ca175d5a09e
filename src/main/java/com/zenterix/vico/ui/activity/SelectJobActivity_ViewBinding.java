/*
 * Connects SelectJobActivity's fields and click handlers to the inflated layout. The constructor
 * looks up each required view in source, assigns it to the target's fields, and attaches debounced
 * listeners on save and back that both call target.onClick, which tells the two apart by view id.
 * unbind reverses this, using the views kept in saveView and backView.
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

public class SelectJobActivity_ViewBinding implements Unbinder {
  public SelectJobActivity target;

  public View backView;

  public View saveView;

  @UiThread
  public SelectJobActivity_ViewBinding(final SelectJobActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtTitle'", TextView.class);
    // The save view is both a bound field and a click target, so it is found once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back view has no field, so it is kept only in backView for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectJobActivity target = this.target;
    // A second unbind throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTvSave = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // callbacks.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
