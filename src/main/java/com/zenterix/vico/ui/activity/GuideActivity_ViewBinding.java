/*
 * Connects GuideActivity's four view fields to the views found by id in source, and sends clicks
 * on skip and mButton to target.onClick through debouncing listeners. The constructor binds;
 * unbind clears the fields and detaches the listeners, and it can run only once, because a second
 * call throws IllegalStateException.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  /**
   * Kept so unbind can still remove the listener after target.skip has been nulled.
   */
  public View skipView;

  public View buttonView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, so binding
    // fails at once instead of leaving null fields.
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager'", ViewPager.class);
    target.mViewGroup = Utils.findRequiredViewAsType(source, 2131296738, "field 'mViewGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131297489, "field 'skip' and method 'onClick'");
    target.skip = Utils.castView(view, 2131297489, "field 'skip'", LinearLayout.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297968, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, 2131297968, "field 'mButton'", TextView.class);
    buttonView = view;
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
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.mViewPager = null;
    target.mViewGroup = null;
    target.skip = null;
    target.mButton = null;

    skipView.setOnClickListener(null);
    skipView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
