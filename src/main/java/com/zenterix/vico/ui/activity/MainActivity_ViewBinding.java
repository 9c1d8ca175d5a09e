/*
 * Binds MainActivity's views from its inflated layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click handlers that all forward to
 * the single MainActivity.onClick(View). The four clicked views are also kept in this object's own
 * fields so unbind() can detach their listeners later. unbind() must run once after construction:
 * it nulls the activity's fields and the listeners, and a second call throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.view.MainActivityFootMenu;
import com.zenterix.vico.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that is how a repeated unbind is detected.
   */
  public MainActivity target;

  /**
   * Kept only so unbind() can remove the avatar's click listener; the other three view fields
   * below do the same for their views.
   */
  public View viewImgAvatar;

  public View viewIvPlay;

  public View viewLayoutPlayer;

  public View viewOnClick;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type, using the quoted text in the message, so every view bound here must
    // exist in the layout.
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, 2131297816, "field 'mTvPlayTime'", TextView.class);
    target.mTvPlayTitle = Utils.findRequiredViewAsType(source, 2131297817, "field 'mTvPlayTitle'", TextView.class);
    target.mTvAllTime = Utils.findRequiredViewAsType(source, 2131297684, "field 'mTvAllTime'", TextView.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager2'", ViewPager2.class);
    target.mRlFootMenu = Utils.findRequiredViewAsType(source, 2131297390, "field 'mRlFootMenu'", TabLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, 2131296767, "", ImageView.class);
    view = Utils.findRequiredView(source, 2131296785, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, 2131296785, "field 'imgAvatar'", RoundedImageView.class);
    viewImgAvatar = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // again, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route to this same handler, which has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296813, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, 2131296813, "field 'mIvPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296941, "field 'layoutPlayer' and method 'onClick'");
    target.layoutPlayer = Utils.castView(view, 2131296941, "field 'layoutPlayer'", RelativeLayout.class);
    viewLayoutPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131297264, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297967, "field 'mViewPager'", NoScrollViewPager.class);
    target.mLayoutFootMenu = Utils.findRequiredViewAsType(source, 2131296904, "field 'mLayoutFootMenu'", MainActivityFootMenu.class);
    // This view gets a click handler but no activity field, so viewOnClick is the only reference
    // to it.
    view = Utils.findRequiredView(source, 2131296773, "method 'onClick'");
    viewOnClick = view;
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
    MainActivity target = this.target;
    // target is cleared on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlayTime = null;
    target.mTvPlayTitle = null;
    target.mTvAllTime = null;
    target.mViewPager2 = null;
    target.mRlFootMenu = null;
    target.iv_bg = null;
    target.imgAvatar = null;
    target.mIvPlay = null;
    target.layoutPlayer = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mLayoutFootMenu = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewImgAvatar.setOnClickListener(null);
    viewImgAvatar = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLayoutPlayer.setOnClickListener(null);
    viewLayoutPlayer = null;
    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
