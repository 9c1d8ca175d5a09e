/*
 * Connects RecordVoiceActivity's fields to views in an inflated layout and sends clicks on five
 * views to its single onClick. The constructor finds, casts and assigns each view and keeps the
 * clickable ones in its own fields. unbind clears the activity's fields and those listeners, and
 * it may run only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.mp3Record.AudioWaveView;
import com.zenterix.wimiftwebview.R;

public class RecordVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, so a second unbind throws.
   */
  public RecordVoiceActivity target;

  public View tvFinishView;

  public View layoutStartRecordView;

  public View ivPlayView;

  public View mTvSubmitView;

  /**
   * iv_back has no activity field, so this is the only reference through which unbind can detach
   * its listener.
   */
  public View backButtonView;

  @UiThread
  public RecordVoiceActivity_ViewBinding(final RecordVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. A changed layout therefore fails here instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_record_btn = Utils.findRequiredViewAsType(source, R.id.iv_record_btn, "field 'iv_record_btn'", ImageView.class);
    target.iv_record_ing = Utils.findRequiredViewAsType(source, R.id.iv_record_ing, "field 'iv_record_ing'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_finish is looked up with the NIM UI kit's R id, and findRequiredView throws if this
    // layout holds no view with that id.
    view = Utils.findRequiredView(source, com.netease.nim.uikit.R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, com.netease.nim.uikit.R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    // Each listener forwards to the one onClick, which tells the views apart by id.
    // DebouncingOnClickListener also ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_record, "field 'layout_start_record' and method 'onClick'");
    target.layout_start_record = Utils.castView(view, R.id.layout_start_record, "field 'layout_start_record'", RelativeLayout.class);
    layoutStartRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // audioWave is bound without a click listener, so unbind only clears its field.
    target.audioWave = Utils.findRequiredViewAsType(source, R.id.audio_wave, "field 'audioWave'", AudioWaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButtonView = view;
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
    // Copying target to a local and nulling the field first makes a repeat call see null and
    // throw.
    RecordVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.iv_record_btn = null;
    target.iv_record_ing = null;
    target.tv_time = null;
    target.tv_finish = null;
    target.layout_start_record = null;
    target.iv_play = null;
    target.mTvSubmit = null;
    target.audioWave = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable after unbinding.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    layoutStartRecordView.setOnClickListener(null);
    layoutStartRecordView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
