/*
 * Connects BindPhoneActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires the back button and the four binding rows to the
 * activity's onClick through debouncing listeners. The five clickable views are kept in fields so
 * unbind can remove their listeners before it clears every view field on the activity. unbind may
 * run only once, after construction.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  public BindPhoneActivity target;

  public View viewBack;

  public View viewBindPhone;

  public View viewBindQq;

  public View viewBindWeChat;

  public View viewBindSina;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing from the layout or is not of the requested type,
    // so layout ids must match these fields.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvPhone'", TextView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.image_bind_phone, "field 'mIvPhone'", ImageView.class);
    target.mIvQq = Utils.findRequiredViewAsType(source, R.id.image_bind_qq, "", ImageView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "", TextView.class);
    target.mIvWeChat = Utils.findRequiredViewAsType(source, R.id.image_bind_weChat, "field 'mIvWeChat'", ImageView.class);
    target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_bind_weChat, "field 'mTvWeChat'", TextView.class);
    target.mIvSina = Utils.findRequiredViewAsType(source, R.id.image_bind_sina, "field 'mIvSina'", ImageView.class);
    target.mTvSina = Utils.findRequiredViewAsType(source, R.id.tv_bind_sina, "field 'mTvSina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    viewBack = view;
    // All five listeners forward to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_qq, "method 'onClick'");
    viewBindQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_weChat, "method 'onClick'");
    viewBindWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_sina, "method 'onClick'");
    viewBindSina = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of running against a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mIvPhone = null;
    target.mIvQq = null;
    target.mTvQq = null;
    target.mIvWeChat = null;
    target.mTvWeChat = null;
    target.mIvSina = null;
    target.mTvSina = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBindQq.setOnClickListener(null);
    viewBindQq = null;
    viewBindWeChat.setOnClickListener(null);
    viewBindWeChat = null;
    viewBindSina.setOnClickListener(null);
    viewBindSina = null;
  }
}
