/*
 * Connects CompilationTipDialog's annotated fields to the views in its layout and sends close-icon
 * taps to its onClick. Each required lookup throws, naming the field, if the id is missing. The
 * text content view is looked up with an id from another package's R class. unbind() may run once:
 * it clears all five view fields and removes the close listener.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class CompilationTipDialog_ViewBinding implements Unbinder {
  public CompilationTipDialog target;

  public View closeView;

  @UiThread
  public CompilationTipDialog_ViewBinding(CompilationTipDialog target, View source) {
    this.target = target;

    target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackGround'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // closeView keeps the close icon so unbind() can remove its listener after the dialog's field
    // is cleared.
    closeView = view;
    // The debouncing listener collapses quick repeated taps on the close icon before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompilationTipDialog target = this.target;
    // Fails on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackGround = null;
    target.mIvClose = null;
    target.mIvHead = null;
    target.mTvTitle = null;
    target.tvContent = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
