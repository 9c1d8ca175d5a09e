/*
 * Connects CollectCompilationDialog's annotated fields and click handler to views found under a
 * source view, and undoes that in unbind. The constructor looks up each id and assigns the typed
 * view to the target's field. For the cancel, create and finish views, it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls those fields and removes
 * the listeners, and it may run only once.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class CollectCompilationDialog_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public CollectCompilationDialog target;

  /**
   * The three clickable views are kept so unbind can remove the listeners installed on them.
   */
  public View cancelView;
  public View createView;
  public View finishView;

  @UiThread
  public CollectCompilationDialog_ViewBinding(final CollectCompilationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain all five
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops repeat clicks fired in quick succession, before the throttle
    // check inside onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mTvCreate' and method 'onClick'");
    target.mTvCreate = Utils.castView(view, R.id.tv_create, "field 'mTvCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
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
    CollectCompilationDialog target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvCreate = null;
    target.mRecycleView = null;
    target.mTvFinish = null;

    // Removing the listeners stops these views from calling back into the dialog after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    createView.setOnClickListener(null);
    createView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
