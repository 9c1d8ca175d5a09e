/*
 * Records a voice clip of up to sixty seconds, lets the user play it back or discard it, and
 * returns its path and length to the caller. Recording goes through the audio.recorder singleton.
 * Its state listener swaps which controls are visible, and its result listener stores the output
 * in recordFile. A TimerHandler posts one-second messages: code 1001 counts recordSeconds up and
 * fills the circular progress bar, 1002 counts playSeconds down during playback, and 1003 closes
 * the screen. initView must run before any tap, since it creates the handler, the recorder
 * listeners and the player.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import audio.recorder.recording.RecordingConfig;
import audio.recorder.recording.RecordingHelper;
import audio.recorder.recording.listener.RecordingResultListener;
import audio.recorder.recording.listener.RecordingSoundSizeListener;
import audio.recorder.recording.listener.RecordingStateListener;
import app.media.PermissionUtils;
import app.media.TimeFormatter;
import app.util2.ClickThrottle;
import app.util.log.LogUtils;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AlbumVO;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.mp3Record.AudioWaveView;
import com.zenterix.vico.view.CircleProgressBar;
import com.zenterix.wimiftwebview.R;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

public class RecordVoiceActivity extends BaseActivity implements IAudioRecordCallback, OnPlayListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.iv_record_btn)
    public ImageView iv_record_btn;

    @BindView(R.id.iv_record_ing)
    public ImageView iv_record_ing;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(com.netease.nim.uikit.R.id.tv_finish)
    public TextView tv_finish;

    @BindView(R.id.layout_start_record)
    public RelativeLayout layout_start_record;

    @BindView(R.id.iv_play)
    public ImageView iv_play;

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    @BindView(R.id.audio_wave)
    public AudioWaveView audioWave;

    public AudioRecorder audioRecorder;
    public AudioPlayer audioPlayer;
    /**
     * Static handler that schedules ticks from the activity and re-posts them from handleMessage.
     * initView replaces it each time an activity is created.
     */
    public static TimerHandler timerHandler;
    /**
     * Seconds recorded so far. Only 1001 ticks raise it, and confirming the discard dialog resets
     * it to zero.
     */
    public int recordSeconds;
    /**
     * Playback countdown, started at recordSeconds and lowered by 1002 ticks.
     */
    public int playSeconds;
    public File recordFile;
    public ArrayList<AlbumVO> albumList = new ArrayList<>();
    public ArrayList<GLImage> imageList;
    /**
     * onRecordFail shows a toast only when this is true. finishRecording sets it false before
     * completing the record.
     */
    public boolean showRecordFailToast = false;
    /**
     * The 1001 tick stops the recorder when recordSeconds reaches this value, so a clip is at most
     * 60 one-second ticks long.
     */
    public int maxRecordSeconds = 60;
    public CircleProgressBar progressBar;

    /**
     * These static accessors let TimerHandler and the anonymous callbacks reach activity members
     * through an explicit instance.
     */
    public static CircleProgressBar getProgressBar(RecordVoiceActivity activity){
        return activity.progressBar;
    }

    public static void startTimer(RecordVoiceActivity activity) {
        activity.startTimerTask();
    }

    public static void stopTimer(RecordVoiceActivity activity) {
        activity.stopTimerTask();
    }

    public static File setRecordFile(RecordVoiceActivity activity, File file) {
        activity.recordFile = file;
        return file;
    }

    @Override
    public int getLayoutResId() {
        return 2131492933;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        mTvTitle.setText("");
        mTvSubmit.setEnabled(true);
        mTvSubmit.setText("");

        albumList = new ArrayList<>();
        // The caller's image lists arrive as intent extras; either one is null if the caller did
        // not set that extra.
        albumList = (ArrayList<AlbumVO>)getIntent().getSerializableExtra("img_list");
        imageList = (ArrayList<GLImage>) getIntent().getSerializableExtra("normal_img_list");

        timerHandler = new TimerHandler(this);
        initRecorder();
        // This call must follow initRecorder, because initRecorder is where audioPlayer is
        // created.
        audioPlayer.setOnPlayListener(this);

        // progressBar must be found before the first recording starts, because startTimerTask and
        // every tick use it.
        progressBar = findViewById(R.id.corner_progressBar);
    }

    public final void initRecorder() {
        // Each setting is applied by reading the current config, changing one value and writing it
        // back with setConfig. This puts the format, a 16000 Hz sample rate and the encoding value
        // in the singleton's config in turn.
        audio.recorder.AudioRecorder.getInstance().setFormat(RecordingConfig.Format.MP3);
        RecordingConfig attr = audio.recorder.AudioRecorder.getInstance().getConfig();
        attr.setSampleRate(16000);
        audio.recorder.AudioRecorder.getInstance().setConfig(attr);
        attr = audio.recorder.AudioRecorder.getInstance().getConfig();
        attr.setEncoding(3);
        audio.recorder.AudioRecorder.getInstance().setConfig(attr);
        // Recording state drives which controls are shown
        audio.recorder.AudioRecorder.getInstance().setStateListener(new RecordingStateListener() {
            @Override
            public void onStateChange(RecordingHelper.State status) {
                LogUtils.info(status+"");
                // FINISH shows the submit, play, record and finish controls. PAUSE shows play and
                // finish. RECORDING hides finish, play and submit and shows the recording control.
                // Other states leave the views unchanged.
                if (status == RecordingHelper.State.FINISH) {
                    mTvSubmit.setVisibility(View.VISIBLE);
                    iv_play.setVisibility(View.VISIBLE);
                    iv_record_btn.setVisibility(View.VISIBLE);
                    iv_record_ing.setVisibility(View.GONE);
                    layout_start_record.setVisibility(View.GONE);
                    tv_finish.setVisibility(View.VISIBLE);
                } else if (status == RecordingHelper.State.PAUSE) {
                    tv_finish.setVisibility(View.VISIBLE);
                    iv_play.setVisibility(View.VISIBLE);
                    layout_start_record.setVisibility(View.GONE);
                } else if (status == RecordingHelper.State.RECORDING) {
                    tv_finish.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                    layout_start_record.setVisibility(View.VISIBLE);
                    mTvSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                LogUtils.info(error+"");
            }
        });
        audio.recorder.AudioRecorder.getInstance().setResultListener(new RecordingResultListener() {
            @Override
            public void onResult(File output) {
                LogUtils.info(output+"");
                // A null output means no file was produced. recordFile then keeps its earlier
                // value, which the play and submit handlers check.
                if (output == null) {
                    ToastMaker.show("");
                } else {
                    recordFile = output;
                }
            }
        });
        new Random();
        audio.recorder.AudioRecorder.getInstance().setSoundSizeListener((RecordingSoundSizeListener) size -> LogUtils.info("" + size));
        audioPlayer = new AudioPlayer(this);
    }

    public final void startTimerTask() {
        // Schedules one tick a second ahead. The handler posts each following tick itself, so one
        // call keeps the count going until stopTimerTask runs or the maximum is reached.
        timerHandler.sendEmptyMessageDelayed(1001, 1000);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void updatePlaybackTime() {
        LogUtils.info(playSeconds+"");
        tv_time.setText(TimeFormatter.formatClockLong(playSeconds));
    }

    /**
     * At zero the label gets a fixed text instead of a formatted clock, which is how the screen
     * looks before anything is recorded.
     */
    public void updateRecordTime() {
        LogUtils.info(recordSeconds+"");
        if (recordSeconds == 0){
            tv_time.setText("");
        }else {
            tv_time.setText(TimeFormatter.formatClockLong(recordSeconds));
        }
    }

    public final void stopTimerTask() {
        // Removing pending 1001 messages ends the chain, since each tick is posted only by the one
        // before it.
        timerHandler.removeMessages(1001);
    }

    @Override
    public void onBackPressed() {
        // Leaving while recording first stops the tick chain and the recorder, then queues message
        // 1003 so that the handler also calls finish.
        if (audio.recorder.AudioRecorder.getInstance().getState() == RecordingHelper.State.RECORDING) {
            stopTimerTask();
            audio.recorder.AudioRecorder.getInstance().stop();
            timerHandler.sendEmptyMessageAtTime(1003, 500);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
        audio.recorder.AudioRecorder.getInstance().stop();
        if (timerHandler != null){
            // Clearing every pending message keeps queued ticks from running against the views of
            // a destroyed screen.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioRecorder != null) {
            // Pausing completes any NIM recording as a success, which also stops the timer and
            // clears the keep-screen-on flag.
            finishRecording(true);
        }
    }

    public static class TimerHandler extends Handler {
        /**
         * The activity is held weakly so pending messages do not keep a finished activity alive;
         * once it is collected, messages are ignored.
         */
        public WeakReference<RecordVoiceActivity> activityRef;

        public TimerHandler(RecordVoiceActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordVoiceActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 1001: recording tick, 1002: playback countdown tick, 1003: close the screen
            switch (msg.what) {
                case 1001:
                    activity.recordSeconds ++;
                    activity.updateRecordTime();
                    LogUtils.info(activity.recordSeconds + "");
                    // Progress grows 6 units a second, so 60 seconds reach 360. The label is
                    // recordSeconds*100/360 with integer division. For example, 30 seconds give
                    // progress 180 and label 8.
                    getProgressBar(activity).setProgress(activity.recordSeconds*6, activity.recordSeconds*100/360+"");
                    // Reaching the limit stops the recorder instead of scheduling another tick, so
                    // the count ends at exactly maxRecordSeconds.
                    if (activity.recordSeconds == activity.maxRecordSeconds) {
                        audio.recorder.AudioRecorder.getInstance().stop();
                    }else {
                        timerHandler.sendEmptyMessageDelayed(1001, 1000);
                    }
                    break;
                case 1002:
                    activity.playSeconds --;
                    activity.updatePlaybackTime();
                    LogUtils.info(activity.playSeconds + "");
                    // When the countdown reaches zero, the label goes back to the recorded length.
                    // For example, a 12 second clip shows 11 down to 0 and then 12 again.
                    if (activity.playSeconds == 0) {
                        activity.updateRecordTime();
                    }else {
                        timerHandler.sendEmptyMessageDelayed(1002, 1000);
                    }
                    break;
                case 1003:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }

    public final void finishRecording(boolean success) {
        showRecordFailToast = false;
        // setFlags with flags 0 and the keep-screen-on mask clears only that one flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(success);
        stopTimerTask();
    }

    @OnClick({R.id.iv_back, R.id.layout_start_record, com.netease.nim.uikit.R.id.tv_finish, R.id.iv_play, R.id.tv_submit})
    public void onClick(View view) {
        // Taps that ClickThrottle reports as too rapid are dropped before any branch runs.
        if (ClickThrottle.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.iv_back :
                onBackPressed();
                break;
            case R.id.layout_start_record :
                // Recording starts or stops only after the record-audio permission is granted. The
                // callback then acts on the recorder state and does nothing unless it is IDLE or
                // RECORDING.
                PermissionUtils.requestRecordAudio(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        ToastMaker.show("\u8bf7\u6253\u5f00\u5f55\u97f3\u6743\u9650");
                    }

                    @Override
                    public void onSuccess() {
                        if (audio.recorder.AudioRecorder.getInstance().getState() == RecordingHelper.State.IDLE) {
                            audio.recorder.AudioRecorder.getInstance().start();
                            iv_record_btn.setVisibility(View.GONE);
                            iv_record_ing.setVisibility(View.VISIBLE);
                            layout_start_record.setVisibility(View.VISIBLE);
                            iv_play.setVisibility(View.GONE);
                            tv_finish.setVisibility(View.GONE);
                            startTimer(RecordVoiceActivity.this);
                        } else if (audio.recorder.AudioRecorder.getInstance().getState() == RecordingHelper.State.RECORDING) {
                            // A recording shorter than 5 seconds cannot be stopped from this
                            // button. The tap only shows a toast, and recording goes on.
                            if (recordSeconds < 5){
                                ToastMaker.show("\u6700\u5c11\u8981\u5f55\u52365\u79d2\u949f\u54e6");
                            }else {
                                audio.recorder.AudioRecorder.getInstance().stop();
                                iv_record_btn.setVisibility(View.VISIBLE);
                                iv_record_ing.setVisibility(View.GONE);
                                getProgressBar(RecordVoiceActivity.this).setVisibility(View.GONE);
                                layout_start_record.setVisibility(View.GONE);
                                iv_play.setVisibility(View.VISIBLE);
                                tv_finish.setVisibility(View.VISIBLE);
                                tv_finish.setVisibility(View.VISIBLE);
                                stopTimer(RecordVoiceActivity.this);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_play:
                if (recordFile == null || audioPlayer == null) {
                    return;
                }
                // The play button toggles. Stopping resets the countdown and label to the recorded
                // length and cancels 1002 ticks. Starting plays recordFile on the music stream and
                // counts down from recordSeconds.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                    playSeconds = recordSeconds;
                    updateRecordTime();
                    iv_play.setImageResource(2131231490);
                    timerHandler.removeMessages(1002);
                } else {
                    audioPlayer.setDataSource(recordFile.getPath());
                    audioPlayer.start(AudioManager.STREAM_MUSIC);
                    playSeconds = recordSeconds;
                    iv_play.setImageResource(2131231491);
                    timerHandler.sendEmptyMessageDelayed(1002, 1000);
                }
                break;
            case com.netease.nim.uikit.R.id.tv_finish:
                // Playback is stopped before the discard dialog opens, so the countdown does not
                // keep running behind it.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                    playSeconds = recordSeconds;
                    updateRecordTime();
                    iv_play.setImageResource(2131231490);
                    timerHandler.removeMessages(1002);
                }
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("");
                dialog.setMessage("\u786e\u5b9a\u540e\uff0c\u539f\u6765\u5f55\u5236\u7684\u58f0\u97f3\u5c06\u88ab\u6e05\u9664");
                dialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void sure() {
                        layout_start_record.setVisibility(View.VISIBLE);
                        iv_record_btn.setVisibility(View.VISIBLE);
                        iv_record_ing.setVisibility(View.GONE);
                        iv_play.setVisibility(View.GONE);
                        tv_finish.setVisibility(View.GONE);
                        mTvSubmit.setVisibility(View.GONE);
                        recordSeconds = 0;
                        recordFile = null;
                        getProgressBar(RecordVoiceActivity.this).setProgress(recordSeconds, recordSeconds*100/360+"");
                        updateRecordTime();
                    }

                    @Override
                    public void close() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_submit:
                // Nothing is returned until the result listener has stored a file.
                if (recordFile == null) return;
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                    playSeconds = recordSeconds;
                    updateRecordTime();
                    iv_play.setImageResource(2131231490);
                    timerHandler.removeMessages(1002);
                }
                Intent intent = new Intent();
                // The caller receives the recorded length in seconds under record_time and the
                // file path under file_path, with RESULT_OK.
                intent.putExtra("record_time",recordSeconds);
                intent.putExtra("file_path",recordFile.getPath());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Starting a NIM recording begins the same one-second tick that the singleton recorder
        // uses.
        startTimerTask();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onCompletion() {
        // These player callbacks only swap the play button image. Completion and errors set one
        // image, and each playing update sets the other.
        iv_play.setImageResource(2131231490);
    }

    @Override
    public void onError(String error) {
        iv_play.setImageResource(2131231490);
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onPlaying(long curPosition) {
        iv_play.setImageResource(2131231491);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {

    }

    @Override
    public void onRecordFail() {
        if (showRecordFailToast) {
            ToastMaker.show(context, 2131821029);
        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // When the NIM recorder reaches its limit, this stops the tick, tells the user, and hands
        // the end of recording back to the recorder with the reported time.
        stopTimerTask();
        ToastMaker.show("\u5f55\u97f3\u8fbe\u5230\u6700\u5927\u65f6\u95f4");
        audioRecorder.handleEndRecord(true, maxTime);
    }
}
