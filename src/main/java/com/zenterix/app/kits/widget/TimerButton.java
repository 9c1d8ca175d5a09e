/*
 * Runs a countdown on a button. startCountdown disables the button and schedules a TimerTask that
 * fires every second on the Timer's background thread. Each tick only posts a message; the
 * Handler, bound to the looper of the thread that created the button, updates the label or calls
 * onTick and decrements remainingSeconds there, so the count changes only on that thread. At zero
 * the handler calls stopCountdown, which cancels the task, restores the saved text, calls onCancel
 * and re-enables the button. The task field doubles as the running flag.
 */
package com.zenterix.app.kits.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import app.util.log.LogUtils;

import com.zenterix.app.kits.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerButton extends Button {
    /**
     * Label restored on stop; startCountdown re-reads it, so text changed after construction is
     * kept.
     */
    public String originalText;
    public TimerListener listener;
    public int remainingSeconds;
    public Timer timer;
    public TimerTask task;

    /**
     * 倒计时消息处理
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msgkits.SHOW_COUNTDOWN:
                    LogUtils.info("time:" + remainingSeconds);
                    // Example for startCountdown(3): ticks at 1 s, 2 s and 3 s show 3, 2 and 1,
                    // and the tick at 4 s finds 0 and stops, so the label returns after four
                    // seconds.
                    if (remainingSeconds > 0) {
                        // Only a CountdownListener takes over the label; with a plain
                        // TimerListener the kits_second string is shown instead.
                        if (listener != null && listener instanceof CountdownListener) {
                            ((CountdownListener)listener).onTick(remainingSeconds);
                        } else {
                            TimerButton.this.setText(getResources().getString(R.string.kits_second, remainingSeconds));
                        }
                        remainingSeconds--;
                    } else {
                        stopCountdown();
                    }
            }
        }
    };

    public TimerButton(Context context) {
        this(context, null);
        originalText = getText().toString();
        timer = new Timer();
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalText = getText().toString();
        timer = new Timer();
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalText = getText().toString();
        timer = new Timer();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        originalText = getText().toString();
        timer = new Timer();
    }

    /**
     * Both setters share one field, so the later call replaces the earlier listener.
     */
    public void setTimerCountingListenr(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTimerListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始计时
     * @param seconds: 倒计时的时间，单位为秒
     */
    public void startCountdown(int seconds) {
        // A non-null task means a countdown is running, so repeated starts are ignored.
        if (task != null) {
            return;
        }
        setEnabled(false);
        if (listener != null) {
            listener.onStart();
        }
        originalText = getText().toString();
        remainingSeconds = seconds;


        task = new CountdownTask();
        // The first tick comes one second after the start and the rest follow once per second; the
        // button creates its Timer once and reuses it for every countdown.
        timer.schedule(task, 1000, 1000);// 每隔一秒执行减一操作
    }

    /**
     * 停止计时
     */
    public void stopCountdown() {
        try {
            if (task != null) {
                task.cancel();
            }
            setCompoundDrawables(null, null, null, null);
            setText(originalText);

            if (listener != null) {
                listener.onCancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared outside the try, so even a throwing listener still lets the next startCountdown
        // run.
        task = null;
        setEnabled(true);
    }

    /**
     * 每秒发送一次倒计时消息
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = Msgkits.SHOW_COUNTDOWN;
            handler.sendMessage(msg);
        }
    }

    private class Msgkits {
        public static final int SHOW_COUNTDOWN = 901;
    }

    public interface TimerListener {
        void onStart();
        void onCancel();
    }

    public interface CountdownListener extends TimerListener {
        void onTick(int seconds);
    }
}
