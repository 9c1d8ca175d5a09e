/*
 * Connects a UserCommentTextView to the five views in its comment layout: the expandable text, the
 * voice row, its image, the time label and the animation view. Each one is looked up by id under
 * the source view and cast to its field type. A missing view or a wrong type fails at once. unbind
 * nulls the same fields, which the view's null checks on animationView then guard against.
 */
package com.zenterix.vico.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.zenterix.vico.R;

public class UserCommentTextView_ViewBinding implements Unbinder {
  public UserCommentTextView target;

  @UiThread
  public UserCommentTextView_ViewBinding(UserCommentTextView target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the lookup fails.
    target.mCommentUser = Utils.findRequiredViewAsType(source, R.id.comment_user, "field 'mCommentUser'", ExpandableTextView.class);
    target.voiceCommentLayout = Utils.findRequiredViewAsType(source, R.id.voice_comment_layout, "field 'voiceCommentLayout'", LinearLayout.class);
    target.voiceCommentImg = Utils.findRequiredViewAsType(source, R.id.voice_comment_img, "field 'voiceCommentImg'", ImageView.class);
    target.voiceCommentTime = Utils.findRequiredViewAsType(source, R.id.voice_comment_time, "field 'voiceCommentTime'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws at the check above instead
    // of running twice.
    this.target = null;

    target.mCommentUser = null;
    target.voiceCommentLayout = null;
    target.voiceCommentImg = null;
    target.voiceCommentTime = null;
    target.animationView = null;
  }
}
