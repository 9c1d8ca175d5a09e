package app.comment.holder;

import android.os.CountDownTimer;

import app.audio.player.VoicePlayButton;
import app.media.TimeFormatter;
import app.util.log.LogUtils;

import com.quaredex.http.bean.DynamicBean;

/**
 * 语音播放回调，开始的时候开始计时，完成或暂停的时候重置状态；
 */
public class AudioPlayCallback implements VoicePlayButton.PlayStateCallback {
    public final CommentHost parent;

    public final DynamicBean audioBean;

    public AudioPlayCallback(CommentHost host, DynamicBean bean) {
        this.parent = host;
        this.audioBean = bean;
    }

    @Override
    public void onCompletion() {
        LogUtils.info("");

        parent.getVoiceView().playCurrentVoice();
    }

    @Override
    public void onPause() {
        LogUtils.info("");

        parent.getVoiceView().playCurrentVoice();
    }

    @Override
    public void onPlay() {
        LogUtils.info("");

        LogUtils.info("" + parent.getVoiceView());
        parent.getVoiceView().startWaveAnimation();

        CountDownTimer timer = parent.itemHolder.timer;
        if (timer != null) {
            timer.cancel();
            parent.itemHolder.timer = null;
        }

        parent.itemHolder.timer = new CountDownTimer(1000L * audioBean.getAudioTime(), 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000 % 3600);
                int min = second / 60; //分钟
                int sec = second % 60; //秒
                StringBuffer time = new StringBuffer();
                time.append(parent.formatTimeUnit(min));
                time.append("");
                time.append(parent.formatTimeUnit(sec));
                time.append("");
                parent.getVoiceView().setPlayTime(time.toString());
                LogUtils.info("" + time.toString());
                LogUtils.info("" + parent.getVoiceView());
            }

            @Override
            public void onFinish() {
                parent.getVoiceView().setPlayTime(TimeFormatter.formatArcTime(audioBean.getAudioTime()), audioBean.getAudioTime());
            }
        };

        parent.itemHolder.timer.start();
        parent.getAdapter().timers.put(parent.getVoiceView().hashCode(), parent.itemHolder.timer);
    }
}
