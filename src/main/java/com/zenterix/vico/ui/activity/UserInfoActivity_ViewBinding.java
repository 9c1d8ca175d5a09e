/*
 * Binds the views of a UserInfoActivity layout to its fields and sends clicks on eight views to
 * the activity's single onClick method. The constructor looks up each view under source in a fixed
 * order and writes it into target. For each clickable view, it also keeps the view in one of this
 * class's fields. unbind nulls the target's view fields, detaches the eight listeners and drops
 * their references, and it may run only once after construction. Ids come from several R classes
 * as well as numeric constants, and every lookup is required, so binding fails on a layout that
 * lacks any of them.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.roundedimg.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already cleared and throws.
   */
  public UserInfoActivity target;

  /**
   * This and the seven view fields below exist so unbind can detach listeners. Five of them also
   * land on target, but back, share and report have no target field.
   */
  public View settingView;

  public View attentionView;

  public View chatView;

  public View fansView;

  public View attentionNumView;

  public View backView;

  public View shareView;

  public View reportView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // R here resolves through the imported class, while mTvTitle, mTvCollect and mTvShare name R
    // classes from other packages in full.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, 2131296841, "field 'iv_top'", ImageView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, 2131296842, "field 'iv_top_bg'", ImageView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, 2131296855, "field 'labelsView'", LabelsView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, 2131296737, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager'", ViewPager.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, 2131296824, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, 2131297798, "field 'mTvNickName'", TextView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, 2131296366, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297640, "field 'mToolbar'", Toolbar.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, 2131296974, "field 'rlUserInfo'", RelativeLayout.class);
    target.mTopRlTitle = Utils.findRequiredViewAsType(source, 2131297648, "field 'mTopRlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.zenterix.wimiftwebview.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_head_min = Utils.findRequiredViewAsType(source, 2131296788, "field 'iv_head_min'", RoundedImageView.class);
    // Clickable views are fetched as View, cast for the field and given a listener on the same
    // object, so the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, 2131296828, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, 2131296828, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    // The debounced listener turns a quick repeated tap into one onClick call. Every listener in
    // this constructor calls the same target.onClick, so the activity must branch on v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297743, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, 2131297743, "field 'mTvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297706, "field 'mTvChat' and method 'onClick'");
    target.mTvChat = Utils.castView(view, 2131297706, "field 'mTvChat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297754, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, 2131297754, "field 'mTvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views need no listener, so they go straight into target with a typed lookup.
    target.mTvVisitor = Utils.findRequiredViewAsType(source, 2131297894, "field 'mTvVisitor'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, 2131297851, "field 'mTvSign'", TextView.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, 2131297815, "field 'mTvPlay'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, 2131297776, "field 'mTvLike'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_share, "field 'mTvShare'", TextView.class);
    // The attention count is a separate view from mTvAttention, with its own field, listener and
    // unbind entry.
    view = Utils.findRequiredView(source, 2131297690, "field 'mTvAttentionNum' and method 'onClick'");
    target.mTvAttentionNum = Utils.castView(view, 2131297690, "field 'mTvAttentionNum'", TextView.class);
    attentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_more_label = Utils.findRequiredViewAsType(source, 2131296806, "field 'iv_more_label'", ImageView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, 2131297762, "field 'tv_get'", TextView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, 2131296959, "field 'layoutSex'", LinearLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, 2131296829, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, 2131297679, "field 'tv_age'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, 2131297808, "field 'tv_online'", TextView.class);
    // Back, share and report are bound only for clicks, so the fields set here are their sole
    // references, kept for unbind.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296918, "method 'onClick'");
    reportView = view;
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
    UserInfoActivity target = this.target;
    // Reached on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the layout's views be collected even while the activity object
    // is still referenced.
    target.layoutMain = null;
    target.iv_top = null;
    target.iv_top_bg = null;
    target.labelsView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mAppbar = null;
    target.mToolbar = null;
    target.rlUserInfo = null;
    target.mTopRlTitle = null;
    target.mTvTitle = null;
    target.iv_head_min = null;
    target.mIvSetting = null;
    target.mTvAttention = null;
    target.mTvChat = null;
    target.mTvFans = null;
    target.mTvVisitor = null;
    target.mTvSign = null;
    target.mTvPlay = null;
    target.mTvLike = null;
    target.mTvCollect = null;
    target.mTvShare = null;
    target.mTvAttentionNum = null;
    target.iv_more_label = null;
    target.tv_get = null;
    target.layoutSex = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_online = null;

    // Each listener captures target, so removing them stops these views from reaching the
    // activity. Nulling the fields then drops this binding's own hold on the views.
    settingView.setOnClickListener(null);
    settingView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    attentionNumView.setOnClickListener(null);
    attentionNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
