/*
 * Butterknife view binding for SettingActivity. The constructor finds three TextViews and assigns
 * them to the activity's fields. It then finds nine clickable views and gives each a
 * DebouncingOnClickListener that forwards to target.onClick(v). It keeps references to the
 * clickable views so unbind() can detach their listeners. unbind() clears everything and may be
 * called only once. The IDs here must match the @BindView and @OnClick IDs declared in
 * SettingActivity.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). unbind() checks it first to detect a second call.
   */
  public SettingActivity target;

  /**
   * This field and the eight view fields after it are kept only so unbind() can remove the click
   * listeners.
   */
  public View viewBack;

  public View viewLogout;

  public View viewFeedback;

  public View viewBlackList;

  public View viewBandPhone;

  public View viewCancelAccount;

  public View viewUpdate;

  public View viewPrivacy;

  public View viewWeb;

  /**
   * Butterknife's findRequiredView and findRequiredViewAsType throw IllegalStateException when the
   * ID is missing from source. The quoted description names the field or method in that error.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable view before it is stored in its field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one has
    // been processed. Every listener here calls the same target.onClick(v), which dispatches on
    // the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black_list, "method 'onClick'");
    viewBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_band_phone, "method 'onClick'");
    viewBandPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancel_account, "method 'onClick'");
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the nine bindings. Each ID in the @OnClick list of SettingActivity has
    // exactly one block like this.
    view = Utils.findRequiredView(source, R.id.layout_web, "method 'onClick'");
    viewWeb = view;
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
    // The target is copied locally and the field nulled before any cleanup, so a repeated call
    // fails at the check instead of touching cleared views.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it does not keep the views alive after unbinding.
    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTvVersionInfo = null;

    // Each listener holds a reference to target, so it is removed before the view reference is
    // dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
    viewBandPhone.setOnClickListener(null);
    viewBandPhone = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewWeb.setOnClickListener(null);
    viewWeb = null;
  }
}
