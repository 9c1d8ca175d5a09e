/*
 * Looks up every view the dynamic detail screen uses from a source hierarchy and stores each one
 * in the activity's fields. It attaches a debouncing click listener to fifteen of them, and each
 * listener forwards to the activity's single onClick(View). Every lookup is required, so the
 * constructor throws if an ID is absent or the view has another type. unbind clears the activity's
 * fields and detaches the listeners, and it may only be called once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.image.ninegrid.NineGridView;
import com.zenterix.vico.view.ImageToTextView;
import com.zenterix.vico.view.InputTextView;
import com.zenterix.wimiftwebview.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity and the clickable views for the life of one binding; these public fields stay
 * readable until unbind nulls them.
 */
public class DynamicDetailActivity_ViewBinding implements Unbinder {
  public DynamicDetailActivity target;

  /**
   * Each view* field keeps a clicked view only so that unbind can detach its listener later.
   */
  public View viewOtherUserHead;

  public View viewAddOtherUserBut;

  public View viewOtherUserMore;

  public View viewFocusPlayLayout;

  public View viewLikeNumber;

  public View viewMessageNumber;

  public View viewShareNumber;

  public View viewCollectNumber;

  public View viewLayoutLike;

  public View viewLayoutComment;

  public View viewLayoutShare;

  public View viewLayoutCollect;

  public View viewLayoutMain;

  public View viewTvLabel;

  /**
   * The view bound at the end has a listener but no matching activity field, so this is the only
   * reference unbind can use to clear it.
   */
  public View viewClickTarget;

