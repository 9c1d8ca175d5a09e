/*
 * Connects the dialog's layout to NewCompilationDialog. The constructor looks up each view in
 * source and assigns the typed ones to the target's fields. Clicks on the face, finish, cancel and
 * toggle views are routed to target.onClick through debouncing listeners. Those four views are
 * also kept in fields so that unbind can detach their listeners and clear every reference, after
 * which this binding cannot be used again.
 */
package com.zenterix.vico.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class NewCompilationDialog_ViewBinding implements Unbinder {
  public NewCompilationDialog target;

  public View faceView;

  public View finishView;

  public View cancelView;

  public View checkToggleView;

  @UiThread
  public NewCompilationDialog_ViewBinding(final NewCompilationDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the description string in its message, if the id is
    // missing or the view has the wrong type, so a layout lacking one of these views fails at
    // construction instead of leaving a null field.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'mEtTips'", EditText.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", RoundedImageView.class);
    faceView = view;
    // DebouncingOnClickListener drops a click that follows another too closely; onClick then
    // applies its own ClickThrottle check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, com.netease.nim.uikit.R.id.tv_finish, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, com.netease.nim.uikit.R.id.tv_finish, "field 'mTvOk'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297024, "method 'onClick'");
    checkToggleView = view;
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
    NewCompilationDialog target = this.target;
    // A second call throws, because the first call nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtTips = null;
    target.mIvCheck = null;
    target.mIvFace = null;
    target.tv_title = null;
    target.mTvOk = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog once it is unbound.
    faceView.setOnClickListener(null);
    faceView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    checkToggleView.setOnClickListener(null);
    checkToggleView = null;
  }
}
