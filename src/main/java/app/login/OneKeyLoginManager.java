/*
 * Wraps the one-key login flow behind a single shared instance. initSdk configures OxClientEntry
 * and sends an init_sdk action. The OxNotifier given to init handles both init_sdk and
 * get_onekey_login_token results: a successful init sends pre_login and sets initialized, and a
 * token result is posted to the main thread and handed to the stored LoginResultListener as a
 * token or an error code. login should run after the init result has arrived. It stores the
 * listener and activity, then either calls requestToken to show the themed authorization page or,
 * while initialized is false, opens LoginActivity and shows a toast.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import api.client.ApiConfig;

import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.ui.activity.LoginActivity;
import com.xiaoma.thread.ThreadDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.ox.base.OxLoginThemeConfig;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;

public class OneKeyLoginManager {
    /**
     * Created on the first getInstance call and never reset.
     */
    public static OneKeyLoginManager instance;
    public String logTag = OneKeyLoginManager.class.getSimpleName();
    public Activity activity;
    public OneKeyLoginDelegate oneKeyDelegate;

    /**
     * Written by the notifier: true after an init_sdk result with code "00000", false for any
     * other init code or for an empty payload. login reads it to choose between the one-key path
     * and the password screen.
     */
    public boolean initialized;

    /**
     * Returns the one shared instance and creates it on the first call.
     */
    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the delegate with a new one bound to the given activity and registers it
     * as the authorization screen's callback.
     */
    public void registerCallbacks(Activity activity) {
        oneKeyDelegate = new OneKeyLoginDelegate(activity);
        //授权页回调事件
        OxClientEntry.setAuthLoginActivityCallback(oneKeyDelegate);
    }

    public void initSdk(Context context, String appId, String appSecret) {
        OxClientEntry.setDebugMode(true);
        OxClientEntry.setDefaultTimeout(4000);
        JSONObject jsonObject = new JSONObject();
        // If put throws, the object lacks the credentials, but the init request is still sent.
        try {
            jsonObject.put("app_id", appId);
            jsonObject.put("app_secret", appSecret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OxRequestParam oxRequestParam = new OxRequestParam();
        //设置SDK初始化action
        oxRequestParam.setActionType("init_sdk");
        oxRequestParam.setStrData(jsonObject.toString());
        OxClientEntry.init(context, oxRequestParam, new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult oxRequestResult) {
                // A null result is reported to the listener as a failure and leaves initialized
                // unchanged.
                if (oxRequestResult == null) {
                    if (null != getCallback(OneKeyLoginManager.this)) {
                        getCallback(OneKeyLoginManager.this).onFailure("登录失败");
                    }
                    return;
                }
                String actionType = oxRequestResult.getActionType();
                Log.d(getLogTag(OneKeyLoginManager.this), "onActionResult: 1 " + oxRequestResult);
                try {
                    String jsonData = oxRequestResult.getStrData();
                    // An empty payload reports a failure and clears initialized, whatever the
                    // action type.
                    if (!TextUtils.isEmpty(jsonData)) {
                        JSONObject object = new JSONObject(jsonData);
                        String code = object.optString("code");
                        String msg = object.optString("msg");
                        Log.d(getLogTag(OneKeyLoginManager.this), "onActionResult: 3 " + code);
                        // Action types other than these two are ignored.
                        switch (actionType) {
                            case "init_sdk":
                                if ("00000".equals(code)) {
                                    OxRequestParam oxRequestParam = new OxRequestParam();
                                    oxRequestParam.setActionType("pre_login");
                                    //调用预取号action
                                    int preLogin = OxClientEntry.requestAction(oxRequestParam);
                                    Log.d(getLogTag(OneKeyLoginManager.this), "onActionResult: 4 " + preLogin);
                                    initialized = true;
                                } else {
                                    initialized = false;
                                }
                                break;
                            case "get_onekey_login_token":
                                // The listener is called on the main thread. With code "00000" it
                                // gets the access_token field, which optString turns into an empty
                                // string when the field is missing; with any other code it gets
                                // the code itself.
                                ThreadDispatcher.getDispatcher().postOnMain(() -> {
                                    if ("00000".equals(code)) {
                                        if (null != getCallback(OneKeyLoginManager.this)) {
                                            String accessToken = object.optString("access_token");
                                            if (null != getCallback(OneKeyLoginManager.this))
                                                getCallback(OneKeyLoginManager.this).onSuccess(accessToken);
                                        }
                                    } else {
                                        if (null != getCallback(OneKeyLoginManager.this)) {
                                            getCallback(OneKeyLoginManager.this).onFailure(code);
                                        }
                                    }
                                });
                                break;
                        }
                    } else {
                        if (null != getCallback(OneKeyLoginManager.this)) {
                            getCallback(OneKeyLoginManager.this).onFailure("登录失败");
                        }
                        initialized = false;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets the authorization page's theme before requesting the token: clause text with the two
     * agreement links placed in its %s slots, window model 0, enter and exit animations, logo,
     * clause colour and title.
     */
    public void requestToken(String serviceUrl, String privacyUrl) {
        OxRequestParam param = new OxRequestParam();
        param.setActionType("get_onekey_login_token");
        //一键登录设置相关授权页配置信息
        OxLoginThemeConfig config = new OxLoginThemeConfig();
        //设置授权页条款格式
        config.setClauseTextFormat("登录即表明同意%s和%s<br>以及?",
                new OxLoginThemeConfig.Clause("《用户协议》", serviceUrl),
                new OxLoginThemeConfig.Clause("《隐私政策》", privacyUrl));
        //设置全屏授权页或悬浮授权页
        config.setAuthWindowModel(0);
        //设置启动Activity及关闭Activity动画
        config.setStartActivityTransition(R.anim.login_anim_in, R.anim.login_anim_out);
        config.setFinishActivityTransition(R.anim.login_anim_in, R.anim.login_anim_out);
        //设置Logo图片
        config.setLogoImgResId(2131230832);
        //设置条款字体颜色
        config.setClauseColor(VicoApplication.getInstance().getContext().getResources().getColor(R.color.assist_color_600));
        //设置标题栏文字
        config.setNavText("手机号一键登录");
        //设置一键登录样式
        OxClientEntry.setLoginThemeConfig(config);
        param.setActionType("get_onekey_login_token");

        //调用一键登录action
        OxClientEntry.requestAction(param);
    }

    /**
     * Receives the outcome of a token request: onSuccess with the access token, or onFailure with
     * a fixed message or the returned code.
     */
    public interface LoginResultListener {
        void onSuccess(String token);

        void onFailure(String message);
    }

    /**
     * Holds only the listener from the latest login call; the notifier reads it through
     * getCallback when each result arrives.
     */
    public LoginResultListener callback;

    /**
     * The initialized check and requestToken go through getInstance, not this object; they match
     * only when this object is the shared instance.
     */
    public void login(Activity context, LoginResultListener listener) {
        callback = listener;
        activity = context;
        if (OneKeyLoginManager.getInstance().initialized) {
            OneKeyLoginManager.getInstance().requestToken(ApiConfig.userAgreementUrl, ApiConfig.privacyPolicyUrl);
        } else {
            // Falls back to the LoginActivity screen when init has not succeeded, for example
            // before initSdk's result arrives or after an init code other than "00000".
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
            ToastMaker.show("闪验SDK初始化失败");
        }
    }

    /**
     * Static accessor that lets the anonymous notifier read the listener when each result arrives,
     * so it reaches a listener set after initSdk ran.
     */
    public static LoginResultListener getCallback(OneKeyLoginManager oneKeyLoginManager) {
        return oneKeyLoginManager.callback;
    }

    public static String getLogTag(OneKeyLoginManager oneKeyLoginManager) {
        return oneKeyLoginManager.logTag;
    }
}
