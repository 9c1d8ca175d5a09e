/*
 * Binds LabelDetailDialog's background, close icon and tag list fields to its layout and forwards
 * close taps to onClick through a debouncing listener. Missing ids make the lookups throw with the
 * field named. unbind() works once: it clears the three fields and the close listener, and throws
 * if called again.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class LabelDetailDialog_ViewBinding implements Unbinder {
  public LabelDetailDialog target;

  public View closeView;

  @UiThread
  public LabelDetailDialog_ViewBinding(LabelDetailDialog target, View source) {
    this.target = target;

    target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackGround'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // Kept so unbind() can remove the close listener after the dialog's field is nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The list is bound here, and LabelDetailDialog's constructor configures it only after binding
    // returns.
    target.mRvSpecial = Utils.findRequiredViewAsType(source, R.id.rv_special, "field 'mRvSpecial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackGround = null;
    target.mIvClose = null;
    target.mRvSpecial = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
