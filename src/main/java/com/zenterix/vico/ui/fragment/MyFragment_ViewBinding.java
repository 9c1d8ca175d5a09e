/*
 * Connects a fragment to the views in its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It gives the clickable
 * views a debouncing listener that forwards to the fragment's onClick. It also keeps its own
 * reference to every clickable view, so that unbind can later detach those listeners and null the
 * fragment's fields. Construction happens on the UI thread after inflation, and unbind may succeed
 * only once per binding.
 */
package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.CustomTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to reject a second call.
   */
  public MyFragment target;

  /**
   * This and the following View fields hold each view that received a click listener, including
   * views with no field on the fragment, so unbind can remove the listeners; nothing else here
   * reads them.
   */
  public View ivHeadView;

  public View layoutMainView;

  public View tvFansView;

  public View tvAttentionView;

  public View layoutSetFreeView;

  public View layoutMoneyView;

  public View layoutUserInfoView;

  public View layoutGiftView;

  public View llSettingsView;

  public View layoutVisitorView;

  public View layoutCallView;

  public View layoutVideoView;

  public View flFollowView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so an id absent from it
   * stops binding with an exception whose message is built from the description string.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as plain Views and then cast,
    // so the field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    ivHeadView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, then
    // passes the clicked view to the fragment's shared onClick, which gets no other hint of which
    // view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so unbind only has to
    // null their fields.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", CustomTextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    layoutMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", LinearLayout.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
    // This view and several below are looked up by a numeric id written inline instead of an R
    // constant; the lookup itself works the same way.
    view = Utils.findRequiredView(source, 2131297754, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, 2131297754, "field 'mTvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297690, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, 2131297690, "field 'mTvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'mTvAttentionNum'", TextView.class);
    target.mTvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.iv_more_label = Utils.findRequiredViewAsType(source, R.id.iv_more_label, "field 'iv_more_label'", ImageView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.tvFreeGet = Utils.findRequiredViewAsType(source, R.id.tv_free_get, "field 'tvFreeGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_set_free, "field 'layoutSetFree' and method 'onClick'");
    target.layoutSetFree = Utils.castView(view, R.id.layout_set_free, "field 'layoutSetFree'", RelativeLayout.class);
    layoutSetFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on each view is bound only for its click and nothing is stored on the fragment, so
    // the kept View field is the only reference the binding holds for unbind.
    view = Utils.findRequiredView(source, 2131296927, "method 'onClick'");
    layoutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297743, "method 'onClick'");
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296810, "method 'onClick'");
    layoutGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296958, "method 'onClick'");
    llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296977, "method 'onClick'");
    layoutVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296903, "method 'onClick'");
    layoutCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296926, "method 'onClick'");
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296918, "method 'onClick'");
    flFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the stored target before anything else, so a second call fails fast with
   * IllegalStateException instead of touching the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after its layout is gone;
    // code that reads these fields afterwards must expect null.
    target.mIvHead = null;
    target.mTvDay = null;
    target.mTvNickName = null;
    target.layoutMain = null;
    target.iv_top = null;
    target.iv_top_bg = null;
    target.rlUserInfo = null;
    target.labelsView = null;
    target.mTvFans = null;
    target.mTvAttention = null;
    target.mTvSign = null;
    target.mTvPlay = null;
    target.mTvLike = null;
    target.mTvCollect = null;
    target.mTvShare = null;
    target.mTvAttentionNum = null;
    target.mTvVisitorNum = null;
    target.tv_get = null;
    target.iv_more_label = null;
    target.layoutSex = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tvPayMoney = null;
    target.tvGetMoney = null;
    target.tvFreeGet = null;
    target.layoutSetFree = null;

    // Removing each listener breaks the link from the view back to the fragment through its
    // anonymous listener, and the view reference is dropped right after.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    layoutSetFreeView.setOnClickListener(null);
    layoutSetFreeView = null;
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
    layoutGiftView.setOnClickListener(null);
    layoutGiftView = null;
    llSettingsView.setOnClickListener(null);
    llSettingsView = null;
    layoutVisitorView.setOnClickListener(null);
    layoutVisitorView = null;
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    flFollowView.setOnClickListener(null);
    flFollowView = null;
  }
}
