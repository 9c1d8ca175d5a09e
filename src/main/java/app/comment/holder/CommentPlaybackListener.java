/*
 * Minimal voice-button callback that only drives the comment view's animation. Play restarts the
 * animation, while pause and completion stop it. There is no timer and no adapter state.
 */
package app.comment.holder;

import app.audio.player.VoicePlayButton;

import com.zenterix.vico.view.UserCommentTextView;
import app.util.log.LogUtils;

/**
 * Use with adapter.
 * <p>used to provide voice playback button callback.</p>
 */
public class CommentPlaybackListener implements VoicePlayButton.PlayStateCallback {

    public final UserCommentTextView commentView;

    /**
     * The host argument is accepted but not stored. Only the comment view is kept.
     */
    public CommentPlaybackListener(final Object host, final UserCommentTextView commentView) {
        this.commentView = commentView;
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
