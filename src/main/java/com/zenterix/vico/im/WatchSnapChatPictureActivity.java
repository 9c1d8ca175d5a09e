/*
 * Displays a snap-chat image attachment full-screen. start stores the callback and passes the
 * message in the intent; onCreate reads it, and findViews shows a blurred preview and wires the
 * hold area. A long press either reloads the URL unblurred through ImageLoader or, when getUrl is
 * empty, runs startDownload, which decodes a bitmap on a background thread into the static cache
 * and hands it to the main thread through the Handler. Either path starts a five-second
 * CountDownTimer whose end closes the activity through the static instance, and listener.onDone
 * fires only for messages from another account.
 */
package com.zenterix.vico.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util2.SharedDataUtils;
import app.auth.TaskCallback;
import app.media.ImageLoader;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.attachment.SnapChatAttachment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shows a snap-chat picture while the user holds a button, then closes itself after a five-second
 * countdown. It is opened through start, which also supplies the static callback.
 */
public class WatchSnapChatPictureActivity extends UI {


    /**
     * Static, so each call to start replaces it. finishMsg and downloadBitmap call it without a
     * null check, so start must have set it first.
     */
    private static TaskCallback listener;

    /**
     * Holds the blurred preview from findViews and, after showSnapChat, the unblurred picture
     * loaded by ImageLoader.
     */
    private ImageView imageView;
    private LinearLayout showLayout;
    /**
     * Only the download path draws here: displayBitmap and onDownloadFailed set its bitmap.
     */
    private BaseZoomableImageView zoomableImageView;

    /**
     * Read from the intent in onCreate before findViews; every later step casts its attachment to
     * SnapChatAttachment.
     */
    private IMMessage message;

    private View loadingView;
    /**
     * Created in onCreate on the main thread, so runnables posted by displayOnHandler from the
     * download thread run on the UI thread.
     */
    private Handler handler;
    private TextView countdownText;
    /**
     * Set in onCreate and cleared in onDestroy or finishInstance; static helpers reach the live
     * activity through it.
     */
    private static WatchSnapChatPictureActivity instance;
    /**
     * Null until showSnapChat or displayBitmap starts it; the touch listener uses that to tell
     * whether the picture is already showing.
     */
    private CountDownTimer countDownTimer;
    /**
     * Static, so it outlives the activity and holds the result of the latest download, which is
     * null if decoding failed.
     */
    private static Bitmap cachedBitmap;

    private FrameLayout longPressLayout;

    private Observer<IMMessage> messageStatus = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            // Returning false below leaves the event unconsumed, so the view's own handling still
            // detects the long press that reveals the picture.
            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    break;
                // Lifting the finger closes the screen only once a countdown runs; releasing
                // before the long press fired leaves the activity open.
                case MotionEvent.ACTION_UP:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        finish();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:

