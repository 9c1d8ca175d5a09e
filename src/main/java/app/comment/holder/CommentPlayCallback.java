/*
 * Ties a comment text view's animation to player state: play resets the animation, and pause or
 * completion pause it. The host card passed to the constructor is not kept; only the view is
 * stored.
 */
package app.comment.holder;

import app.audio.player.VoicePlayButton;
import app.util.log.LogUtils;

import com.zenterix.vico.view.UserCommentTextView;

/**
 * 评论播放回调，开始后文字动画重置，停止后文字动画暂停；语音内容播放的的回调
 */
public class CommentPlayCallback implements VoicePlayButton.PlayStateCallback {
    public final UserCommentTextView commentView;

    public CommentPlayCallback(DynamicCard host, UserCommentTextView view) {
        this.commentView = view;
    }

    @Override
    public void onCompletion() {
        LogUtils.info("");
        commentView.pauseAnimation();
    }

    @Override
    public void onPause() {
        LogUtils.info("");
        commentView.pauseAnimation();
    }

    @Override
    public void onPlay() {
        LogUtils.info("");
        commentView.resetAnimation();
    }
}
