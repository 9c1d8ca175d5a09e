/*
 * Drives the on-screen countdown of a voice comment from player state events. onPlay restarts the
 * view's animation and replaces any running countdown with a new one-second-tick timer for the
 * clip's length. That timer is stored on the card's holder and in the adapter's timers keyed by
 * the view's hash code. onPause and onCompletion pause the animation, and onPause also cancels the
 * timer unless the shared player still reports playing.
 */
package app.comment.holder;

import android.os.CountDownTimer;

import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.media.TimeFormatter;
import app.util.log.LogUtils;

import com.quaredex.http.bean.DynamicBean;

/**
 * 语音播放回调，开始的时候开始计时，完成或暂停的时候重置状态；
 */
public class AudioPlayCallback implements VoicePlayButton.PlayStateCallback {
    public final DynamicCard parent;

    public final DynamicBean audioBean;

    public AudioPlayCallback(DynamicCard host, DynamicBean bean) {
        this.parent = host;
        this.audioBean = bean;
    }

    @Override
    public void onCompletion() {
        LogUtils.info("");

        parent.voiceCommentView.pauseAnimation();
    }

    @Override
    public void onPause() {
        LogUtils.info("");

        parent.voiceCommentView.pauseAnimation();
        // The timer is cancelled only when the singleton player is not in its play state, so a
        // pause reported while playback continues leaves the countdown running.
        if (parent.holder.timer != null && AudioPlayer.getInstance().getState() != AudioPlayer.PLAYER_STATE_PLAY) {
            parent.holder.timer.cancel();
        }
    }

    @Override
    public void onPlay() {
        LogUtils.info("");

        LogUtils.info("" + parent.voiceCommentView);
        parent.voiceCommentView.resetAnimation();

        // The earlier timer is cancelled and cleared first, so two countdowns never write to the
        // same view at once.
        CountDownTimer timer = parent.holder.timer;
        if (timer != null) {
            timer.cancel();
            parent.holder.timer = null;
        }

        // The total length is getAudioTime seconds times 1000 ms, ticking every second; for
        // example, 15 gives a 15000 ms countdown.
        parent.holder.timer = new CountDownTimer(1000L * audioBean.getAudioTime(), 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 75000 ms left gives 75 s, and % 3600 keeps it under an hour; min
                // = 1 and sec = 15, each padded to two digits as "01" and "15".
                int second = (int) (millisUntilFinished / 1000 % 3600);
                int min = second / 60; //分钟
                int sec = second % 60; //秒
                StringBuffer time = new StringBuffer();
                time.append(String.format("%02d", min));
                time.append("");
                time.append(String.format("%02d", sec));
                time.append("");
                parent.voiceCommentView.setPlayTime(time.toString());
                LogUtils.info("" + time.toString());
                LogUtils.info("" + parent.voiceCommentView);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the view shows the clip's full formatted duration again
                // instead of the last tick.
                parent.voiceCommentView.setVoiceTime(TimeFormatter.formatArcTime(audioBean.getAudioTime()), audioBean.getAudioTime());
            }
        };

        parent.holder.timer.start();
        // The timer is also registered with the adapter under the view's hash code, so a later put
        // for the same view replaces the entry.
        parent.adapter.timers.put(parent.voiceCommentView.hashCode(), parent.holder.timer);
    }
}
