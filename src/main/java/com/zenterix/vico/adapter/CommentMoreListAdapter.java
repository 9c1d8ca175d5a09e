/*
 * Binds reply beans (DynamicCommentBean) for the expanded reply list into rows with an avatar,
 * name, time and like state, plus either text or a voice clip. Voice replies get a "[user](id) 回复
 * [target](id)：" header in link markup, which ExpandableTextView turns into tappable profile
 * links. Voice taps go through the shared VoicePlayButton and install a
 * CommentMorePlaybackListener for the end-of-playback reset. The public lottieView field, set from
 * outside, is stopped by onPlayerEvent when playback ends or stops. Timers in countDownTimers are
 * cancelled in bulk by cancelAllTimers.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.comment.holder.CommentMorePlaybackListener;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util.StringUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.DynamicCommentBean;

import java.lang.ref.WeakReference;

public class CommentMoreListAdapter extends BaseQuickAdapter<DynamicCommentBean, CommentMoreListAdapter.CommentMoreViewHolder> implements AudioListener {

  public WeakReference<Context> contextRef;
  public SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

  public CommentMoreListAdapter(Context context, int type) {
    super(R.layout.layout_publish_dynamic_item_comment_more);
    contextRef = new WeakReference<>(context);
  }

  @Override
  public void convert(CommentMoreViewHolder helper, DynamicCommentBean model) {
    // These ids are delivered to the adapter's item-child click listener; reply rows expose no
    // reply or author-block targets.
    helper.addOnClickListener(R.id.avatar)
            .addOnClickListener(R.id.iv_headimg)
            .addOnClickListener(R.id.tv_nickname)
            .addOnClickListener(R.id.iv_like);
    UserCommentTextView userCommentTextView = helper.getView(R.id.user_comment_textview);
    LinearLayout rl_more_replys = helper.getView(R.id.rl_more_replys);
    // Always hidden, because a reply row in this list never shows its own nested "more replies"
    // entry.
    rl_more_replys.setVisibility(View.GONE);
    TextView userName = helper.getView(R.id.tv_nickname);
    TextView timeTV = helper.getView(R.id.tv_time);
    TextView likeCountTv = helper.getView(R.id.tv_like_count);
    ImageView likeCountImageView = helper.getView(R.id.iv_like);
    RoundedImageView bannerImageView = helper.getView(R.id.iv_headimg);
    // The avatar is loaded through ImageLoader with the base URL prepended by
    // TextHelper.withBaseUrl.
    ImageLoader.getInstance().load(contextRef.get(), bannerImageView, TextHelper.withBaseUrl(model.getHeadUrl()));
    userName.setText(model.getUserName());
    timeTV.setText(model.getCreateTime());
    likeCountTv.setText("" + model.getStar());
    // Any non-zero starState shows the like icon as selected.
    likeCountImageView.setSelected(!(model.getStarState() == 0));

    ExpandableTextView expandableTextView;
    // Here only contentType 1 means voice and every other value means text, whereas
    // CommentListAdapter checks for 2 as text; contentType 3 is therefore voice there but text
    // here.
    if (model.getContentType() == 1) {
      //评论语音
      userCommentTextView.setVoiceShow(true);
      // Builds link markup such as "[A](1) 回复 [B](2)：". The names become tappable spans whose
      // targets are the user id numbers, and these are handed to the link listener below.
      userCommentTextView.setCommentUser("[" + model.getUserName() + "](" + model.getUserIdNo() + ") 回复 [" + model.getTargetUserName() + "](" + model.getTargetUserIdNo() + ")：");
      if (!StringUtil.isEmpty(model.getFileDesc())) {
        // fileDesc is read as whole seconds and formatted by secToTime; the raw int is passed
        // along with it. A non-numeric string throws NumberFormatException.
        userCommentTextView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(model.getFileDesc())), Integer.parseInt(model.getFileDesc()));
      }
      // Playback here is keyed by getDataId, not by a comment id. The callback is set after
      // starting, so it belongs to the row tapped last.
      userCommentTextView.setVoiceOnClickListener((view, viewType) ->
              {
                      VoicePlayButton.getInstance().startPlayback(String.valueOf(model.getDataId()), contextRef.get(), model.getContent(), null, userCommentTextView);
                     //播放结束状态恢复
                      VoicePlayButton.getInstance().setCallback(new CommentMorePlaybackListener(CommentMoreListAdapter.this, userCommentTextView, helper, model));
              }
      );
    } else {
      //评论文本
      userCommentTextView.setCommentUser(model.getContent());
      userCommentTextView.setVoiceShow(false);
    }
    expandableTextView = userCommentTextView.getCommentUserView();
    expandableTextView.setNeedContract(true);
    expandableTextView.setNeedExpend(false);
    expandableTextView.setShowExpend(false);
    expandableTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
      @Override
      public void onLinkClickListener(LinkType type, String content, String selfContent) {
        // Plain links and mentions both open a profile using the span's content; a self span uses
        // selfContent instead.
        if (type.equals(LinkType.LINK_TYPE)) {

          //点击了链接
          ProfileNavigator.openProfile(contextRef.get(), content);
        } else if (type.equals(LinkType.MENTION_TYPE)) {

          //点击了@信息
          ProfileNavigator.openProfile(contextRef.get(), content);
        } else if (type.equals(LinkType.SELF)) {

          //点击了自己内容
          ProfileNavigator.openProfile(contextRef.get(), selfContent);
        }
      }
    });

  }


  /**
   * Pads values below 10 with a leading zero: 5 gives "05" and 10 gives "10".
   */
  public final String formatTwoDigits(int value) {
    if (value >= 10) {
      return String.valueOf(value);
    } else {
      return "0" + value;
    }
  }

  /**
   * Holder type used by this adapter, with a per-row timer slot.
   */
  public static class CommentMoreViewHolder extends BaseViewHolder {
    public CountDownTimer timer;

    public CommentMoreViewHolder(View paramView) {
      super(paramView);
    }
  }

  /**
   * 清除所有计时器，退出界面时调用
   */
  public void cancelAllTimers() {
    if (countDownTimers == null) {
      return;
    }
    int len = countDownTimers.size();
    for (int i = 0; i < len; i++) {
      // Entries are reached by index through keyAt because SparseArray keys need not be
      // contiguous; cancelled timers stay in the array.
      CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
      if (timer != null) {
        timer.cancel();
      }
    }
  }

  @Override
  public void onPlayerEvent(int state, AudioInfo info) {
    // For states 7, 9 and 11, lottieView.cancelAnimation() is called when lottieView.isAnimating() returns true. All other
    // states are ignored.
    switch (state) {

      case AudioPlayer.PLAY_COMPLETE:
      case AudioPlayer.AUDIO_FOCUS_DISABLE:
      case AudioPlayer.STOP_PLAY:
        // The null check lets events arrive before any view has been assigned to lottieView.
        if (lottieView != null && lottieView.isAnimating())
          lottieView.cancelAnimation();
        break;
    }
  }

  /**
   * Assigned from outside the adapter; it holds a single view for the whole list, so only that one
   * animation is cancelled on these events.
   */
  public LottieAnimationView lottieView;
}
