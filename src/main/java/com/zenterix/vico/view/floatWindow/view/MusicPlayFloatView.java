/*
 * Music view for the float window: a compact rotating cover (layout_music) that a click swaps for
 * a player panel (layoutPlayer) with title, elapsed and total time, a progress bar and a play
 * button. A static MessageHandler drives two timed messages: one hides the panel 3 seconds after
 * the last interaction, the other polls the shared AudioPlayer each second to refresh progress.
 * playAudio sets up a track and starts both timers and the rotations. FloatService calls
 * pauseAnimators, resumeAnimators and onPlayEnd as playback state changes.
 */
package com.zenterix.vico.view.floatWindow.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.audio.player.AudioPlayer;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.login.PlayMusicManager;
import api.client.ApiConfig;

import app.ui.floatwindow.FloatWindowUtils;
import app.ui.floatwindow.PlaybackStore;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;

import java.lang.ref.WeakReference;

public class MusicPlayFloatView extends BaseFloatView {
    @BindView(R.id.img_avatar)
    public RoundedImageView imgAvatar;
    @BindView(R.id.iv_face)
    public RoundedImageView iv_face;
    @BindView(R.id.layout_music)
    public RelativeLayout layout_music;
    @BindView(R.id.layout_player)
    public RelativeLayout layoutPlayer;
    @BindView(R.id.tv_play_title)
    public TextView mTvPlayTitle;
    @BindView(R.id.tv_play_time)
    public TextView mTvPlayTime;
    @BindView(R.id.tv_all_time)
    public TextView mTvAllTime;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.iv_play)
    public ImageView mIvPlay;
    @BindView(R.id.rl_center)
    public RelativeLayout rlCenter;
    public ObjectAnimator avatarAnimator,faceAnimator;
    public ObjectAnimator centerAnimator;
    /**
     * Delay before the player panel folds back to the cover; the next constant is the progress
     * poll interval.
     */
    private static final long TIME_DISMISS_PLAYER = 3 * 1000;

    private static final long TIME_SYNC_PROGRESS = 1 * 1000;
    /**
     * Whole seconds, the progress bar's units, with totalSeconds used as the bar's maximum.
     */
    public int playedSeconds = 0;
    public int totalSeconds = 0;
    private static final int MSG_HIDE_CONTROLLER = 1002;
    private static final int MSG_TIME_TICK = 1001;
    /**
     * Static and replaced by each new view; because MessageHandler keeps only a weak reference, a
     * removed view can be collected while messages for it are still queued.
     */
    public static MessageHandler handler;

    public String musicImg;
    public AudioInfo audioInfo;

    public MusicPlayFloatView(@NonNull Context context, WindowManager.LayoutParams params) {
        super(context, params);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_play_music_float_window, null);
        ButterKnife.bind(this, view);
        handler = new MessageHandler(this);
        addView(view);

        // The track is read from PlaybackStore rather than passed in, so the view shows whatever
        // is stored when FloatService creates it.
        AudioInfo audioInfo = PlaybackStore.getInstance().getAudioInfo();
         this.audioInfo = audioInfo;
         if (audioInfo!=null){
            musicImg = audioInfo.getMusicImg();
             ImageLoader.getInstance().load(getContext(),imgAvatar, TextHelper.withBaseUrl(musicImg));
         }
        // A click from BaseFloatView opens the player panel; removing the pending hide first means
        // repeated clicks extend the 3 second window instead of stacking hides.
        setOnclickListener(()->{
            layoutPlayer.setVisibility(View.VISIBLE);
            layout_music.setVisibility(View.GONE);
            handler.removeMessages(MSG_HIDE_CONTROLLER);
            //每次点击重新计时
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, TIME_DISMISS_PLAYER);
        });
        playAudio(audioInfo);

    }

    private void setPlayView(AudioInfo musicInfo) {
        if (musicInfo != null) {
            mTvPlayTitle.setText(musicInfo.getMusicName());
            // The face image URL is the OSS base plus the stored image path, while imgAvatar goes
            // through TextHelper.withBaseUrl.
            ImageLoader.getInstance().load(getContext(), iv_face, ApiConfig.getOssImageUrl() + musicInfo.getMusicImg());

        }
    }

    public void playAudio(AudioInfo audioInfo){
        ImageLoader.getInstance().load(getContext(),imgAvatar, TextHelper.withBaseUrl(audioInfo.getMusicImg()));
        this.audioInfo = audioInfo;
        // Animators are created once and reused, so calling playAudio again restarts the same
        // rotations.
        initRotationAnimators();
        avatarAnimator.start();
        centerAnimator.start();
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, TIME_DISMISS_PLAYER);//自动隐藏
        handler.sendEmptyMessageDelayed(MSG_TIME_TICK, TIME_SYNC_PROGRESS);//定时获取歌曲的播放进度
        mIvPlay.setSelected(true);
        // The music time is cast to int seconds and used as the progress maximum; playedSeconds is
        // not reset here and keeps its last value until the next tick.
        totalSeconds = (int) audioInfo.getMusicTime();
        updateProgress();
        setPlayView(audioInfo);
        startFaceRotation();
    }

    /**
     * 处理播放完成等状态
     */
    public void onPlayEnd() {
        // Stops the once-a-second poll and all rotations and resets elapsed time; the time text
        // and progress bar keep their last values.
        handler.removeMessages(MSG_TIME_TICK);
        //设置图标
        mIvPlay.setSelected(false);
        faceAnimator.cancel();
        cancelAnimators();
        //如果想保最后的结果 直接不写这句代码即可
        playedSeconds = 0;
    }


    public final void startFaceRotation() {
        if (faceAnimator == null) {
            // One full turn every 16 seconds, linear and repeating forever; the avatar turns at
            // the same rate and the centre layout twice as fast.
            faceAnimator = ObjectAnimator.ofFloat(iv_face, "rotation", 0F, 0F + 360);
            faceAnimator.setDuration(1000 * 16);
            faceAnimator.setInterpolator(new LinearInterpolator());
            faceAnimator.setRepeatCount(-1);
            faceAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        faceAnimator.start();
    }

    public final void initRotationAnimators() {
        if (null == avatarAnimator) {
            avatarAnimator = ObjectAnimator.ofFloat(imgAvatar, "rotation", 0F, 0F + 360);
            avatarAnimator.setDuration(1000 * 16);
            avatarAnimator.setInterpolator(new LinearInterpolator());
            avatarAnimator.setRepeatCount(-1);
            avatarAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (null == centerAnimator) {
            centerAnimator = ObjectAnimator.ofFloat(rlCenter, "rotation", 0F, 0F + 360);
            centerAnimator.setDuration(1000 * 8);
            centerAnimator.setInterpolator(new LinearInterpolator());
            centerAnimator.setRepeatCount(-1);
            centerAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
    }

    public void pauseAnimators() {
        if (avatarAnimator == null || centerAnimator == null) {
            return;
        }
        // Animator pause and resume need API 19; older releases cancel instead, and
        // resumeAnimators then restarts through playAudio.
        if (Build.VERSION.SDK_INT >=  19) {
            avatarAnimator.pause();
            centerAnimator.pause();
        } else {
            cancelAnimators();
        }
    }
    public void resumeAnimators() {
        if (avatarAnimator == null || centerAnimator == null) {
            // With no animators yet, resuming falls back to a full playAudio with the stored
            // track.
            playAudio(audioInfo);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            avatarAnimator.resume();
            centerAnimator.resume();
        } else {
            playAudio(audioInfo);
        }
    }
    public final void updateProgress() {
        mTvPlayTime.setText(TimeFormatter.formatClock(playedSeconds));
        mTvAllTime.setText(TimeFormatter.formatClock(totalSeconds));
        mProgressBar.setProgress(playedSeconds);
        mProgressBar.setMax(totalSeconds);
    }
    /**
     * Driven by MSG_TIME_TICK once a second. It reschedules itself until playedSeconds reaches
     * totalSeconds. While a comment clip plays, the chain ends without rescheduling.
     */
    public void syncPlayProgress() {
        //评论暂停音乐播放
        if (AudioPlayer.getInstance().commentPlaying) {
            // The play button is shown as paused and comment playback is stopped here.
            mIvPlay.setSelected(false);
            PlayerManager.getInstance().stopCommentPlayback();
        } else {
            // AudioPlayer reports milliseconds and integer division drops the fraction, so 65400
            // ms shows as 65 seconds; with a total of 180, another tick is queued.
            playedSeconds = AudioPlayer.getInstance().getPosition() / 1000;//获取当前播放器的进度
            mTvPlayTime.setText(TimeFormatter.formatClock(playedSeconds));
            mProgressBar.setProgress(playedSeconds);
            // Ticking stops once the whole-second position reaches or passes the total.
            if (playedSeconds >= totalSeconds) {
                handler.removeMessages(MSG_TIME_TICK);
                //设置图标
                mIvPlay.setSelected(false);
                faceAnimator.cancel();
                cancelAnimators();
            } else {
                handler.sendEmptyMessageDelayed(MSG_TIME_TICK, TIME_SYNC_PROGRESS);//定时获取歌曲的播放进度
            }
        }

    }

    public void cancelAnimators() {
        if (avatarAnimator != null) {
            avatarAnimator.cancel();
        }
        if (centerAnimator != null) {
            centerAnimator.cancel();
        }
    }
    public static class MessageHandler extends Handler {
        /**
         * Only a weak reference is held, so the handler does not keep a removed view alive;
         * messages that arrive after it is collected are ignored.
         */
        public WeakReference<MusicPlayFloatView> viewRef;
        public MessageHandler(MusicPlayFloatView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicPlayFloatView view = viewRef.get();
            if (view != null) {
                switch (msg.what) {
                    //隐藏控制控制器
                    case MSG_HIDE_CONTROLLER:
                        view.layoutPlayer.setVisibility(GONE);
                        view.layout_music.setVisibility(VISIBLE);
                        break;
                    case MSG_TIME_TICK:
                        view.syncPlayProgress();
                        break;
                }
            }
        }
    }
    /**
     * The numeric id in the list is handled just like iv_back: it closes the float window and
     * cancels the pending hide.
     */
    @OnClick({R.id.iv_back, 2131296773, R.id.iv_play,R.id.iv_face})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
            case 2131296773:
                FloatWindowUtils.dismissFloatWindow();
                handler.removeMessages(MSG_HIDE_CONTROLLER);
                break;
            case R.id.iv_face:
                // Opens the detail page for the current track with its music id as dynamic_id;
                // NEW_TASK is set because the view can be built with a non-activity context, as
                // FloatService does.
                AudioInfo musicInfo = PlayMusicManager.getInstance().getAudioInfo();
                //跳转到动态详情页面
                if (null != musicInfo) {
                    Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("dynamic_id", musicInfo.getMusicId());
                    getContext().startActivity(intent);
                }
                break;
            case R.id.iv_play:
                // The play source string set by FloatService picks the action: while playing,
                // pause; while paused, resume and reset playedSeconds; otherwise start the current
                // track in AudioPlayer and restart ticking.
                if ("music_play".equals(PlayMusicManager.getInstance().getPlaySource())) {
                    AudioPlayer.getInstance().pause();
                    mIvPlay.setSelected(false);
                    faceAnimator.cancel();
                } else if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
                    AudioPlayer.getInstance().resume();
                    mIvPlay.setSelected(true);
                    playedSeconds = 0;
                    startFaceRotation();
                } else {
                    AudioInfo musicInfo1 = PlayMusicManager.getInstance().getAudioInfo();
                   //将对应的音频添加到播放队列 并且开始播放
                    if (null != musicInfo1) {
                        AudioPlayer.getInstance().playAudio(getContext(),musicInfo1);
                        mIvPlay.setSelected(true);
                        handler.sendEmptyMessageDelayed(MSG_TIME_TICK, TIME_SYNC_PROGRESS);//定时获取歌曲的播放进度
                        mTvPlayTime.setText(TimeFormatter.formatClock(playedSeconds));
                        mProgressBar.setProgress(playedSeconds);
                        startFaceRotation();
                    }
                }
                //播放 播放完成后 3秒 关闭播放界面
                handler.removeMessages(MSG_HIDE_CONTROLLER);
                // Every button press, whichever branch ran, restarts the 3 second countdown that
                // folds the panel back to the cover.
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, TIME_DISMISS_PLAYER);
                break;

        }
    }

    /**
     * 控制显示
     */
    public void setViewShow(boolean show){
        // Driven by FloatService codes 20 and 19; GONE also gives up the view's layout space,
        // unlike INVISIBLE.
        if (show){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
    }
}
