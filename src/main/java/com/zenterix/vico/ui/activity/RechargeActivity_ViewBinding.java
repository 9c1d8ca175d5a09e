/*
 * Connects RechargeActivity's fields to views in an inflated layout and sends clicks on six views
 * to its single onClick method. The constructor finds each view by id, casts it into the
 * activity's fields, and keeps the clickable views in its own fields. Those fields let unbind
 * later detach the listeners and drop every reference. unbind may run only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.wimiftwebview.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public RechargeActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields. tvRecharge, tv_order and
   * iv_back have no activity field, so this is the only place unbind can reach them to clear their
   * listeners.
   */
  public View layoutWeChatView;

  public View layoutAliView;

  public View layoutPolicyView;

  public View tvRechargeView;

  public View tvOrderView;

  public View ivBackView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type. A layout change that drops one of these ids therefore fails at bind time instead of
    // leaving a null field.
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'mTvGold'", TextView.class);
    target.mRvGold = Utils.findRequiredViewAsType(source, R.id.rvGold, "field 'mRvGold'", RecyclerView.class);
    target.mIvWeChat = Utils.findRequiredViewAsType(source, R.id.iv_weChat, "field 'mIvWeChat'", ImageView.class);
    target.mTvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'mTvWeChat'", TextView.class);
    target.mIvALi = Utils.findRequiredViewAsType(source, R.id.iv_ali, "", ImageView.class);
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_aLi, "", TextView.class);
    // A clickable view is found once, then cast into the field and given a listener. The quoted
    // text only names the field and method in the error thrown for a missing view.
    view = Utils.findRequiredView(source, R.id.layout_weChat, "field 'mLayoutWeChat' and method 'onClick'");
    target.mLayoutWeChat = Utils.castView(view, R.id.layout_weChat, "field 'mLayoutWeChat'", RelativeLayout.class);
    layoutWeChatView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. Every listener forwards the view to
    // the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ALi, "field 'mLayoutALi' and method 'onClick'");
    target.mLayoutALi = Utils.castView(view, R.id.layout_ALi, "field 'mLayoutALi'", RelativeLayout.class);
    layoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "field 'layoutPolicy' and method 'onClick'");
    target.layoutPolicy = Utils.castView(view, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views only carry a click handler, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity, while a repeat call sees null and throws.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGold = null;
    target.mRvGold = null;
    target.mIvWeChat = null;
    target.mTvWeChat = null;
    target.mIvALi = null;
    target.mTvAliPay = null;
    target.mLayoutWeChat = null;
    target.mLayoutALi = null;
    target.layoutPolicy = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity, after unbinding.
    layoutWeChatView.setOnClickListener(null);
    layoutWeChatView = null;
    layoutAliView.setOnClickListener(null);
    layoutAliView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
