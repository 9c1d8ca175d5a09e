/*
 * Runs the login entry screen. Arriving here through initView or onNewIntent clears the user
 * session, posts logout_success and calls LoginService.logout, and it may show a one-button dialog
 * built from the intent extras. One-key phone login and WeChat, QQ or Weibo login all require the
 * agreement checkbox to be selected first. Each of these paths ends in thirdPartyLogin, which
 * posts a login type, id and token, saves the returned token and opens either the
 * register-completion screen or MainActivity. A static LoginHandler shows (1003) or hides (1001)
 * the loading view, and a login_success event closes the screen.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.login.OneKeyLoginManager;
import com.app.core.service.ServiceManager;
import app.auth.LoginService;
import app.util.log.LogUtils;
import app.error.ErrorMessages;
import app.ui.floatwindow.FloatWindowUtils;
import app.user.UserSession;
import app.common.core.helper.ThirdPartyBinder;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.view.SrcScrollFrameLayout;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.LoginBean;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ox.face.OxClientEntry;

public class GuideLoginActivity extends BaseActivity implements PlatformActionListener, OneKeyLoginManager.LoginResultListener {

    @BindView(R.id.layout_main)
    public SrcScrollFrameLayout layoutMain;
    @BindView(2131296802)
    public ImageView mIvLogo;
    @BindView(2131297782)
    public TextView mTvLoginPhone;
    @BindView(2131297024)
    public LinearLayout mLlPolicy;
    @BindView(2131297890)
    public TextView mTvUserPolicy;
    @BindView(2131296351)
    public ImageView mAgreeType;
    @BindView(2131296848)
    public ImageView mIvWeChat;
    @BindView(2131296818)
    public ImageView mIvQq;
    @BindView(2131296833)
    public ImageView mIvSina;

    /**
     * Created in onCreate and replaced by each new instance; messages 1001 and 1003 sent to it
     * hide and show the loading view.
     */
    public static LoginHandler handler;

    public String privacyPolicyText;  //隐私政策
    public String userAgreementText;  //用户服务协议
    /**
     * Filled by ARouter injection from the "login_message" extra; a non-empty value triggers the
     * notice dialog.
     */
    public String dialogMessage;
    public String dialogTitle;

    public CommonDialog dialog;

    @Override
    public int getLayoutResId() {
        return 2131492911;
    }

    @Override
    public void initView() {
        // Injection must come before the dialogMessage check below, since it fills that field from
        // the intent.
        ARouter.getInstance().inject(this);
        OneKeyLoginManager.getInstance().registerCallbacks(this);
        compatStatusBar(false, 2131100033);
        layoutMain.startScroll();
        initPolicyText();

        if (!TextUtils.isEmpty(dialogMessage)) {
            // The dialog is created once and reused, so a later onNewIntent only resets its title
            // and message; the cancel button is hidden, and OK just dismisses it.
            if (dialog == null) {
                dialog = new CommonDialog(context);
            }
            dialog.setTitle(dialogTitle);
            dialog.setMessage(dialogMessage);
            dialog.hideCancelButton();
            dialog.setOkButton("知道了", new CommonDialog.DialogCallback() {
                @Override
                public void sure() {
                    dialog.dismiss();
                }

                @Override
                public void close() {

                }
            });
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        }


        // Reaching this screen always ends the current session: local user data is cleared,
        // listeners get logout_success, and LoginService performs its logout.
        UserSession.getInstance().clearUser();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ItemData("logout_success"));
        ServiceManager.withService(LoginService.class, loginService -> loginService.logout());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the injection below read the new intent's extras instead of those from
        // the first launch.
        setIntent(intent);
        ARouter.getInstance().inject(this);

        if (!TextUtils.isEmpty(dialogMessage)) {
            if (dialog == null) {
                dialog = new CommonDialog(context);
            }
            dialog.setTitle(dialogTitle);
            dialog.setMessage(dialogMessage);
            dialog.hideCancelButton();
            dialog.setOkButton("知道了", new CommonDialog.DialogCallback() {
                @Override
                public void sure() {
                    dialog.dismiss();
                }

                @Override
                public void close() {

                }
            });
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        }

        // Unlike initView, this path also dismisses the floating window before logging out.
        FloatWindowUtils.dismissFloatWindow();
        UserSession.getInstance().clearUser();
        org.greenrobot.eventbus.EventBus.getDefault().post(new ItemData("logout_success"));
        ServiceManager.withService(LoginService.class, loginService -> loginService.logout());
    }

    /**
     * Builds the agreement line: both link phrases are located inside the full text, tinted, and
     * made clickable to open their documents.
     */
    public final void initPolicyText() {

        privacyPolicyText = context.getString(2131821001);
        userAgreementText = context.getString(2131821002);
        String showText = context.getResources().getString(2131820818);
        ClickableSpan mUserAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Opens the user agreement as an in-app URI carrying the URL-encoded address;
                    // any exception is only logged, and the tap does nothing.
                    UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=" + "" + "&title=" + ApiConfig.userAgreementUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.userAgreementUrl), GuideLoginActivity.this));
                } catch (Exception e) {
                    LogUtils.info("异常信息 ---- " + e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is removed; the colour comes from the ForegroundColorSpan set
                // on the same range.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan mPrivateSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=" + "" + "&title=" + ApiConfig.privacyPolicyUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.privacyPolicyUrl), GuideLoginActivity.this));
                } catch (Exception e) {

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        SpannableString ss = new SpannableString(showText);
        // Both phrases must occur in showText, because indexOf returns -1 otherwise and setSpan
        // rejects a negative start.
        int startIndex = showText.indexOf(userAgreementText);
        int startPrivateIndex = showText.indexOf(privacyPolicyText);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.assist_color_600));
        ForegroundColorSpan foregroundPrivateColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.assist_color_600));
        ss.setSpan(foregroundColorSpan, startIndex, startIndex + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundPrivateColorSpan, startPrivateIndex, startPrivateIndex + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(mUserAgreementSpan, startIndex, startIndex + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(mPrivateSpan, startPrivateIndex, startPrivateIndex + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight stops the tapped link from being tinted.
        mTvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUserPolicy.setText(ss);
        mTvUserPolicy.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.info("ShareSDK", "onCancel ---->  " + "登录取消");
        // Closes the loading view opened by the platform button in onClick.
        dismissLoading();

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.info("ShareSDK", "onComplete ---->  " + "登录成功" + platform.getName());
        String uid = platform.getDb().getUserId();
        String accessToken = platform.getDb().getToken();
        String loginType = "";

        if (Wechat.NAME.equals(platform.getName())) {
            loginType = "2";
        } else if (QQ.NAME.equals(platform.getName())) {
            loginType = "3";
        } else if (SinaWeibo.NAME.equals(platform.getName())) {
            loginType = "4";
        }
        thirdPartyLogin(loginType, accessToken, uid);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        // The default Handler constructor binds to the looper of the thread running onCreate, the
        // main thread, so messages posted from callbacks are handled there.
        handler = new LoginHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // layoutMain can be null here if view binding never completed.
        if (null != layoutMain) {
            layoutMain.stopScroll();
        }

        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        EventBusHelper.unregister(this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.info("ShareSDK", "onError ---->  " + "登录失败" + throwable.toString());
        LogUtils.info("ShareSDK", "onError ---->  " + "登录失败" + throwable.getStackTrace().toString());
        LogUtils.info("ShareSDK", "onError ---->  " + "登录失败" + throwable.getMessage());
        // Loading is dismissed by posting 1001 rather than calling dismissLoading directly, so the
        // work runs on the handler's main-thread looper.
        handler.sendEmptyMessage(1001);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.info("登录接口 ----- 111");
    }

    /**
     * Holds the activity weakly and drops messages once it is gone; message codes other than 1001
     * and 1003 are ignored.
     */
    public static class LoginHandler extends Handler {
        public WeakReference<GuideLoginActivity> activityRef;

        public LoginHandler(GuideLoginActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GuideLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    activity.dismissLoading();
                    break;
                case 1003:
                    activity.showLoading();
                    break;
            }
        }
    }

    /**
     * Every login button first checks the agreement checkbox's selected state and shows a toast
     * instead of logging in while it is unselected. Phone login hands off to OneKeyLoginManager,
     * which reports back through onSuccess or onFailure, while the platform buttons show loading
     * and start ShareSDK authorisation, which answers through onComplete, onError or onCancel.
     */
    @OnClick({2131297782, 2131296848, 2131296351, 2131296818, 2131296833})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131297782: // 手机号登录
                if (!mAgreeType.isSelected()) {
                    ToastMaker.show(getString(2131820817));
                    return;
                }
                OneKeyLoginManager.getInstance().login(this, this);
                break;
            case 2131296351: // 同意协议
                // Toggling the selected state is the only way this code changes the agreement
                // checkbox that the login buttons check.
                mAgreeType.setSelected(!mAgreeType.isSelected());

                break;
            case 2131296848: // 微信
                if (!mAgreeType.isSelected()) {
                    ToastMaker.show(getString(2131820817));
                    return;
                }
                showLoading();
                ThirdPartyBinder.bindWeChat(this);
                break;
            case 2131296818: // QQ
                if (!mAgreeType.isSelected()) {
                    ToastMaker.show(getString(2131820817));
                    return;
                }
                showLoading();
                ThirdPartyBinder.bindQq(this);
                break;
            case 2131296833: // 微博
                if (!mAgreeType.isSelected()) {
                    ToastMaker.show(getString(2131820817));
                    return;
                }
                showLoading();
                ThirdPartyBinder.bindSina(this);
                break;
        }
    }

    /**
     * 第三方登录
     */
    public final void thirdPartyLogin(final String loginType, String accessToken, String uid) {
        // Shows loading through the handler, then posts loginType, thirdId and thirdToken; failure
        // just hides the loading and logs the reason.
        handler.sendEmptyMessage(1003);

        Map<String, String> paramsTp = new HashMap<>();
        paramsTp.put("loginType", loginType);
        paramsTp.put("thirdId", uid);
        paramsTp.put("thirdToken", accessToken);

        ApiClient.getInstance().postStringMapCancel(this, paramsTp, new ApiCallback() {
            @Override
            public void onFail(String resultCode, String reason) {
                dismissLoading();
                LogUtils.info("登录接口 ----- " + reason);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {

                LogUtils.info("登录接口 ----- onSuccess");

                LoginBean loginBean = (LoginBean) baseEntity.getData();
                if (loginBean != null) {
                    // Type "6" is the one-key path, whose authorisation page must be closed before
                    // moving on.
                    if ("6".equals(loginType)) {
                        //关闭认证页
                        OxClientEntry.finishAuthActivity();
                    }
                    UserSession.getInstance().setToken(loginBean.getToken());

                    // A server login type of 1 opens CompleteRegisterActivity with the third-party
                    // nickname, avatar and sex, and leaves this screen open beneath it; any other
                    // value opens MainActivity and finishes this one.
                    if (loginBean.getLoginType() == 1) {
                        Intent intent = new Intent(context, CompleteRegisterActivity.class);
                        intent.putExtra("nick_name", loginBean.getThirdName());
                        intent.putExtra("head_img", loginBean.getThirdHead());
                        intent.putExtra("sex", loginBean.getThirdSex());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                // Runs on every success, including when the response carries no LoginBean, in
                // which case nothing else happens.
                dismissLoading();
            }
        });
    }

    @Override
    public void onSuccess(String token) {
        showLoading();
        // 一键登录
        thirdPartyLogin("6", token, "");
    }

    @Override
    public void onFailure(String errorInfo) {
        // Shows a message mapped from errorInfo, then falls back to LoginActivity without
        // finishing this screen.
        ToastMaker.show(ErrorMessages.getMessage(errorInfo, ""));
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData event) {
        String name = event.getName();
        switch (name) {
            case "login_success":
                finish();
        }
    }

}
