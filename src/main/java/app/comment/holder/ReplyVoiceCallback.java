/*
 * Responds to playback state changes of a quoted voice reply by pausing or restarting the binder's
 * replyView animation and running a per-second countdown on it. The countdown lives in
 * holder.timer and is also registered in the adapter's timers map, so the holder and the adapter
 * share the same timer.
 */
package app.comment.holder;

import android.os.CountDownTimer;

import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.media.TimeFormatter;
import app.util.log.LogUtils;

import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.quaredex.http.bean.DynamicCommentBean;

public class ReplyVoiceCallback implements VoicePlayButton.PlayStateCallback {

    public final CommentItemBinder owner;
    public final ShareCommentAdapter.ItemViewHolder holder;
    public final DynamicCommentBean replyBean;

    public ReplyVoiceCallback(CommentItemBinder binder, ShareCommentAdapter.ItemViewHolder holder, DynamicCommentBean bean) {
        owner = binder;
        this.holder = holder;
        replyBean = bean;
    }

    @Override
    public void onCompletion() {
        LogUtils.info("");
        owner.getReplyView(owner).pauseAnimation();
    }

    @Override
    public void onPause() {
        LogUtils.info("");
        owner.getReplyView(owner).pauseAnimation();
        // The countdown is cancelled only when the player no longer reports the play state, so a
        // pause arriving mid-play leaves it running.
        if (holder.timer != null && AudioPlayer.getInstance().getState() != AudioPlayer.PLAYER_STATE_PLAY) {
            holder.timer.cancel();
        }
    }

    @Override
    public void onPlay() {
        LogUtils.info("");
        LogUtils.info("" + owner.getReplyView(owner));
        owner.getReplyView(owner).resetAnimation();

        // An old timer is cancelled before a new one is made, so two countdowns never write to the
        // same view.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }

        // The duration comes from fileDesc in seconds, e.g. "75" gives a 75000 ms countdown
        // ticking each second. Long.parseLong throws on non-numeric text.
        holder.timer = new CountDownTimer(Long.parseLong(replyBean.getFileDesc()) * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // millisUntilFinished 表示毫秒,所以除以1000
                long temp = millisUntilFinished / 1000 % 3600;
                // With 65000 ms left: 65 % 3600 = 65, so the minute is 1 and the second is 5,
                // padded to "01" and "05".
                int minute = (int) temp / 60;
                int second = (int) temp % 60;
                StringBuffer buffer = new StringBuffer();
                buffer.append(owner.padTwoDigits(minute));
                buffer.append("");
                buffer.append(owner.padTwoDigits(second));
                buffer.append("");
                owner.getReplyView(owner).setPlayTime(buffer.toString());
                LogUtils.info("" +buffer.toString());
                LogUtils.info("" + owner.getReplyView(owner));
            }

            @Override
            public void onFinish() {
                //继续显示语音秒数
                owner.getReplyView(owner).setVoiceTime(TimeFormatter.formatArcTime(Long.parseLong(replyBean.getFileDesc())), Integer.parseInt(replyBean.getFileDesc()));
            }
        }.start();
        // Keyed by replyView's hash code, so a later play from any row using the same view
        // replaces this entry.
        owner.getAdapter(owner).timers.put(owner.getReplyView(owner).hashCode(), holder.timer);
    }


}
