/*
 * Looks up the views of a topic detail screen inside a root view and stores them in fields of a
 * TopicDetailActivity, then wires four clickable views so their clicks reach the activity's
 * onClick. The constructor does all lookups once, and unbind reverses it by nulling those activity
 * fields, detaching each click listener and dropping its own references. The two calls are meant
 * to run in that order, and unbind may run only once per instance.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public TopicDetailActivity target;

  /**
   * Kept, like the three fields below, only so unbind can remove the click listener; the last
   * three of these views have no field in the activity at all.
   */
  public View attentionView;

  public View firstActionView;

  public View secondActionView;

  public View thirdActionView;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so a layout lacking any of these views fails here rather than later with a null field.
   */
  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopicName = Utils.findRequiredViewAsType(source, 2131297884, "field 'mTvTopicName'", TextView.class);
    // Looked up once as a plain View so the same object both fills mTvAttention and receives the
    // click listener.
    view = Utils.findRequiredView(source, 2131297690, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, 2131297690, "field 'mTvAttention'", TextView.class);
    attentionView = view;
    // The debouncing listener swallows a repeated click that arrives before it re-enables itself
    // on the main thread; each listener captures target, so the activity stays reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, 2131297798, "field 'mTvNickName'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, 2131296737, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager'", ViewPager.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, 2131296366, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297640, "field 'mToolbar'", Toolbar.class);
    target.mTopRlTitle = Utils.findRequiredViewAsType(source, 2131297648, "field 'mTopRlTitle'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDetailsText = Utils.findRequiredViewAsType(source, 2131296546, "field 'mDetailsText'", ExpandableTextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, 2131297774, "field 'tv_join'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, 2131297741, "field 'tv_dynamic'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, 2131297783, "field 'tv_look'", TextView.class);
    target.tv_topic_info = Utils.findRequiredViewAsType(source, 2131297881, "field 'tv_topic_info'", TextView.class);
    // This view and the next two are bound only for clicks; all four listeners call the same
    // onClick, which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, 2131296765, "method 'onClick'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131297822, "method 'onClick'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296974, "method 'onClick'");
    thirdActionView = view;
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
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second call throws instead of repeating the work.
    this.target = null;

    target.mTvTopicName = null;
    target.mTvAttention = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mAppbar = null;
    target.mToolbar = null;
    target.mTopRlTitle = null;
    target.mTvTitle = null;
    target.mDetailsText = null;
    target.tv_join = null;
    target.tv_dynamic = null;
    target.tv_look = null;
    target.tv_topic_info = null;

    // Removing the listeners drops the reference to the activity they hold through the captured
    // target.
    attentionView.setOnClickListener(null);
    attentionView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    thirdActionView.setOnClickListener(null);
    thirdActionView = null;
  }
}
