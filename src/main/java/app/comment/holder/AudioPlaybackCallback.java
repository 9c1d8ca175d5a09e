/*
 * Drives the countdown and animation of one row's voice comment as playback changes state.
 * Completion and pause freeze the voice view's animation. Play restarts the animation and a
 * one-second countdown over the comment's length, which writes the remaining minutes and seconds
 * into the view and restores the full length when it ends. The countdown lives on the row's view
 * holder, so each new play replaces it. It is also put in the adapter's timers map, keyed by the
 * voice view's hash code.
 */
package app.comment.holder;

import android.os.CountDownTimer;

import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.media.TimeFormatter;
import app.util.log.LogUtils;

import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.quaredex.http.bean.LikeAndCollectBean;

public class AudioPlaybackCallback implements VoicePlayButton.PlayStateCallback {

    public final ShareCommentAdapter.ItemViewHolder callback;
    public final LikeAndCollectBean bean;
    public final CommentItemBinder presenter;

    public AudioPlaybackCallback(CommentItemBinder presenter, ShareCommentAdapter.ItemViewHolder callback, LikeAndCollectBean bean) {
        this.presenter = presenter;
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onCompletion() {
        LogUtils.info("");
        CommentItemBinder.getVoiceCommentView(presenter).pauseAnimation();
    }

    @Override
    public void onPause() {
        LogUtils.info("");

        CommentItemBinder.getVoiceCommentView(presenter).pauseAnimation();
        // A pause event arriving while the shared player still reports the play state leaves the
        // countdown running, so the shown time keeps moving with the audio.
        if (callback.timer != null && AudioPlayer.getInstance().getState() != AudioPlayer.PLAYER_STATE_PLAY) {
            callback.timer.cancel();
        }
    }

    @Override
    public void onPlay() {
        LogUtils.info("");
        LogUtils.info("" + CommentItemBinder.getVoiceCommentView(presenter));

        CommentItemBinder.getVoiceCommentView(presenter).resetAnimation();

        // 启动计时器
        if (callback.timer != null) {
            // The earlier countdown is cancelled first so that two timers never write into the
            // same view.
            callback.timer.cancel();
            callback.timer = null;
        }
        // Resource time is in seconds. For example, 45 s becomes 45000 ms, ticking once per 1000
        // ms.
        callback.timer = new CountDownTimer(bean.getResourcesTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are dropped by the modulo. For example, 3725000 ms gives 3725 s, then 125,
                // so mins 2 and scs 5.
                int total = (int) (millisUntilFinished / 1000 % 3600);
                int mins = total / 60;
                int scs = total % 60;
                StringBuffer sb = new StringBuffer();
                sb.append(CommentItemBinder.formatTwoDigits(presenter, mins));
                sb.append("");
                sb.append(CommentItemBinder.formatTwoDigits(presenter, scs));
                sb.append("");
                CommentItemBinder.getVoiceCommentView(presenter).showVoiceTime(sb.toString(), true);

                LogUtils.info("" + sb.toString());
                LogUtils.info("" + CommentItemBinder.getVoiceCommentView(presenter));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the view goes back to the full duration instead of the
                // last remaining value.
                CommentItemBinder.getVoiceCommentView(presenter).setVoiceTime(TimeFormatter.formatArcTime(bean.getResourcesTime()), bean.getResourcesTime());
            }
        };
        callback.timer.start();
        // A later play of the same view replaces the map entry under the same hash key.
        CommentItemBinder.getAdapter(presenter).timers.put(CommentItemBinder.getVoiceCommentView(presenter).hashCode(), callback.timer);
    }
}