  /**
   * Runs the lookups one after another; a missing or mistyped view throws at the first failing
   * step, leaving the fields before it already assigned.
   */
  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; the quoted text only
    // labels the field in the exception message when either fails.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    // Looked up by a literal integer ID instead of an R field; otherwise the lookup and the check
    // work the same.
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297957, "field 'mViewPager'", ViewPager.class);
    // A view that needs both a field and a click handler is fetched untyped first, so the same
    // reference can be cast for the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.sign_header, "field 'mOtherUserHead' and method 'onClick'");
    // castView throws with this description if the view is not a RoundedImageView.
    target.mOtherUserHead = Utils.castView(view, R.id.sign_header, "field 'mOtherUserHead'", RoundedImageView.class);
    viewOtherUserHead = view;
    // The debounce flag is shared by all such listeners, so after any click, further clicks on any
    // bound view are ignored until the main thread runs the re-enable step that click posted. The
    // listener captures the target parameter, not the field, so it keeps calling the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only field with no click handling; its ID is again a literal.
    target.mOtherUserName = Utils.findRequiredViewAsType(source, 2131297213, "field 'mOtherUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addOtherUserButton, "field 'mAddOtherUserBut' and method 'onClick'");
    target.mAddOtherUserBut = Utils.castView(view, R.id.addOtherUserButton, "field 'mAddOtherUserBut'", Button.class);
    viewAddOtherUserBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_user_more, "field 'mOtherUserMore' and method 'onClick'");
    target.mOtherUserMore = Utils.castView(view, R.id.other_user_more, "field 'mOtherUserMore'", ImageView.class);
    viewOtherUserMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from bannerImg through location_layout are only looked up and stored, and no
    // listener is set on them.
    target.mBannerImg = Utils.findRequiredViewAsType(source, R.id.bannerImg, "field 'mBannerImg'", Banner.class);
    target.mImagePagerNumber = Utils.findRequiredViewAsType(source, 2131296713, "field 'mImagePagerNumber'", TextView.class);
    target.mFocusPlayImg = Utils.findRequiredViewAsType(source, R.id.focus_play_img, "field 'mFocusPlayImg'", ImageView.class);
    target.mFocusPlayTimeText = Utils.findRequiredViewAsType(source, R.id.focus_play_time_text, "field 'mFocusPlayTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus_play_layout, "field 'mFocusPlayLayout' and method 'onClick'");
    target.mFocusPlayLayout = Utils.castView(view, R.id.focus_play_layout, "field 'mFocusPlayLayout'", LinearLayout.class);
    viewFocusPlayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // The layout must hold an ExpandableTextView here; a plain TextView would fail the type check.
    target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.details_text, "field 'mDetailsText'", ExpandableTextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'mLocationText'", TextView.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'mLocationLayout'", LinearLayout.class);
    // The four *_number views and the four *_yu views below are all bound as ImageToTextView, and
    // each one gets its own listener that forwards to the same onClick. Only the View passed in
    // differs between their calls.
    view = Utils.findRequiredView(source, R.id.like_number, "field 'mLikeNumber' and method 'onClick'");
    target.mLikeNumber = Utils.castView(view, R.id.like_number, "field 'mLikeNumber'", ImageToTextView.class);
    viewLikeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_number, "field 'mMessageNumber' and method 'onClick'");
    target.mMessageNumber = Utils.castView(view, R.id.message_number, "field 'mMessageNumber'", ImageToTextView.class);
    viewMessageNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_number, "field 'mShareNumber' and method 'onClick'");
    target.mShareNumber = Utils.castView(view, R.id.share_number, "field 'mShareNumber'", ImageToTextView.class);
    viewShareNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_number, "field 'mCollectNumber' and method 'onClick'");
    target.mCollectNumber = Utils.castView(view, R.id.collect_number, "field 'mCollectNumber'", ImageToTextView.class);
    viewCollectNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names here (layout_like and the rest) differ from their IDs (like_yu and the rest);
    // the description carries the field name, so an error points at the field and not the ID.
    view = Utils.findRequiredView(source, R.id.like_yu, "field 'layout_like' and method 'onClick'");
    target.layout_like = Utils.castView(view, R.id.like_yu, "field 'layout_like'", ImageToTextView.class);
    viewLayoutLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_yu, "field 'layout_comment' and method 'onClick'");
    target.layout_comment = Utils.castView(view, R.id.comment_yu, "field 'layout_comment'", ImageToTextView.class);
    viewLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_yu, "field 'layout_share' and method 'onClick'");
    target.layout_share = Utils.castView(view, R.id.share_yu, "field 'layout_share'", ImageToTextView.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_yu, "field 'layout_collect' and method 'onClick'");
    target.layout_collect = Utils.castView(view, R.id.collect_yu, "field 'layout_collect'", ImageToTextView.class);
    viewLayoutCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root and banner containers are stored without listeners, and the root is found by a
    // literal ID.
    target.mRootLayout = Utils.findRequiredViewAsType(source, 2131297402, "field 'mRootLayout'", RelativeLayout.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", RelativeLayout.class);
    // layout_input is only looked up; unlike iv_layout_main just below, it gets no listener.
    target.layout_input = Utils.findRequiredViewAsType(source, R.id.input, "field 'layout_input'", InputTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_layout_main, "field 'iv_layout_main' and method 'onClick'");
    target.iv_layout_main = Utils.castView(view, R.id.iv_layout_main, "field 'iv_layout_main'", RelativeLayout.class);
    viewLayoutMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another literal-ID lookup; the bottom input row is stored without a listener.
    target.mLayoutBottomInput = Utils.findRequiredViewAsType(source, 2131296877, "field 'mLayoutBottomInput'", LinearLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mPlayNumber = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'mPlayNumber'", TextView.class);
    // Only the reference to the nine-grid view is stored; nothing here fills it.
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.ninegrid, "field 'nineGrid'", NineGridView.class);
    // tv_label is both a field and a click target, so it is fetched untyped and then cast, like
    // the header views above.
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tv_label' and method 'onClick'");
    target.tv_label = Utils.castView(view, R.id.tv_label, "field 'tv_label'", TextView.class);
    viewTvLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The animation view and topic labels are only stored; nothing here starts the animation or
    // fills the labels.
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.av_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.topicList, "field 'mTopicList'", LabelsView.class);
    // Only a click handler is wanted here, so the view is never cast or given to the activity; the
    // description names just the method for the error message.
    view = Utils.findRequiredView(source, 2131296765, "method 'onClick'");
    viewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once. Afterwards the activity's bound fields are null and no bound view
   * calls the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity detailActivity = target;
    // A second call ends here because the first call has already nulled target.
    if (detailActivity == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above sees the unbound state even if a
    // later step throws.
    target = null;

    // Nulls the same 35 fields the constructor set, releasing the activity's hold on the views.
    detailActivity.mIndicator = null;
    detailActivity.mViewPager = null;
    detailActivity.mOtherUserHead = null;
    detailActivity.mOtherUserName = null;
    detailActivity.mAddOtherUserBut = null;
    detailActivity.mOtherUserMore = null;
    detailActivity.mBannerImg = null;
    detailActivity.mImagePagerNumber = null;
    detailActivity.mFocusPlayImg = null;
    detailActivity.mFocusPlayTimeText = null;
    detailActivity.mFocusPlayLayout = null;
    detailActivity.mTitleText = null;
    detailActivity.mDetailsText = null;
    detailActivity.mLocationText = null;
    detailActivity.mLocationLayout = null;
    detailActivity.mLikeNumber = null;
    detailActivity.mMessageNumber = null;
    detailActivity.mShareNumber = null;
    detailActivity.mCollectNumber = null;
    detailActivity.layout_like = null;
    detailActivity.layout_comment = null;
    detailActivity.layout_share = null;
    detailActivity.layout_collect = null;
    detailActivity.mRootLayout = null;
    detailActivity.mBannerLayout = null;
    detailActivity.layout_input = null;
    detailActivity.iv_layout_main = null;
    detailActivity.mLayoutBottomInput = null;
    detailActivity.mAppbar = null;
    detailActivity.mDateText = null;
    detailActivity.mPlayNumber = null;
    detailActivity.nineGrid = null;
    detailActivity.tv_label = null;
    detailActivity.mAnimationView = null;
    detailActivity.mTopicList = null;

    // Removing each listener drops the view's reference to the activity, which the listener held
    // through the captured target parameter. Setting the field to null then drops this object's
    // reference to the view.
    viewOtherUserHead.setOnClickListener(null);
    viewOtherUserHead = null;
    viewAddOtherUserBut.setOnClickListener(null);
    viewAddOtherUserBut = null;
    viewOtherUserMore.setOnClickListener(null);
    viewOtherUserMore = null;
    viewFocusPlayLayout.setOnClickListener(null);
    viewFocusPlayLayout = null;
    viewLikeNumber.setOnClickListener(null);
    viewLikeNumber = null;
    viewMessageNumber.setOnClickListener(null);
    viewMessageNumber = null;
    viewShareNumber.setOnClickListener(null);
    viewShareNumber = null;
    viewCollectNumber.setOnClickListener(null);
    viewCollectNumber = null;
    viewLayoutLike.setOnClickListener(null);
    viewLayoutLike = null;
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutCollect.setOnClickListener(null);
    viewLayoutCollect = null;
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
    viewTvLabel.setOnClickListener(null);
    viewTvLabel = null;
    // The last listener belongs to the view with no activity field, so it can only be removed
    // through viewClickTarget.
    viewClickTarget.setOnClickListener(null);
    viewClickTarget = null;
  }
}
