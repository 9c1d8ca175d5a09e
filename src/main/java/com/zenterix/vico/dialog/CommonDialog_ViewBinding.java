/*
 * Wires CommonDialog's annotated fields to the views in its inflated layout and forwards OK and
 * cancel taps to its onClick. ButterKnife.bind constructs this class for a CommonDialog, so each
 * lookup throws an exception naming the field when the layout lacks the id. unbind() reverses the
 * wiring exactly once: it nulls the dialog's view fields, detaches both click listeners and
 * refuses a second call.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class CommonDialog_ViewBinding implements Unbinder {
  public CommonDialog target;

  public View cancelView;

  public View okView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    View view;
    // The cancel view is kept in cancelView so unbind() can still detach its listener after the
    // dialog's field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops further taps until the first has been handled, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind() throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mTvCancel = null;
    target.mTvOk = null;
    target.mViewLine = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
