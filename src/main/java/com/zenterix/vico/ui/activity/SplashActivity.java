/*
 * Shows the launch screen, gates first use behind an agreement dialog, and then sends the user on
 * to MainActivity or GuideLoginActivity. onCreate first records any notification payload, then
 * either shows AgreementDialog or goes straight to checkPermissions. The permission result sets
 * AppConstants.debugMode, initSdkThenLaunch copies it and the channel into ApiFactory, and a
 * delayed MSG_NEXT on the static SplashHandler later calls navigateNext. showEnvironmentDialog is
 * a second route into the same launch steps, reached through MSG_ENV and using a shorter delay.
 * Every path that schedules navigation shares the static handler, and onDestroy clears its queue
 * and nulls it so no pending message outlives the activity.
 */
package com.zenterix.vico.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.AgreementDialog;
import app.dialog.UrlPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.init.AppInitializer;
import app.media.ImageLoader;
import app.media.PermissionUtils;
import app.user.UserSession;
import app.settings.AppConstants;
import app.settings.PositionHolder;
import app.util2.DensityUtil;
import app.util2.SharedDataUtils;
import app.util.log.LogUtils;
import api.client.ApiFactory;
import api.client.ApiConfig;
import api.client.HttpDns;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.zenterix.wimiftwebview.R;
import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.receiver.LoadDataService;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends RxAppCompatActivity {

    @BindView(R.id.iv_splash)
    public ImageView ivSplash;

    public ImmersionBar immersionBar;
    public Context context = this;
    /**
     * Static so the callbacks and the handler reuse one instance; each scheduling path recreates
     * it if onDestroy has already set it to null.
     */
    public static SplashHandler handler;
    /**
     * Message codes read by SplashHandler.handleMessage: MSG_NEXT leads to navigateNext, MSG_ENV
     * to showEnvironmentDialog.
     */
    private static final int MSG_NEXT = 1001;
    private static final int MSG_ENV = 1003;
    /**
     * Display name to base URL for showEnvironmentDialog; LinkedHashMap keeps the entries in
     * insertion order.
     */
    public Map<String, String> environments = new LinkedHashMap<String, String>() {{
        put("生产环境", "https://api.example/");
        put("开发环境", "http://dev.example:18050/");
        put("测试环境", "http://192.168.5.129:8081/");
    }};

    /**
     * Either permission outcome continues the launch; the only difference is the value left in
     * AppConstants.debugMode, which initSdkThenLaunch later copies into ApiFactory.debug.
     */
    @SuppressLint("CheckResult")
    public final void checkPermissions() {
        PermissionUtils.request(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                AppConstants.debugMode = true;
                initSdkThenLaunch();
            }

            @Override
            public void onDenied() {
                AppConstants.debugMode = false;
                initSdkThenLaunch();
            }
        });
        LogUtils.info("app启动时间 --2--- " + System.currentTimeMillis());
    }

    /**
     * onFinished and onSuccess run the same steps. They schedule navigation in 2000 ms, copy the
     * debug flag and channel into ApiFactory, persist the channel and start LoadDataService.
     */
    public final void initSdkThenLaunch() {
        // Navigation is scheduled inside the HttpDns callback, so the 2000 ms countdown starts
        // only after the host check reports back through either callback.
        HttpDns.getInstance(this.getApplication()).checkHosts(new HttpDns.Callback() {
            @Override
            public void onFinished() {
                // The static handler can be null here if onDestroy already ran; creating one keeps
                // sendEmptyMessageDelayed from being called on null.
                if (handler == null) {
                    handler = new SplashHandler(SplashActivity.this);
                }
                handler.sendEmptyMessageDelayed(MSG_NEXT, 2000);
                ApiFactory.debug = AppConstants.debugMode;
                ApiFactory.channel = AppConstants.appChannel;
                SharedDataUtils.put("channel", AppConstants.appChannel);
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), LoadDataService.class);
                startService(intent);
            }

            @Override
            public void onSuccess() {
                if (handler == null) {
                    handler = new SplashHandler(SplashActivity.this);
                }
                handler.sendEmptyMessageDelayed(MSG_NEXT, 2000);
                ApiFactory.debug = AppConstants.debugMode;
                ApiFactory.channel = AppConstants.appChannel;
                SharedDataUtils.put("channel", AppConstants.appChannel);
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), LoadDataService.class);
                startService(intent);
            }
        });
    }

    /**
     * Reads a push payload from the launch intent, hands it to the rest of the app through
     * ApiConfig.shareUrl and a sticky event, and reports the open to JPush when the payload is
     * JSON.
     */
    public final void handleNotificationIntent() {
        Log.d("SplashActivity", "用户点击打开了通知");

        //获取内容
        String content = null;
        // The intent's data URI takes priority; the JMessageExtra extra is read only when the URI
        // gave no content.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            content = uri.toString();
        }
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("SplashActivity", "msg content is " + content);
        // Ordinary launches carry neither source, so they return here without touching ApiConfig
        // or posting any event.
        if (TextUtils.isEmpty(content)) return;

        ApiConfig.shareUrl = content;
        // Posted sticky so a subscriber that registers after this activity has moved on still
        // receives the push marker.
        EventBusHelper.postSticky(new ItemData("push"));

        try {
            // A URI string or any other non-JSON payload throws here and is only logged; shareUrl
            // and the sticky event above are already set by then.
            JSONObject json = new JSONObject(content);
            //获取msg_id
            String msgId = json.optString("msg_id");
            //获取rom_type
            byte romType = (byte) json.optInt("rom_type");
            //获取部分常用信息
            String nTitle = json.optString("n_title");
            String nContent = json.optString("n_content");
            String nExtras = json.optString("n_extras");
            StringBuilder sb = new StringBuilder();
            sb.append("msgId:").append(String.valueOf(msgId)).append("\n");
            sb.append("title:").append(String.valueOf(nTitle)).append("\n");
            sb.append("content:").append(String.valueOf(nContent)).append("\n");
            sb.append("extras:").append(String.valueOf(nExtras)).append("\n");
            sb.append("platform:");
            // Absent msg_id or rom_type keys arrive here as the optString and optInt defaults
            // rather than throwing.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (JSONException e) {
            Log.w("SplashActivity", "parse notification error");
        }
    }

    public void hideSystemUi() {
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Assigning the flag replaces any other systemUiVisibility bits already present in the
        // window attributes.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }

    /**
     * Restores a saved token into UserSession before asking isLoggedIn, so a user with a stored
     * token is routed to MainActivity and everyone else to GuideLoginActivity.
     */
    public void navigateNext() {
        boolean isFirst = (boolean) SharedDataUtils.get("key_is_guide", true);
        String token = (String) SharedDataUtils.get("token", "");
        if (!TextUtils.isEmpty(token)) {
            UserSession.getInstance().setToken(token);
        }
        PositionHolder.getInstance().setPosition(1);
        if (UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GuideLoginActivity.class);
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack, and its onDestroy cancels any further
        // queued MSG_NEXT.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the task-root check so a notification tap is recorded even when this
        // instance finishes immediately.
        handleNotificationIntent(); // 处理通知跳转

        // When the app already has a task running, a new launch of this activity closes itself
        // instead of repeating the splash flow.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        hideSystemUi();
        setContentView(2131492944);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(R.id.statu_bar)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        loadSplashImage();
        // A new handler is made on every onCreate, replacing any instance left in the static
        // field.
        final SplashHandler uiHandler = new SplashHandler(this);
        handler = uiHandler;
        // Defaults to false, so a fresh install or cleared storage always shows the agreement
        // dialog first.
        boolean isAgree = (boolean) SharedDataUtils.get("policy_dialog", false);
        if (!isAgree) {// 第一次需要弹协议弹窗
            new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    SharedDataUtils.put("policy_dialog", true);
                    // AppInitializer and initSensorsData run here only on agreement; when the flag
                    // is already set, onCreate goes straight to checkPermissions without these
                    // calls.
                    AppInitializer.getInstance(VicoApplication.getInstance()).init();
                    checkPermissions();
                    initSensorsData(true);
                }

                @Override
                public void onCancel() {
                    // Declining closes the splash without saving the flag, so the dialog appears
                    // again on the next launch.
                    SplashActivity.this.finish();
                }
            }).showDialog();
        } else {
            checkPermissions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理所有消息和回调
        if (handler != null) {
            // Passing null removes every pending message, including a delayed MSG_NEXT, so no
            // navigation fires after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    public final void loadSplashImage() {
        String splashUrl = (String) SharedDataUtils.get("splash_pic", "");
        LogUtils.info("获取后台配置启动图 --- " + splashUrl);
        // An empty stored URL shows the bundled image resource; otherwise ImageLoader fetches the
        // configured picture and is also given that bundled resource id.
        if (TextUtils.isEmpty(splashUrl)) {//加载默认图
            if (DensityUtil.isTablet(this)) {
                ivSplash.setImageResource(2131230831);
            } else {
                ivSplash.setImageResource(2131230831);
            }
        } else {
            //动态加载
            ImageLoader.getInstance().load(context, ivSplash, splashUrl, 2131230831);
        }
    }

    /**
     * Lets the user pick a base URL from environments and then runs the same launch steps as
     * initSdkThenLaunch, with navigation after 1000 ms instead of 2000.
     */
    public void showEnvironmentDialog() {
        UrlPickerDialog dialog = new UrlPickerDialog(context, environments);

        dialog.setCallback(new UrlPickerDialog.UrlPickCallback() {
            @Override
            public void onSelected(String url) {
                // The base URL is set before navigation is scheduled and before LoadDataService
                // starts.
                ApiConfig.setBaseUrl(url);
                if (handler == null) {
                    handler = new SplashHandler(SplashActivity.this);
                }
                handler.sendEmptyMessageDelayed(MSG_NEXT, 1000);
                ApiFactory.debug = AppConstants.debugMode;
                ApiFactory.channel = AppConstants.appChannel;
                SharedDataUtils.put("channel", AppConstants.appChannel);
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), LoadDataService.class);
                startService(intent);
            }

            @Override
            public void close() {
                // Closing the picker ends the splash without navigating.
                SplashActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * 神策分享用户行为
     */
    public final void initSensorsData(boolean isAgree) {
        SAConfigOptions saConfigOptions = new SAConfigOptions("https://collect.example/sensorsdata/api/common/log.json");
        saConfigOptions.setAutoTrackEventType(15);
        // With isAgree false the SDK still starts, but with data collection disabled.
        if (!isAgree) {
            saConfigOptions.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
    }


    /**
     * Holds the activity weakly so a delayed message does not keep a finished activity in memory;
     * messages arriving after it is collected are dropped.
     */
    public static class SplashHandler extends Handler {
        public WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            // The no-argument Handler constructor binds to the creating thread's Looper, so
            // handleMessage runs on that thread.
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity == null) return;
            // 处理消息
            switch (msg.what) {
                case SplashActivity.MSG_NEXT:
                    activity.navigateNext();
                    break;
                case SplashActivity.MSG_ENV:
                    activity.showEnvironmentDialog();
                    break;
            }
        }
    }

}
