/*
 * Binds FindFragment's indicator, pager and badge text view from the inflated view, and attaches
 * click listeners to the publish and search views that forward to the fragment's onClick. unbind
 * clears the fields and detaches both listeners.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding implements Unbinder {
  public FindFragment target;

  /**
   * The publish and search views are kept so unbind can remove their click listeners.
   */
  public View publishView;

  public View searchView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Publishing, "method 'onClick'");
    publishView = view;
    // Butter Knife's debouncing listener drops repeated clicks arriving in quick succession. The
    // fragment's own 800 ms throttle still applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Search, "method 'onClick'");
    searchView = view;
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
    FindFragment target = this.target;
    // Fails on a second call, because target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.tv_red_num = null;

    publishView.setOnClickListener(null);
    publishView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
