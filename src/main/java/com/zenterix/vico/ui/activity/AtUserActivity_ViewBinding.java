/*
 * Binds AtUserActivity's indicator, pager, list, input, refresh and title views from the inflated
 * layout into the activity's fields, and sends taps on the cancel view to the activity's onClick.
 * Each lookup is required, so a missing id or a wrong view type throws while the constructor runs.
 * unbind reverses both steps and may be called only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AtUserActivity_ViewBinding implements Unbinder {
  public AtUserActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view, because the activity holds
   * no field for it.
   */
  public View cancelView;

  @UiThread
  public AtUserActivity_ViewBinding(final AtUserActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The cancel id comes from a different R class than the other ids. The description string is
    // only used in the error raised when the view is absent.
    view = Utils.findRequiredView(source, com.zenterix.wimiftwebview.R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores a repeat tap that arrives while the previous click is still
    // being handled, so a quick double tap reaches onClick once.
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
    AtUserActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mRecycleView = null;
    target.et_content = null;
    target.mRefreshLayout = null;
    target.rl_title = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
