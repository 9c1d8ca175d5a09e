/*
 * Connects the registration-completion screen's layout to its activity. The constructor looks up
 * each required view in source, checks it against the field's type and stores it on the target.
 * Eight clickable views also get a debounced listener that forwards every click to target.onClick,
 * and are kept in this object's fields so unbind can remove those listeners later. unbind may run
 * once after construction; it clears the target's sixteen view fields, detaches the listeners and
 * drops every held reference.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class CompleteRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public CompleteRegisterActivity target;

  /**
   * This field and the seven view fields below it are used only by unbind, to detach click
   * listeners; nothing else in this class reads them.
   */
  public View submitView;

  public View loginHeadView;

  public View updateView;

  public View finishView;

  public View manView;

  public View womanView;

  public View backView;

  public View clickView;

  /**
   * Must run on the UI thread after the activity's content view holding every referenced id is
   * set. A missing id or a view of the wrong class makes the Utils lookup throw, so no field is
   * left null.
   */
  @UiThread
  public CompleteRegisterActivity_ViewBinding(final CompleteRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Views that are both fields and click targets take two steps: the plain View is kept for
    // listener registration, while castView checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_head, "field 'mIvLoginHead' and method 'onClick'");
    target.mIvLoginHead = Utils.castView(view, R.id.iv_login_head, "field 'mIvLoginHead'", RoundedImageView.class);
    loginHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSelHead = Utils.findRequiredViewAsType(source, R.id.iv_sel_head, "field 'mIvSelHead'", ImageView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'mIvUpdate' and method 'onClick'");
    target.mIvUpdate = Utils.castView(view, R.id.iv_update, "field 'mIvUpdate'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLayoutPhone'", RelativeLayout.class);
    // The finish button's id comes from the uikit library's R class, not this app's, so that id
    // must be present in the layout the activity inflates.
    view = Utils.findRequiredView(source, com.netease.nim.uikit.R.id.tv_finish, "field 'mTvFinish' and method 'onClick'");
    target.mTvFinish = Utils.castView(view, com.netease.nim.uikit.R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_man, "field 'mLayoutMan' and method 'onClick'");
    target.mLayoutMan = Utils.castView(view, R.id.layout_man, "field 'mLayoutMan'", LinearLayout.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_woman, "field 'mLayoutWoman' and method 'onClick'");
    target.mLayoutWoman = Utils.castView(view, R.id.layout_woman, "field 'mLayoutWoman'", LinearLayout.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "", ImageView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "", TextView.class);
    target.mIvWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'mIvWoman'", ImageView.class);
    target.mTvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvBirthdayTips = Utils.findRequiredViewAsType(source, R.id.tv_birthday_tips, "field 'mTvBirthdayTips'", TextView.class);
    // Back and the next view are registered for clicks only and get no field on the activity, so
    // onClick must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is looked up by a literal numeric id instead of an R constant; like the others,
    // its clicks go to target.onClick.
    view = Utils.findRequiredView(source, 2131296874, "method 'onClick'");
    clickView = view;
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
    // The field is copied to a local and nulled first, so a second unbind fails with
    // IllegalStateException instead of touching the views again.
    CompleteRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubmit = null;
    target.mIvLoginHead = null;
    target.mIvSelHead = null;
    target.mEtNickName = null;
    target.mIvUpdate = null;
    target.mLayoutPhone = null;
    target.mTvFinish = null;
    target.mLayoutMan = null;
    target.mLayoutWoman = null;
    target.mIvMan = null;
    target.mTvMan = null;
    target.mIvWoman = null;
    target.mTvWoman = null;
    target.mTvBirthday = null;
    target.mTvBirthdayTips = null;

    // Detaching listeners releases the anonymous classes that capture the activity, so after
    // unbind the views no longer reference it.
    submitView.setOnClickListener(null);
    submitView = null;
    loginHeadView.setOnClickListener(null);
    loginHeadView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    backView.setOnClickListener(null);
    backView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