                    break;
                // A cancelled gesture, for example when a parent view takes over the touch, is
                // handled like lifting the finger.
                case MotionEvent.ACTION_CANCEL:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        finish();
                    }
                    break;
            }
            // 如果其他地方想监听控件拖动事件，此处返回true
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_watch_snapchat_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before findViews, which reads message to start the blurred preview.
        readIntentMessage();
        findViews();
        handler = new Handler();
        // Published for the static finishInstance, which the timers and the download failure use
        // to close this screen.
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Stops pending ticks so they no longer update views of a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void readIntentMessage() {
        message = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_IMAGE");
    }

    private void startDownload() {
        if (((SnapChatAttachment) message.getAttachment()).getUrl() != null) {
            downloadBitmap(((SnapChatAttachment) message.getAttachment()).getUrl());
        }
    }

    private void onDownloadFailed() {
        // Called from the download thread, so view changes are posted to the UI thread;
        // finishInstance below runs right away without waiting for them.
        this.runOnUiThread(new Runnable() {
            public void run() {
                loadingView.setVisibility(View.GONE);
                zoomableImageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
                ToastHelper.showToast(WatchSnapChatPictureActivity.this, 2131820684);
            }
        });
        finishInstance();
    }

    public void showSnapChat() {
        ImageLoader loader = ImageLoader.getInstance();
        Context context = imageView.getContext();
        ImageView target = this.imageView;
        String url = ((SnapChatAttachment) message.getAttachment()).getUrl();
        // Replaces the blurred preview in the same ImageView with the unblurred image.
        loader.loadImage(context, target, url);
        showLayout.setVisibility(View.GONE);
        finishMsg();
        countdownText.setVisibility(View.VISIBLE);

        // 5000 ms in total with 1000 ms ticks; onTick shows whole seconds by integer division, so
        // 3400 ms left reads "3s".
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Closes through the static instance, so nothing happens if onDestroy already
                // cleared it.
                finishInstance();
            }
        }.start();
    }

    private void finishMsg () {
        // The logged-in account from shared data, "" if none is stored; in that case onDone fires
        // unless the sender account is also empty.
        String account = (String) SharedDataUtils.get("im_account", "");
        // onDone is reported only for pictures sent by someone else.
        if (!message.getFromAccount().equals(account)) {
            listener.onDone();
        }
    }

    private void findViews() {
        CustomAlertDialog progressDialog = new CustomAlertDialog(this);
        loadingView = findViewById(R.id.loadingFl);
        countdownText = findViewById(R.id.countdown);
        longPressLayout = (FrameLayout) findViewById(R.id.longBtn);
        imageView = (ImageView) findViewById(R.id.userImg);
        zoomableImageView = (BaseZoomableImageView) findViewById(R.id.zoomImg);
        showLayout = (LinearLayout) findViewById(R.id.showLly);
        longPressLayout.setOnTouchListener(touchListener);
        // Before the long press, the picture is drawn into imageView through BlurTransformation(100, 4).
        // showSnapChat later reloads the same view with ImageLoader.
        if (message != null && message.getAttachment() != null && ((SnapChatAttachment) message.getAttachment()).getUrl() != null) {
            Glide.with(this).load(((SnapChatAttachment) message.getAttachment()).getUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100, 4))).into(imageView);
        }
        // An empty URL goes through startDownload, a present one through showSnapChat.
        longPressLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(((SnapChatAttachment) message.getAttachment()).getUrl())) {
                    startDownload();
                } else {
                    showSnapChat();
                }
                return false;
            }
        });
    }

    /**
     * Protected so a subclass can change the failure image used by onDownloadFailed and
     * displayBitmap.
     */
    protected int getImageResOnFailed() {
        return R.drawable.nim_image_download_failed_icon;
    }

    /**
     * Returns its argument so caching and reading fit one expression; every download overwrites
     * the cache, even with null.
     */
    private static Bitmap setCachedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return cachedBitmap;
    }


    private static Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    /**
     * Nulls instance after finish so a second call, such as a timer ending after a failure, does
     * nothing.
     */
    private static void finishInstance() {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    public Bitmap downloadBitmap(String url) {
        String account = (String) SharedDataUtils.get("im_account", "");
        // Network and decoding run off the main thread; results come back through
        // showBitmapOnActivity or notifyDownloadFailed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL u = null;
                try {
                    u = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // If the URL failed to parse, u is still null here, and the resulting
                    // NullPointerException lands in the catch below, which reports the failure.
                    HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null for undecodable data; that null is
                    // cached, and displayBitmap then shows the failure image with a toast.
                    setCachedBitmap(BitmapFactory.decodeStream(is));
                    is.close();
                    // Marks the attachment transferred only for received messages, the same
                    // account test finishMsg uses.
                    if (!message.getFromAccount().equals(account))
                        message.setAttachStatus(AttachStatusEnum.transferred);
                    showBitmapOnActivity(WatchSnapChatPictureActivity.this, getCachedBitmap(), message);
                } catch (Exception e) {
                    notifyDownloadFailed(WatchSnapChatPictureActivity.this);
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs right after the thread starts, not after the download, so onDone fires even when
        // the download later fails.
        if (!message.getFromAccount().equals(account)) {
            listener.onDone();
        }
        // The thread may still be running, so this returns whatever the cache holds at this
        // moment, which can be an earlier bitmap or null; startDownload ignores the value.
        return getCachedBitmap();
    }

    /**
     * Static relays like this one and the two below let the download Runnable reach instance
     * methods through an explicit activity argument.
     */
    private static void showBitmapOnActivity(WatchSnapChatPictureActivity activity,
                                             Bitmap bitmap, IMMessage message) {
        activity.displayOnHandler(bitmap, message);
    }

    private static void notifyDownloadFailed(WatchSnapChatPictureActivity activity) {
        activity.onDownloadFailed();
    }

    private static void showMessageBitmap(WatchSnapChatPictureActivity activity,
                                          IMMessage message, Bitmap bitmap) {
        activity.displayBitmap(message, bitmap);
    }

    /**
     * 接口方法
     *
     * @param context 上下文
     * @param message 消息
     */
    public static void start(Context context, IMMessage message, TaskCallback myCallBack) {
        // Set before startActivity so it is in place when the new screen's long press calls
        // onDone.
        listener = myCallBack;
        Intent intent = new Intent();
        // The key must match readIntentMessage, which reads the message back as a Serializable
        // extra.
        intent.putExtra("INTENT_EXTRA_IMAGE", message);
        intent.setClass(context, WatchSnapChatPictureActivity.class);
        context.startActivity(intent);
    }

    private void displayBitmap(IMMessage message, Bitmap bitmap) {
        // A null bitmap from a failed decode still starts the countdown, but with the failure
        // image and a toast.
        if (bitmap == null) {
            ToastHelper.showToast(this, R.string.picker_image_error);
            zoomableImageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed()));
        } else {
            zoomableImageView.setImageBitmap(bitmap);
        }
        longPressLayout.setVisibility(View.GONE);

        countdownText.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                finishInstance();
            }
        }.start();
    }

    private void displayOnHandler(final Bitmap bitmap, final IMMessage message) {
        // Runs on the calling download thread; only displayBitmap moves to the main thread through
        // the posted runnable.
        this.loadingView.setVisibility(View.GONE);
        this.handler.post(new Runnable() {
            public void run() {
                showMessageBitmap(WatchSnapChatPictureActivity.this, message, bitmap);
            }
        });
    }
}
