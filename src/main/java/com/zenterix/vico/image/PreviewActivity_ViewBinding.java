/*
 * Connects PreviewActivity's annotated fields and click handler to views found under the given
 * root view, and undoes that in unbind. The constructor fills viewPager and commitBt and routes
 * clicks on both the commit button and btnLeft to target.onClick, which tells them apart by view
 * id. unbind nulls the target first, so a second call throws, then clears the fields and detaches
 * both listeners.
 */
package com.zenterix.vico.image;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  public PreviewActivity target;

  public View commitView;

  public View btnLeftView;

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_preview_home, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding, so the error text names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_image_commit, "field 'commitBt' and method 'onClick'");
    target.commitBt = Utils.castView(view, R.id.bt_image_commit, "field 'commitBt'", Button.class);
    commitView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not post the
    // event or set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLeft has no field in the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'onClick'");
    btnLeftView = view;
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
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.commitBt = null;

    // Removing the listeners drops their references to the activity held by the views.
    commitView.setOnClickListener(null);
    commitView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
