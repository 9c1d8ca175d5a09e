/*
 * Binds the twelve widgets of InputTextView to its public fields and clears them again. The
 * constructor finds each view by id in source and casts it. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has another type, so the inflated layout must contain all twelve.
 * unbind sets every field to null and refuses a second call.
 */
package com.zenterix.vico.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.nim.uikit.R;

public class InputTextView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public InputTextView target;

  @UiThread
  public InputTextView_ViewBinding(InputTextView target, View source) {
    this.target = target;

    // Ids come from the same R class that InputTextView's annotations use, so both resolve the
    // same views.
    target.mIvMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "", ImageView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mTvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mTvSendMsg'", ImageView.class);
    target.mTvMic = Utils.findRequiredViewAsType(source, R.id.tv_mic, "", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_close_voice, "field 'mIvCheck'", ImageView.class);
    target.mIvAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "", ImageView.class);
    target.mLayoutDynamic = Utils.findRequiredViewAsType(source, R.id.layout_dynamic, "field 'mLayoutDynamic'", LinearLayout.class);
    target.layout_click = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'layout_click'", LinearLayout.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mLayoutPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'mLayoutPlay'", RelativeLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextView target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.mIvMic = null;
    target.mEtText = null;
    target.mTvSendMsg = null;
    target.mTvMic = null;
    target.mIvCheck = null;
    target.mIvAt = null;
    target.mLayoutDynamic = null;
    target.layout_click = null;
    target.mTvRecordTime = null;
    target.mIvClose = null;
    target.mLayoutPlay = null;
    target.animationView = null;
  }
}
