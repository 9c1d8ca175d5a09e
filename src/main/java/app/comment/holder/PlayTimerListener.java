/*
 * Keeps a voice comment's animation and countdown display in step with the audio player for one
 * share-comment row. onPlay resets the animation and starts a per-second CountDownTimer, stored
 * both on the row's holder and in the adapter's timer table. Each tick writes the remaining
 * minutes and seconds into the voice view, and onFinish restores the full duration. onPause and
 * onCompletion pause the animation, and onPause also cancels the timer when the player is not in
 * its play state.
 */
package app.comment.holder;

import android.os.CountDownTimer;

import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.media.TimeFormatter;
import app.util.log.LogUtils;

import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.quaredex.http.bean.LikeAndCollectBean;

public class PlayTimerListener implements VoicePlayButton.PlayStateCallback {

    public final ShareCommentItem owner;
    public final ShareCommentAdapter.ItemViewHolder holder;
    public final LikeAndCollectBean bean;

    public PlayTimerListener(ShareCommentItem owner, ShareCommentAdapter.ItemViewHolder holder, LikeAndCollectBean bean) {
        this.owner = owner;
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * 声音播放器暂停
     */
    @Override
    public void onPause() {
        LogUtils.info("");
        ShareCommentItem.getVoiceCommentView(owner).pauseAnimation();
        // The timer is cancelled only when the player's state is not PLAYER_STATE_PLAY, so a pause
        // callback that arrives while playback is still active leaves the countdown running.
        if (holder.timer != null && AudioPlayer.getInstance().getState() != AudioPlayer.PLAYER_STATE_PLAY) {
            holder.timer.cancel();
        }
    }

    /**
     * 声音播放完毕
     */
    @Override
    public void onCompletion() {
        LogUtils.info("");
        ShareCommentItem.getVoiceCommentView(owner).pauseAnimation();

    }

    /**
     * 重置动画, 启动定时器
     */
    @Override
    public void onPlay() {
        LogUtils.info("");
        LogUtils.info("" + ShareCommentItem.getVoiceCommentView(owner));
        ShareCommentItem.getVoiceCommentView(owner).resetAnimation();
        // Cancelling first keeps at most one countdown per holder, so a replay does not leave two
        // timers writing to the same view.
        if (holder.timer != null) { //取消已有的定时器
            holder.timer.cancel();
            holder.timer = null;
        }
        // Runs for the resource time, given in seconds, and ticks once a second.
        holder.timer = new CountDownTimer(bean.getResourcesTime() * 1000, 1000) {
            @Override
            public void onFinish() {
                ShareCommentItem.getVoiceCommentView(owner).setVoiceTime(TimeFormatter.formatArcTime(bean.getResourcesTime()), bean.getResourcesTime());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are taken modulo 3600, so hours are dropped. Example: 125000
                // ms gives 125 s, minute 2 and second 5; 3725000 ms gives 3725 s, which reduces to
                // 125 and shows the same.
                int totalTime = (int) (millisUntilFinished / 1000 % 3600);
                int minute = totalTime / 60;
                int second = totalTime % 60;
                StringBuffer sb = new StringBuffer();
                sb.append(ShareCommentItem.formatTwoDigits(owner, minute));
                sb.append("");
                sb.append(ShareCommentItem.formatTwoDigits(owner, second));
                sb.append("");
                ShareCommentItem.getVoiceCommentView(owner).setPlayTime(sb.toString());
                LogUtils.info("" + sb.toString());
                LogUtils.info("" + ShareCommentItem.getVoiceCommentView(owner));

            }
        };
        holder.timer.start();
        // Also registered in the adapter's timers under the voice view's hash code, so a later
        // entry for the same view replaces this one.
        ShareCommentItem.getAdapter(owner).timers.put(ShareCommentItem.getVoiceCommentView(owner).hashCode(), holder.timer);
    }
}
