/*
 * Connects a ShareActivity to the views of its layout. The constructor looks up every required
 * view by id and stores it in a field of the activity. Taps on the five share buttons and the back
 * view go through debounced listeners to the activity's single onClick. The clickable views are
 * also kept in this object's own fields so that unbind can still reach them to detach their
 * listeners. The constructor must run before the activity reads any bound field, and unbind may
 * run only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.CustomTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public ShareActivity target;

  /**
   * The clickable views are held here as well as on the activity, so unbind can clear their
   * listeners after it has nulled the activity's fields.
   */
  public View viewWeChat;

  public View viewPyq;

  public View viewQq;

  public View viewSin;

  public View viewDownload;

  public View viewBack;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error carrying the quoted description if the id is missing from source
    // or the view has another type, so a layout that lacks any of these ids cannot be bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", RoundedImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mLayoutAttention = Utils.findRequiredViewAsType(source, R.id.layout_attention, "field 'mLayoutAttention'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", CustomTextView.class);
    target.mLayoutJoin = Utils.findRequiredViewAsType(source, R.id.layout_join, "field 'mLayoutJoin'", LinearLayout.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", RoundedImageView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvAppIcon'", RoundedImageView.class);
    // Views that are both a field and a click target are first found as plain views and then cast.
    // This lets the same reference be stored for unbinding and be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWeChat' and method 'onClick'");
    target.mTvWeChat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWeChat'", TextView.class);
    viewWeChat = view;
    // The debouncing listener ignores a tap that follows a handled one too closely, so a quick
    // double tap does not run onClick twice. Every share button forwards to the same
    // target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pyq, "field 'mTvPyq' and method 'onClick'");
    target.mTvPyq = Utils.castView(view, R.id.tv_pyq, "field 'mTvPyq'", TextView.class);
    viewPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onClick'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sin, "field 'mTvSin' and method 'onClick'");
    target.mTvSin = Utils.castView(view, R.id.tv_sin, "field 'mTvSin'", TextView.class);
    viewSin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onClick'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layout_pic'", RelativeLayout.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The back view is bound only for clicks. It has no field on the activity, so viewBack is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    // target is read and cleared before any work is done, so the null check makes a second unbind
    // throw instead of touching the views again.
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any code that reads the activity's view fields sees null.
    target.mTvTitle = null;
    target.mIvBg = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvAttention = null;
    target.mTvFans = null;
    target.mLayoutAttention = null;
    target.mTvTips = null;
    target.mTvAdd = null;
    target.mTvDay = null;
    target.mLayoutJoin = null;
    target.mIvQrCode = null;
    target.mIvAppIcon = null;
    target.mTvWeChat = null;
    target.mTvPyq = null;
    target.mTvQq = null;
    target.mTvSin = null;
    target.mTvDownload = null;
    target.layout_pic = null;
    target.tv_app_name = null;
    target.tv_tip = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewPyq.setOnClickListener(null);
    viewPyq = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewSin.setOnClickListener(null);
    viewSin = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
