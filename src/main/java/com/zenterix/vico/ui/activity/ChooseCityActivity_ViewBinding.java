/*
 * Binds ChooseCityActivity's title, default labels, lists and save button, and sends clicks on the
 * default label, the save button and the back view to the activity's onClick. unbind clears those
 * fields and detaches the listeners.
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

public class ChooseCityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. unbind nulls it, which marks the bindings as cleared.
   */
  public ChooseCityActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  public View defaultView;

  public View saveView;

  public View backView;

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the layout lacks the view. DebouncingOnClickListener drops rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, 2131297729, "field 'mTvDefault' and method 'onClick'");
    target.mTvDefault = Utils.castView(view, 2131297729, "field 'mTvDefault'", TextView.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDefaultCity = Utils.findRequiredViewAsType(source, 2131297730, "field 'mTvDefaultCity'", TextView.class);
    target.mRvProvince = Utils.findRequiredViewAsType(source, 2131297412, "field 'mRvProvince'", RecyclerView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, 2131297408, "field 'mRvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131297859, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, 2131297859, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is bound for its click only and sets no field on the activity.
    view = Utils.findRequiredView(source, 2131296797, "method 'onClick'");
    backView = view;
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
    ChooseCityActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDefault = null;
    target.mTvDefaultCity = null;
    target.mRvProvince = null;
    target.mRvCity = null;
    target.mTvSave = null;

    // Listeners are detached so the views no longer reach the activity.
    defaultView.setOnClickListener(null);
    defaultView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
