/*
 * Binds LoginActivity's views and clicks. The constructor looks up each view by id in source,
 * stores it in the activity's field, and routes clicks on delete, next, agreement and close to
 * LoginActivity.onClick. The clickable views are kept here so that unbind can detach their
 * listeners before clearing both the activity fields and these references.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public LoginActivity target;

  public View agreeTypeView;

  public View nextView;

  public View deleteView;

  public View closeView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing or has the
    // wrong type, so the layout must contain every view bound here.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_type, "field 'mAgreeType' and method 'onClick'");
    target.mAgreeType = Utils.castView(view, R.id.agree_type, "field 'mAgreeType'", ImageView.class);
    agreeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvUserPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    // Close has no field; it is bound only for its click and kept in closeView so it can be
    // unbound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mIvDelete = null;
    target.mTvNext = null;
    target.mAgreeType = null;
    target.mTvUserPolicy = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    agreeTypeView.setOnClickListener(null);
    agreeTypeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
