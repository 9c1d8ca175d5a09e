/*
 * Drives the voice-playback display of one comment row in a comment list. Play, pause and
 * completion callbacks from the voice button animate the comment view. On play, a one-second
 * countdown also writes the remaining time as minutes and seconds. The countdown is kept on the
 * row's holder, so a new play replaces the previous one. It is also registered in the adapter's
 * timer map under the view's hash code. When it finishes, the label returns to the clip's full
 * duration taken from the bean.
 */
package app.comment.holder;

import android.os.CountDownTimer;

import app.media.TimeFormatter;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;

import com.zenterix.vico.adapter.CommentListAdapter;
import com.zenterix.vico.view.UserCommentTextView;
import com.quaredex.http.bean.TreeListBean;
import app.util.log.LogUtils;

/**
 * Use with adapter.
 * <p>used to provide voice playback button callback.</p>
 */
public class CommentListPlaybackListener implements VoicePlayButton.PlayStateCallback {

    public final CommentListAdapter.CommentViewHolder timerHolder;
    public final TreeListBean bean;
    public final CommentListAdapter adapter;
    public final UserCommentTextView commentView;

    public CommentListPlaybackListener(final CommentListAdapter adapter,
                                       final UserCommentTextView commentView,
                                       CommentListAdapter.CommentViewHolder timerHolder,
                                       TreeListBean bean) {
        this.adapter = adapter;
        this.commentView = commentView;
        this.timerHolder = timerHolder;
        this.bean = bean;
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
        // The countdown is cancelled only when the shared player has left the play state. A pause
        // callback that arrives while audio is still playing leaves the label ticking.
        if (timerHolder.timer != null && AudioPlayer.getInstance().getState() != AudioPlayer.PLAYER_STATE_PLAY) {
            timerHolder.timer.cancel();
        }
    }

    @Override
    public void onPlay() {
        LogUtils.info("");
        LogUtils.info(commentView + "");
        commentView.resetAnimation();

        // Any earlier countdown on this holder is stopped first, so that two timers never write to
        // the same view.
        if (timerHolder.timer != null) {
            timerHolder.timer.cancel();
            timerHolder.timer = null;
        }

        // getFileDesc is read as whole seconds. For example, "75" gives a 75000 ms countdown that
        // ticks every 1000 ms. A value that is not a number throws NumberFormatException here.
        timerHolder.timer = new CountDownTimer(1000 * Long.parseLong(bean.getFileDesc()), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余时间在一小时内的分和秒
                int diffSec = (int) ((millisUntilFinished / 1000) % 3600);
                // Worked example: 75000 ms left is 75 s, which shows as 01 and 15. Because of the
                // modulo 3600, whole hours are dropped, so 3725 s shows as 02 and 05.
                int diffMin = diffSec / 60;
                diffSec = diffSec % 60;
                StringBuffer timeSb = new StringBuffer();
                timeSb.append(adapter.formatTwoDigits(diffMin));
                timeSb.append("");
                timeSb.append(adapter.formatTwoDigits(diffSec));
                timeSb.append("");
                commentView.setPlayTime(timeSb.toString());

                LogUtils.info(timeSb.toString() + "");
                LogUtils.info(commentView + "");
            }

            @Override
            public void onFinish() {
                // The label is reset to the full clip length, parsed from the same field both as a
                // long and as an int.
                commentView.setVoiceTime(TimeFormatter.formatArcTime(Long.parseLong(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
            }
        }.start();
        // Registered under the view's hashCode, so a later play on the same view overwrites the
        // earlier map entry.
        adapter.countDownTimers.put(commentView.hashCode(), timerHolder.timer);
    }
}
