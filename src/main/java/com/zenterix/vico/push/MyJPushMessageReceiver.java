/*
 * Receives JPush SDK callbacks, and most of them only log. When a notification is opened, the open
 * is first reported to the Sensors Analytics helper. The notification's extras JSON is then parsed
 * to choose one of three activities. Any exception during that parse or launch falls back to the
 * splash screen. On registration, the push registration ID is stored in VicoApplication.appTag.
 * Tag, alias and mobile-number results go unchanged to the base class.
 */
package com.zenterix.vico.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.log.LogUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.ui.activity.AtMeActivity;
import com.zenterix.vico.ui.activity.LikeAndCollectActivity;
import com.zenterix.vico.ui.activity.ShareAndCommentActivity;
import com.zenterix.vico.ui.activity.SplashActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.info("MyPushMessageReceiver", "[onMessage] " + customMessage);
        this.handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("MyPushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.info("MyPushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The open is reported only when both the context and the message are present, so a
        // missing one skips tracking but still reaches the routing below.
        if (context != null && notificationMessage != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras,
                    notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        try {
            // A null message makes this read throw, and the catch then sends the user to the
            // splash screen.
            String extr = notificationMessage.notificationExtras;
            // An empty or null extras string launches nothing and does not fall back to splash.
            if (!TextUtils.isEmpty(extr)) {
                LogUtils.info("MyPushMessageReceiver", "[onNotifyMessageOpened] extras " + extr);
                LogUtils.info("MyPushMessageReceiver", "[onNotifyMessageOpened] extras " + extr);
                JSONObject jsonObject = new JSONObject(extr);
                // getString throws when the key is absent or its value is null, which also ends in
                // the splash fallback.
                String extras = jsonObject.getString("extras");
                // Matching is by substring, and the first check that matches wins. For example,
                // {"extras":"goAtMine"} opens AtMeActivity, and a value containing both
                // goLikeAndCollect and goAtMine opens LikeAndCollectActivity. A value matching
                // none of the three launches nothing.
                if (extras.contains("goLikeAndCollect")) {
                    Intent i = new Intent(context, LikeAndCollectActivity.class);
                    // NEW_TASK is required to start an activity from a context that is not an
                    // Activity, such as this receiver's context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else if (extras.contains("goAtMine")) {
                    Intent i = new Intent(context, AtMeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else if (extras.contains("goShareAndComment")) {
                    Intent i = new Intent(context, ShareAndCommentActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable routes every failure in parsing or in starting the activities to
            // the splash screen instead of leaving the tap unanswered.
            e.printStackTrace();
            LogUtils.info("推送解析数据 --- " + e.getMessage());
            this.launchSplashActivity(context, notificationMessage);
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

        LogUtils.info("MyPushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra names the notification button that was tapped; each recognized value
        // only logs.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // A missing action extra ends handling early, so the comparisons below never see null.
        if (null == nActionExtra) {
            LogUtils.info("MyPushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.info("MyPushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");

        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.info("MyPushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");

        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.info("MyPushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");

        } else {
            LogUtils.info("MyPushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.info("MyPushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onRegister(Context context, String registerId) {
        LogUtils.info("MyPushMessageReceiver", "[onRegister] " + registerId);
        // When the callback delivers an empty ID, the SDK is asked directly for the current
        // registration ID.
        VicoApplication.appTag = TextUtils.isEmpty(registerId) ? JPushInterface.getRegistrationID(context) : registerId;
        LogUtils.info("MyPushMessageReceiver", "[onRegister] " + registerId);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        LogUtils.info("MyPushMessageReceiver", "[onConnected] " + connected);
    }

    /**
     * These operator callbacks add nothing and keep the base class behavior.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    public final void handleCustomMessage(Context context, CustomMessage customMessage) {
        String message = customMessage.message;
        String extra = customMessage.extra;
    }

    /**
     * Opens the splash screen with an empty extras bundle. The combined flags start it in a new
     * task when needed and finish any activities stacked above an existing SplashActivity
     * instance.
     */
    public final void launchSplashActivity(Context context, NotificationMessage notificationMessage) {
        Intent intent = new Intent(context, SplashActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(335544320);
        context.startActivity(intent);
    }
}
