/*
 * Wires the publish screen's views into a PublishVicoActivity and later releases them. The
 * constructor looks up each view in the source layout, assigns the typed ones to the activity's
 * fields, and attaches a click listener to every clickable view that forwards to the activity's
 * single onClick, which must tell the views apart by id. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind is meant to be called once,
 * after the constructor; a second call throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenterix.wimiftwebview.R;

/**
 * Each View field below holds a view that received a click listener, kept so unbind can clear that
 * listener.
 */
public class PublishVicoActivity_ViewBinding extends Object implements Unbinder {
   /**
    * Same view as target.mTvSubmit, held separately because unbind nulls the activity's field
    * before it removes the listener.
    */
   public View btnSubmitView;

   /**
    * Activity receiving the bindings; unbind sets it to null, which is how a repeated call is
    * detected.
    */
   public PublishVicoActivity target;

   public View voiceLayoutView;

   public View layoutAreaView;

   public View tvLabelView;

   /**
    * clickViewH through clickViewM hold views bound only for clicks, with no matching activity
    * field; they are filled by the constructor's last six lookups, in that order.
    */
   public View clickViewH;

   public View clickViewI;

   public View clickViewJ;

   public View clickViewK;

   public View clickViewL;

   public View clickViewM;

   /**
    * delChannelView and delLocationView are the same views as target.del_channel and
    * target.del_location.
    */
   public View delChannelView;

   public View delLocationView;

