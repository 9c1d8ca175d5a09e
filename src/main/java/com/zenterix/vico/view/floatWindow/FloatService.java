/*
 * Runs as a started service that places a draggable music float window over other apps and keeps
 * it in step with playback events. start packs the window type into an intent, and onStartCommand
 * reads it into the static floatType, builds the window parameters and adds the view. For type 100
 * the service subscribes to EventBus, and onEventMainThread then drives the view from FloatState
 * codes. onDestroy hides the view, stops its animators and unsubscribes when it is a music view,
 * removes it from the window manager and resets floatType to 0.
 */
package com.zenterix.vico.view.floatWindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.util2.DensityUtil;
import app.util.log.LogUtils;
import app.login.PlayMusicManager;

import app.ui.floatwindow.FloatState;
import app.ui.floatwindow.FloatWindowUtils;
import app.ui.floatwindow.PlaybackStore;

import com.zenterix.vico.view.floatWindow.view.BaseFloatView;
import com.zenterix.vico.view.floatWindow.view.MusicPlayFloatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatService extends Service {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams = null;
    public BaseFloatView floatView;
    /**
     * Static, so it is shared across the process; it holds the type from the latest start command
     * until onDestroy sets it back to 0.
     */
    public static int floatType;

    public final void addFloatView(){
        // A repeated start command arrives with the view already attached and returns here, so the
        // same window is not added twice.
        if (floatView!=null)return;
        switch (floatType) {
            // music player float window
            case 100:{
                floatView = new MusicPlayFloatView(getApplicationContext(), layoutParams);
                // Registration happens only in this branch, so FloatState events reach
                // onEventMainThread only when the type was 100.
                EventBus.getDefault().register(this);
                break;
            }
        }
        floatView = new MusicPlayFloatView(getApplicationContext(), layoutParams);
        floatView.setShowing(true);
        windowManager.addView(floatView, layoutParams);
    }


    public final void initWindowParams(){
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        /**
         *
         *  FLAG_NOT_TOUCH_MODAL这个flag的作用就是：假如你的悬浮窗口所在的区域，不需要用户输入，
         *  不需要获取点击事件，那你最好设置这个flag，否则你的悬浮窗会拦截你的悬浮窗口外的事件，
         * 用户将不能对其他地方的控件操作
         */
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner,
        // which BaseFloatView relies on when it moves the window.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = DensityUtil.dp2px(getApplicationContext(), 20);
        // The window starts 20 dp in from the left and 140 dp above the screen height that
        // DensityUtil reports.
        layoutParams.y = DensityUtil.getScreenHeight(getApplicationContext())- DensityUtil.dp2px(getApplicationContext(), 140);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView!=null)floatView.setShowing(false);
        LogUtils.info("onDestroy");
        if (floatView instanceof MusicPlayFloatView){
            ((MusicPlayFloatView) floatView).cancelAnimators();
            EventBus.getDefault().unregister(this);
        }
        windowManager.removeViewImmediate(floatView);
        floatType = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatState fromService) {
        LogUtils.info("MediaPlayer State event ="+fromService.state);
        switch (fromService.state) {
            // playback started
            case 1: {
                if (PlaybackStore.getInstance().getAudioInfo()!=null){
                    ((MusicPlayFloatView) floatView).playAudio(PlaybackStore.getInstance().getAudioInfo());
                }
                // The play button in MusicPlayFloatView reads this source string back to choose
                // between pause, resume and a fresh start.
                PlayMusicManager.getInstance().setPlaySource("music_play");
                break;
            }
            // playback resumed
            case 5: {
                ((MusicPlayFloatView) floatView).resumeAnimators();
                break;
            }
            // playback paused
            case 3: {
                ((MusicPlayFloatView) floatView).pauseAnimators();
                PlayMusicManager.getInstance().setPlaySource("music_pause");
                break;
            }
            // playback finished
            case 11:{
                FloatWindowUtils.pauseAudioPlayback();
                ((MusicPlayFloatView) floatView).onPlayEnd();
                PlayMusicManager.getInstance().setPlaySource("music_play_end");
                break;

            }
            // close the float window
            case 2:
            case 8:
                FloatWindowUtils.dismissFloatWindow();
                break;
            // Codes 20 and 19 hide and show the whole float view without removing it from the
            // window.
            case 20:
                ((MusicPlayFloatView) floatView).setViewShow(false);
                break;
            case 19:
                ((MusicPlayFloatView) floatView).setViewShow(true);
                break;


        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        floatType = intent.getIntExtra("floatType", 0);
        LogUtils.info("floatType ="+floatType);
        initWindowParams();
        addFloatView();
        // START_NOT_STICKY tells the system not to recreate the service after it is killed unless
        // new start requests are pending.
        return START_NOT_STICKY;
    }

    /**
     * 外部统一调用方法
     */
    public static void start(Context context,int floatType){
        Intent intent =new Intent(context,FloatService.class);
        intent.putExtra("floatType",floatType);
        context.startService(intent);
    }
}
