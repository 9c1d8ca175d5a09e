/*
 * Shows a centered recording indicator with a looping Lottie wave and an elapsed-seconds label,
 * and hands the recorded length to a RecordListener. startRecording shows the dialog and posts
 * message 1001 to a static TimerHandler, which adds one second per tick and reposts itself. When
 * the count reaches 60, the handler reports completion with a null view and closes the dialog. A
 * tap on the done view reports the length only once at least two seconds have been counted. onStop
 * and stopRecording clear pending ticks and reset recordSeconds, so each recording counts from
 * zero.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.log.LogUtils;
import app.media.TimeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ToastMaker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class RecordDialog extends Dialog {

    // Counts recorded seconds once per second; recording ends at 60 seconds
    public static class TimerHandler extends Handler {
        /**
         * The reference is weak, so a pending message does not keep a closed dialog reachable.
         * Once the reference is cleared, a tick does nothing.
         */
        public WeakReference<RecordDialog> dialogRef;

        public TimerHandler(RecordDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordDialog recordDialog = dialogRef.get();
            if (recordDialog == null) {
                return;
            }

            // Tick trace: the first message arrives one second after startRecording and sets
            // recordSeconds to 1. The sixtieth sets it to 60, which triggers completion instead of
            // another repost.
            if (msg.what == 1001) {
                ++recordDialog.recordSeconds;
                recordDialog.updateDuration();
                LogUtils.info(recordDialog.recordSeconds + "");
                if (recordDialog.recordSeconds == 60) {

                    // Completion and closing both depend on a listener being set. With no listener
                    // the tick chain still ends here, but the dialog stays open.
                    if (getRecordListener(recordDialog) != null) {
                        getRecordListener(recordDialog).onRecordDone(null, recordDialog.recordSeconds);
                        recordDialog.stopRecording();
                    }
                    return;
                }
                // Reposts through the static field rather than this handler, so the next tick goes
                // to whichever handler startRecording created last.
                getTimerHandler().sendEmptyMessageDelayed(1001, 1000);
            }
        }
    }

    public interface RecordListener {
        void onRecordDone(View view, int duration);
    }

    public RecordListener recordListener;
    public LottieAnimationView waveAnimation;
    public TextView durationText;

    /**
     * The field is static, so it is shared by every RecordDialog. startRecording overwrites it and
     * onStop clears it.
     */
    public static TimerHandler timerHandler;
    public int recordSeconds;

    public RecordDialog(Context context) {
        this(context, false);
    }

    public RecordDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(2131492997);
        setCanceledOnTouchOutside(cancelable);
        durationText = findViewById(2131297830);
        waveAnimation = findViewById(2131297051);

        findViewById(2131296884).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LogUtils.info(recordSeconds + "");
                // Example: a tap after the first tick sees 1 and only shows the toast, while a tap
                // after the second tick sees 2 and reports. The tap never dismisses the dialog;
                // closing it is up to the listener.
                if (recordSeconds < 2) {
                    ToastMaker.show("录音时长不能低于2s");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (getRecordListener(RecordDialog.this) != null) {
                    getRecordListener(RecordDialog.this).onRecordDone(v, recordSeconds);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Consumes the back key so a recording cannot be left that way; other keys pass through.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // Loads the wave animation from assets, reading its images from the images folder, and
        // sets it to loop until cancelled.
        waveAnimation.setImageAssetsFolder("images");
        waveAnimation.setAnimation("recording.json");
        waveAnimation.setProgress(0);
        waveAnimation.loop(true);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public static RecordListener getRecordListener(RecordDialog dialog) {
        return dialog.recordListener;
    }

    public static TimerHandler getTimerHandler() {
        return timerHandler;
    }

    public void updateDuration() {
        LogUtils.info(recordSeconds + "");
        durationText.setText(TimeFormatter.formatArcTime((long) recordSeconds));
    }

    /**
     * The handler is created here, so ticks run on the looper of the thread that calls
     * startRecording. The label first shows the current count, and the wave is cancelled and
     * rewound to 0 before it plays again.
     */
    public void startRecording() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(2131886903);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0;
        window.setAttributes(attributes);

        show();
        setCancelable(true);
        updateDuration();
        timerHandler = new TimerHandler(this);
        timerHandler.sendEmptyMessageDelayed(1001, 1000);

        if (waveAnimation != null && waveAnimation.isAnimating()) {
            waveAnimation.cancelAnimation();
        }
        waveAnimation.cancelAnimation();
        waveAnimation.setProgress(0);
        waveAnimation.playAnimation();
    }

    @Override
    protected void onStop() {
        // Passing null removes every pending tick, and setting the field to null marks that no
        // tick chain is running.
        super.onStop();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }

        if (waveAnimation != null && waveAnimation.isAnimating()) {
            waveAnimation.cancelAnimation();
        }

        LogUtils.info(recordSeconds + "");
        recordSeconds = 0;
    }

    /**
     * Acts only while the dialog is showing, so a call after it has closed does nothing.
     */
    public void stopRecording() {
        if (isShowing()) {
            dismiss();
            if (timerHandler != null) {
                timerHandler.removeCallbacksAndMessages(null);
            }

            LogUtils.info(recordSeconds + "");
            recordSeconds = 0;
        }
    }
}
