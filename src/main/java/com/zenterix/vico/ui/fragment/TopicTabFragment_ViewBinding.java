/*
 * Assigns the fragment's RecyclerView from an inflated view and nulls it on unbind.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class TopicTabFragment_ViewBinding implements Unbinder {
  public TopicTabFragment target;

  @UiThread
  public TopicTabFragment_ViewBinding(TopicTabFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTabFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
