/*
 * Shows a user's comment as expandable text, with an optional voice row that has a duration label
 * and a Lottie animation. Inflating the layout fills the bound view fields. Taps on the voice row
 * go to a VoiceClickListener that the host supplies. The host plays audio and drives the label
 * through setVoiceTime, setPlayTime and the countdown runnable. It drives the animation through
 * resetAnimation and pauseAnimation. The countdown and stopCountdown share remainingTime and
 * duration.
 */
package com.zenterix.vico.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.media.TimeFormatter;
import app.util.StringUtil;
import app.util.log.LogUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.zenterix.vico.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiaoma.thread.ThreadDispatcher;

public class UserCommentTextView extends RelativeLayout implements View.OnClickListener {

    public UserCommentTextView(Context context) {
        this(context, null);
    }

    public UserCommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @BindView(R.id.comment_user)
    public ExpandableTextView mCommentUser;
    @BindView(R.id.voice_comment_layout)
    public LinearLayout voiceCommentLayout;
    @BindView(R.id.voice_comment_img)
    public ImageView voiceCommentImg;
    @BindView(R.id.voice_comment_time)
    public TextView voiceCommentTime;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView animationView;

    public UserCommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view, and binding fills every @BindView field.
        // This must come before any field is used, or the listener line below would hit a null
        // view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.comment_text_view, this, true));
        voiceCommentLayout.setOnClickListener(this);

        // A missing asset folder or animation file is logged rather than thrown, so the view still
        // builds without the animation.
        try {
            animationView.setImageAssetsFolder("images");
            animationView.setAnimation("data_voice.json");
            animationView.setProgress(0);
        } catch (Exception e) {
            LogUtils.info("" + e.getMessage());
        }

    }

    public VoiceClickListener clickListener;
    public long remainingTime;
    public long duration;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The Lottie view is handed over as the ImageView argument, so the listener can start or
        // stop it along with the time label.
        if (clickListener != null) {
            clickListener.onVoiceClick(animationView, voiceCommentTime);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setVoiceOnClickListener(VoiceClickListener listener) {
        this.clickListener = listener;
    }

    public void setCommentUser(String content) {
        if (StringUtil.isNotEmpty(content)) {
            mCommentUser.setContent(content);
            mCommentUser.setVisibility(VISIBLE);
        } else {
            mCommentUser.setVisibility(GONE);
        }
    }

    public void setVoiceShow(boolean isShow) {
        if (isShow) {
            voiceCommentLayout.setVisibility(VISIBLE);
        } else {
            voiceCommentLayout.setVisibility(GONE);
        }
    }

    /**
     * Only duration is stored here. stopCountdown later restores the label to it, while
     * remainingTime is left for the countdown to use.
     */
    public void setVoiceTime(String voiceTime, long voiceRemainingTime) {
        voiceCommentTime.setText(voiceTime);
        duration = voiceRemainingTime;

    }

    public void showVoiceTime(String voiceTime, boolean isAnim) {
        if (isAnim) {
            voiceCommentTime.setText(voiceTime);
        }
    }

    /**
     * Restarts from the first frame and loops until pauseAnimation or another reset. The null
     * check covers use after the bindings are cleared.
     */
    public void resetAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setProgress(0);
            animationView.playAnimation();
            animationView.loop(true);
        }
    }

    public void pauseAnimation() {
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    /**
     * Progress text is shown only while the animation runs, so late updates after a pause do not
     * overwrite the label.
     */
    public void setPlayTime(String time) {
        if (animationView != null && animationView.isAnimating()) {
            voiceCommentTime.setText(time);
        }
    }

    public LottieAnimationView getAnimationView() {
        return animationView;
    }


    public interface VoiceClickListener {
        public void onVoiceClick(ImageView voice, TextView time);
    }

    public ExpandableTextView getCommentUserView() {
        return this.mCommentUser;
    }

    /**
     * Ticks once per second on the main thread, starting from whatever remainingTime the caller
     * set before posting it. Example: remainingTime 3 shows 2, then 1, and on the third run it
     * reaches 0 and calls stopCountdown.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            --remainingTime;
            if (remainingTime <= 0) {
                stopCountdown();
            } else {
                // Reposting before updating the text keeps the tick chain going even if formatting
                // is slow.
                ThreadDispatcher.getDispatcher().postOnMainDelayed(countdownRunnable, 1000);
                voiceCommentTime.setText(TimeFormatter.formatArcTime(remainingTime));
            }
        }
    };

    /**
     * Removing pending posts ends the chain even when it is called early from outside. The label
     * then shows the full duration instead of the remaining time.
     */
    public final void stopCountdown() {
        ThreadDispatcher.getDispatcher().remove(countdownRunnable);
        voiceCommentTime.setText(TimeFormatter.formatArcTime(duration));
    }


}
