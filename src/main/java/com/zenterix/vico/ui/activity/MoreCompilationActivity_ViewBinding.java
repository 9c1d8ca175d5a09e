/*
 * Binds MoreCompilationActivity's back image, tab indicator and pager from its layout. Back-image
 * clicks are forwarded, debounced, to the activity's onClick(View), which finishes the activity.
 * unbind() nulls the three fields and removes the listener, and it throws if the bindings were
 * already cleared.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoreCompilationActivity_ViewBinding implements Unbinder {
  public MoreCompilationActivity target;

  public View viewIvLeft;

  @UiThread
  public MoreCompilationActivity_ViewBinding(final MoreCompilationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296797, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, 2131296797, "field 'mIvLeft'", ImageView.class);
    // Stored so unbind() can later remove the listener installed just below.
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both lookups throw IllegalStateException if the id is missing from source or the view has
    // another type.
    target.mIndicator = Utils.findRequiredViewAsType(source, 2131296737, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCompilationActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIndicator = null;
    target.mViewPager = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
