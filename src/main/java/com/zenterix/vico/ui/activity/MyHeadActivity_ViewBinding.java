/*
 * Binds a MyHeadActivity's view fields from an inflated view tree and sends taps on its two image
 * buttons to the activity's onClick. The constructor fills the target's fields and keeps the two
 * clicked views in its own fields. unbind later uses those fields to remove the click listeners
 * and clears every field it set. unbind works once; a second call throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

import uk.co.senab.photoview.PhotoView;

public class MyHeadActivity_ViewBinding implements Unbinder {
  public MyHeadActivity target;

  public View imgLeft;

  public View ivSelect;

  @UiThread
  public MyHeadActivity_ViewBinding(final MyHeadActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'mPhotoView'", PhotoView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type under the
    // same id. The untyped view is kept in imgLeft so unbind can detach its listener.
    view = Utils.findRequiredView(source, 2131296765, "field 'mImgLeft' and method 'onClick'");
    target.mImgLeft = Utils.castView(view, 2131296765, "field 'mImgLeft'", ImageView.class);
    imgLeft = view;
    // The debouncing listener drops repeat taps that arrive while one click is still being
    // handled, so the activity's onClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onClick'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above instead of
    // touching fields that are already cleared.
    this.target = null;

    target.mPhotoView = null;
    target.mImgLeft = null;
    target.mTvTitle = null;
    target.mIvSelect = null;
    target.mLayoutTop = null;
    target.mRootView = null;

    // Removing the listeners ends the views' hold on the anonymous listeners, which capture the
    // activity.
    imgLeft.setOnClickListener(null);
    imgLeft = null;
    ivSelect.setOnClickListener(null);
    ivSelect = null;

  }
}
