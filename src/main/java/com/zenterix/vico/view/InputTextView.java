/*
 * Chat input bar that switches between a text mode (editor plus send button) and a voice mode
 * (record button), and can show a playback panel for a recorded clip. Clicks go through onClick
 * and are mostly forwarded to the host through SendMsgInterface, which must be set before sending,
 * recording, mentions or playback reach anyone. The view registers itself with the AudioPlayer
 * singleton. onPlayerEvent reacts only when ApiConfig.pendingUrl equals playPath: on play it
 * starts a looping animation and a one-second countdown, and when playback ends it undoes both
 * through resetRecordView. Call release when the view goes away, so it unregisters and stops the
 * timer.
 */
package com.zenterix.vico.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.TimeFormatter;
import app.media.ProfileNavigator;
import com.app.core.ui.AtTextWatcher;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import api.client.ApiConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.ui.activity.AtUserActivity;
import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 聊天输入框
 */

public class InputTextView extends RelativeLayout implements View.OnClickListener, AudioListener{

    @BindView(R.id.iv_mic)
    public ImageView mIvMic;
    @BindView(R.id.et_text)
    public EditText mEtText;
    @BindView(R.id.tv_send_msg)
    public ImageView mTvSendMsg;
    @BindView(R.id.tv_mic)
    public TextView mTvMic;
    @BindView(R.id.iv_close_voice)
    public ImageView mIvCheck;
    @BindView(R.id.iv_at)
    public ImageView mIvAt;
    @BindView(R.id.layout_dynamic)
    public LinearLayout mLayoutDynamic;
    @BindView(R.id.layout_click)
    public LinearLayout layout_click;
    @BindView(R.id.tv_record_time)
    public TextView mTvRecordTime;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.layout_play)
    public RelativeLayout mLayoutPlay;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    /**
     * Clip length in seconds. The countdown starts from it and the label returns to it on reset,
     * and zero makes startRecordTimer do nothing.
     */
    public int recordTime = 0;
    /**
     * Compared with ApiConfig.pendingUrl in onPlayerEvent. resetRecordView clears it, so
     * setPlayPath must be called again before the next playback is followed.
     */
    public String playPath = "";//当前处于播放状态的音频
    public AtTextWatcher textWatcher;
    public Activity mContext;
    /**
     * False shows the text editor and true shows the record button; only the mic icon click
     * toggles it.
     */
    public boolean voiceMode = false;
    public SendMsgInterface sendMsgInterface;
    /**
     * Fired by the text watcher when a mention is typed. The picker's result returns to the host
     * Activity's onActivityResult with request code 1000.
     */
    public AtTextWatcher.AtListener atUserCallback = new AtTextWatcher.AtListener() {
        @Override
        public void onAtTyped() {
            Intent intent = new Intent(mContext, AtUserActivity.class);
            mContext.startActivityForResult(intent, 1000);
        }
    };

    public InputTextView(Context context) {
        this(context, null);
    }

    /**
     * 播放
     */
    public void showPlayPanel(){
        // Replaces both the editor and the record button with the playback panel, and keeps the
        // send button visible so the recorded clip can be sent.
        mLayoutPlay.setVisibility(VISIBLE);
        mEtText.setVisibility(GONE);
        mTvMic.setVisibility(GONE);
        mTvSendMsg.setVisibility(View.VISIBLE);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Countdown state: timer ticks on its own thread, recordSeconds is the remaining value it
     * decrements, and isRecording stops a second timer from starting.
     */
    public Timer timer = null;
    public int recordSeconds;
    public boolean isRecording = false;

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the view, which lets timer ticks update widgets. Each message with what 1002 shows the
     * remaining time, and once recordSeconds is zero or less the view is reset, which also cancels
     * the timer.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {
                if (recordSeconds <= 0) {
                    resetRecordView();
                } else {
                    mTvRecordTime.setText(TimeFormatter.formatArcTime(recordSeconds));
                }
            }

        }
    };

    /**
     * Counts down from recordTime, with at most one timer running. The first tick fires at once,
     * so with recordTime 5 the label shows 4 immediately, then 3, 2 and 1 a second apart, and the
     * tick that reaches 0 calls resetRecordView about four seconds in.
     */
    public final void startRecordTimer() {
        if (recordTime == 0) {
            return;
        }
        if (isRecording) {
            return;
        }
        isRecording = true;
        //录音定时器
        recordSeconds = recordTime;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement happens here on the timer thread, and the handler reads
                // recordSeconds itself when the message arrives.
                Message message = timerHandler.obtainMessage();
                recordSeconds--;
                message.arg1 = recordSeconds;
                message.what = 1002;
                timerHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Returns the view to idle: it cancels the countdown, shows the full recordTime again, stops
     * the animation and clears playPath, so player events are ignored until a new path is set. The
     * null check lets this run before any timer exists.
     */
    public final void resetRecordView() {
        if (null != timer) {
            timer.cancel();
        }
        mTvRecordTime.setText(TimeFormatter.formatArcTime(recordTime));
        isRecording = false;
        playPath = "";
        if (null != animationView) {
            animationView.cancelAnimation();
        }
    }

    /**
     * The context must be an Activity, because it is cast here and later used to start the mention
     * picker for a result. Views are bound before any listener is attached. If animation setup
     * fails, the error is only logged and the view works without the animation.
     */
    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(2131493040, this, true);
        ButterKnife.bind(this, layout);
        mContext = (Activity) context;
        mIvMic.setOnClickListener(this);
        mIvCheck.setOnClickListener(this);
        mTvMic.setOnClickListener(this);
        mIvAt.setOnClickListener(this);
        layout_click.setOnClickListener(this);
        mTvSendMsg.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mLayoutPlay.setOnClickListener(this);
        try {
            animationView.setImageAssetsFolder("images");
            animationView.setAnimation("data_voice.json");
            animationView.setProgress(0);
        }catch (Exception e){
            LogUtils.info(""+e.getMessage());
        }
        // Undone only in release.
        AudioPlayer.getInstance().addListener(this);
        textWatcher = new AtTextWatcher(atUserCallback);
        mEtText.addTextChangedListener(textWatcher);
    }

    /**
     * Sets both the shown length and the countdown start, so call it before playback begins or
     * startRecordTimer will see zero.
     */
    public void setRecordTime(int duration){
        mTvRecordTime.setText(TimeFormatter.formatArcTime(duration));
        recordTime = duration;
    }

    /**
     * Hides the playback panel and shows the widgets of the current mode without changing
     * voiceMode; the iv_close branch lays out the same way.
     */
    public void updateInputMode(){
        mLayoutPlay.setVisibility(GONE);
        if(voiceMode){
            mTvMic.setVisibility(VISIBLE);
            mEtText.setVisibility(GONE);
            mTvSendMsg.setVisibility(GONE);
            mIvMic.setImageResource(2131231053);
        }else{
            mTvMic.setVisibility(GONE);
            mEtText.setVisibility(VISIBLE);
            mTvSendMsg.setVisibility(VISIBLE);
            mIvMic.setImageResource(2131231025);
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_play: //播放
                try {
                    // Playback itself is left to the host. A running animation is stopped here and
                    // is restarted by onPlayerEvent when START_PLAY arrives.
                    if(null != sendMsgInterface){
                        sendMsgInterface.play();
                    }
                    if(null != animationView){
                        if(animationView.isAnimating()){
                            animationView.cancelAnimation();
                        }
                    }
                }catch (Exception e){
                    LogUtils.info(""+e.getMessage());
                }
                break;
            case R.id.iv_close:// 关闭
                mLayoutPlay.setVisibility(GONE);
                if(voiceMode){
                    mTvMic.setVisibility(VISIBLE);
                    mEtText.setVisibility(GONE);
                    mTvSendMsg.setVisibility(GONE);
                    mIvMic.setImageResource(2131231053);
                }else{
                    mTvMic.setVisibility(GONE);
                    mEtText.setVisibility(VISIBLE);
                    mTvSendMsg.setVisibility(VISIBLE);
                    mIvMic.setImageResource(2131231025);
                }
                // Stops the player, then returns the countdown, animation and playPath to idle.
                AudioPlayer.getInstance().stop();
                resetRecordView();
                break;
            case R.id.tv_mic:// 录音
                if(null != sendMsgInterface){
                    sendMsgInterface.onRecordStart();
                }
                break;
            case R.id.tv_send_msg:
                // When checkLogin returns true the send is dropped. The click is tracked here
                // because the return skips the tracking call at the end.
                if(ProfileNavigator.checkLogin((Context) mContext)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(null != sendMsgInterface){
                    // In voice mode the editor is hidden and the send button only appears with the
                    // play panel, so the text is cleared and onSendText receives an empty string.
                    if(voiceMode){
                        mEtText.setText("");
                    }
                    sendMsgInterface.onSendText(mEtText.getText().toString());
                }
                break;
            case R.id.iv_mic: // 语音输入
                voiceMode = !voiceMode;
                if(voiceMode){
                    mTvMic.setVisibility(VISIBLE);
                    mEtText.setVisibility(GONE);
                    mTvSendMsg.setVisibility(GONE);
                    mIvMic.setImageResource(2131231053);
                    // Entering voice mode always clears the check icon and so always reports false
                    // to the host. It then disables the check and mention icons, which ignore
                    // clicks until text mode returns.
                    mIvCheck.setSelected(false);
                    if(null != sendMsgInterface){
                        if(mIvCheck.isSelected()){
                            sendMsgInterface.onCheckChanged(true);
                        }else {
                            sendMsgInterface.onCheckChanged(false);
                        }
                    }
                    mIvCheck.setEnabled(false);
                    mIvAt.setEnabled(false);

                    // Announces the switch to voice mode to subscribers on the event bus under
                    // this tag.
                    EventBusHelper.post(new ItemData("close_input_show"));
                }else{
                    mTvMic.setVisibility(GONE);
                    mEtText.setVisibility(VISIBLE);
                    mTvSendMsg.setVisibility(VISIBLE);
                    mIvMic.setImageResource(2131231025);
                    mIvCheck.setEnabled(true);
                    mIvAt.setEnabled(true);
                }
                // In both directions the playback panel is hidden.
                mLayoutPlay.setVisibility(GONE);
                break;
            case R.id.iv_at: // @人
                if(null != sendMsgInterface){
                    sendMsgInterface.onAtClick();
                }
                break;
            case R.id.iv_close_voice:
                // Flips the check icon and reports its new selected state to the host.
                mIvCheck.setSelected(!mIvCheck.isSelected());
                if(null != sendMsgInterface){
                    if(mIvCheck.isSelected()){
                        sendMsgInterface.onCheckChanged(true);
                    }else {
                        sendMsgInterface.onCheckChanged(false);
                    }
                }
                break;

        }
        // Every branch reaches this tracking call except the login early return.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public EditText getEtText() {
        return mEtText;
    }

    public TextView getTvMic(){
        return mTvMic;
    }

    public void setSendMsgInterface(SendMsgInterface sendMsgInterface) {
        this.sendMsgInterface = sendMsgInterface;
    }

    public void setDynamicLayoutVisible(boolean isShow){
        if(isShow){
            mLayoutDynamic.setVisibility(VISIBLE);
        }else{
            mLayoutDynamic.setVisibility(GONE);
        }
    }

    public boolean isVoiceMode() {
        return voiceMode;
    }

    /**
     * Drops queued ticks, cancels the timer, stops comment playback and removes this view from
     * AudioPlayer's listener list. Run it before the view is discarded, or player callbacks keep
     * arriving.
     */
    public void release() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        resetRecordView();
        AudioPlayer.getInstance().stopCommentPlayback();
        AudioPlayer.getInstance().listeners.remove(this);
    }

    public void setClickBackground() {
        layout_click.setBackgroundColor(mContext.getResources().getColor(2131099929));
    }

    /**
     * Events for any other URL are ignored. Completion, loss of audio focus and stop end the
     * visual playback. Start rewinds the animation to frame zero, loops it and begins the
     * countdown, which startRecordTimer skips if it is already running.
     */
    @Override
    public void onPlayerEvent(int state, AudioInfo info) {
        if(!ApiConfig.pendingUrl.equals(playPath)){
            return;
        }
        if(state == AudioPlayer.PLAY_COMPLETE
                ||state == AudioPlayer.AUDIO_FOCUS_DISABLE
                ||state == AudioPlayer.STOP_PLAY){
            if(null != animationView){
                animationView.cancelAnimation();
                resetRecordView();
            }

        }else if(state == AudioPlayer.START_PLAY){
            if(null != animationView){
                animationView.cancelAnimation();
                animationView.setProgress(0);
                animationView.playAnimation();
                animationView.loop(true);
                startRecordTimer();
            }

        }
    }

    /**
     * Must equal ApiConfig.pendingUrl for onPlayerEvent to react.
     */
    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    /**
     * Host callbacks. onCheckChanged carries the check icon's selected state, which is forced to
     * false on entering voice mode.
     */
    public interface SendMsgInterface{
        void onSendText(String text);
        void onCheckChanged(boolean isChecked);
        void onAtClick();
        void onRecordStart();
        void play();
    }

}