   @Override
   @CallSuper
   public void unbind() {
      PublishVicoActivity target = this.target;
      // A null target means unbind already ran; the field is cleared before any other work, so
      // every later call reaches the exception.
      if(target != null) {
         this.target = null;
         // Dropping the activity's view references means the activity no longer holds the views
         // once the screen's layout is released.
         target.mTvTitle = null;
         target.mTvSubmit = null;
         target.mEtTitle = null;
         target.mIvDelPhone = null;
         target.mEtContent = null;
         target.mTvTextNum = null;
         target.mTvTitleNum = null;
         target.mRvPhoto = null;
         target.mAnimationView = null;
         target.mVoiceTime = null;
         target.mVoiceLayout = null;
         target.mTvArea = null;
         target.mLayoutArea = null;
         target.mTvLabel = null;
         target.scrollView = null;
         target.del_channel = null;
         target.del_location = null;
         target.mRvTopic = null;
         // Each listener captures target, so removing it cuts the link from the view back to the
         // activity; this relies on this class's own references because the activity's fields were
         // nulled above.
         this.btnSubmitView.setOnClickListener(null);
         this.btnSubmitView = null;
         this.voiceLayoutView.setOnClickListener(null);
         this.voiceLayoutView = null;
         this.layoutAreaView.setOnClickListener(null);
         this.layoutAreaView = null;
         this.tvLabelView.setOnClickListener(null);
         this.tvLabelView = null;
         this.delChannelView.setOnClickListener(null);
         this.delChannelView = null;
         this.delLocationView.setOnClickListener(null);
         this.delLocationView = null;
         this.clickViewH.setOnClickListener(null);
         this.clickViewH = null;
         this.clickViewI.setOnClickListener(null);
         this.clickViewI = null;
         this.clickViewJ.setOnClickListener(null);
         this.clickViewJ = null;
         this.clickViewK.setOnClickListener(null);
         this.clickViewK = null;
         this.clickViewL.setOnClickListener(null);
         this.clickViewL = null;
         this.clickViewM.setOnClickListener(null);
         this.clickViewM = null;
         return;
      } else {
         // Reached on any unbind after the first.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }

   @UiThread
   public PublishVicoActivity_ViewBinding(PublishVicoActivity target, View source) {
      super();
      this.target = target;
      // findRequiredViewAsType finds and casts in one step, so a view of the wrong class fails
      // here rather than later in the activity.
      target.mTvTitle = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
      // Views that are both a field and a click target are fetched untyped first, so the same View
      // can be cast for the field and kept for its listener.
      View view = Utils.findRequiredView(source, 2131297859, "field \'mTvSubmit\' and method \'onClick\'");
      target.mTvSubmit = (TextView)Utils.castView(view, 2131297859, "field \'mTvSubmit\'", TextView.class);
      this.btnSubmitView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      target.mEtTitle = (EditText)Utils.findRequiredViewAsType(source, 2131296620, "field \'mEtTitle\'", EditText.class);
      target.mIvDelPhone = (ImageView)Utils.findRequiredViewAsType(source, 2131296781, "field \'mIvDelPhone\'", ImageView.class);
      target.mEtContent = (EditText)Utils.findRequiredViewAsType(source, 2131296613, "field \'mEtContent\'", EditText.class);
      target.mTvTextNum = (TextView)Utils.findRequiredViewAsType(source, 2131297865, "field \'mTvTextNum\'", TextView.class);
      // The id is taken from another module's R class, but it must still resolve to a view inside
      // this layout.
      target.mTvTitleNum = (TextView)Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_title_num, "field \'mTvTitleNum\'", TextView.class);
      target.mRvPhoto = (RecyclerView)Utils.findRequiredViewAsType(source, 2131297411, "field \'mRvPhoto\'", RecyclerView.class);
      target.mAnimationView = (LottieAnimationView)Utils.findRequiredViewAsType(source, 2131296359, "field \'mAnimationView\'", LottieAnimationView.class);
      target.mVoiceTime = (TextView)Utils.findRequiredViewAsType(source, 2131297977, "field \'mVoiceTime\'", TextView.class);
      view = Utils.findRequiredView(source, 2131297976, "field \'mVoiceLayout\' and method \'onClick\'");
      target.mVoiceLayout = (LinearLayout)Utils.castView(view, 2131297976, "field \'mVoiceLayout\'", LinearLayout.class);
      this.voiceLayoutView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      target.mTvArea = (TextView)Utils.findRequiredViewAsType(source, 2131297687, "field \'mTvArea\'", TextView.class);
      view = Utils.findRequiredView(source, 2131296864, "field \'mLayoutArea\' and method \'onClick\'");
      target.mLayoutArea = (LinearLayout)Utils.castView(view, 2131296864, "field \'mLayoutArea\'", LinearLayout.class);
      this.layoutAreaView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, 2131297775, "field \'mTvLabel\' and method \'onClick\'");
      target.mTvLabel = (TextView)Utils.castView(view, 2131297775, "field \'mTvLabel\'", TextView.class);
      this.tvLabelView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      target.scrollView = (NestedScrollView)Utils.findRequiredViewAsType(source, com.esay.ffmtool.R.id.scrollView, "field \'scrollView\'", NestedScrollView.class);
      view = Utils.findRequiredView(source, 2131296536, "field \'del_channel\' and method \'onClick\'");
      target.del_channel = (ImageView)Utils.castView(view, 2131296536, "field \'del_channel\'", ImageView.class);
      this.delChannelView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, 2131296537, "field \'del_location\' and method \'onClick\'");
      target.del_location = (ImageView)Utils.castView(view, 2131296537, "field \'del_location\'", ImageView.class);
      this.delLocationView = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      target.mRvTopic = (RecyclerView)Utils.findRequiredViewAsType(source, 2131297414, "field \'mRvTopic\'", RecyclerView.class);
      // From here on the views get listeners only; none of them is stored in an activity field.
      view = Utils.findRequiredView(source, R.id.title_back, "method \'onClick\'");
      this.clickViewH = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_record, "method \'onClick\'");
      this.clickViewI = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_add, "method \'onClick\'");
      this.clickViewJ = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_at, "method \'onClick\'");
      this.clickViewK = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_topic, "method \'onClick\'");
      this.clickViewL = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      // This lookup overwrites source, so a binding added after it would search from this view
      // instead of the root layout.
      source = Utils.findRequiredView(source, R.id.iv_del_voice, "method \'onClick\'");
      this.clickViewM = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
   }
}
