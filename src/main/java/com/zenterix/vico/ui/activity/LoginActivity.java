/*
 * Phone-number login screen: it accepts an 11-digit number starting with 1, requires the agreement
 * toggle to be selected, requests an SMS code, and opens VerCodeActivity with the returned code.
 * Each time it is set up (initView) or handed a new intent (onNewIntent), it may show a one-button
 * dialog built from dialogTitle/dialogMessage. It then clears the user session, posts a
 * "logout_success" event and asks LoginService to log out. It registers with EventBus in onCreate,
 * unregisters in onDestroy, and finishes itself on "login_success" or "cancel_finish". The policy
 * line below the form is a spannable with two coloured, clickable ranges that open web views.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import com.app.core.service.ServiceManager;
import app.auth.LoginService;
import app.user.UserSession;
import app.util.log.LogUtils;
import com.google.gson.Gson;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.netease.nim.uikit.R;
import com.gyf.immersionbar.ToastMaker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.SmsCode;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(R.id.agree_type)
    public ImageView mAgreeType;
    @BindView(R.id.tv_user_policy)
    public TextView mTvUserPolicy;
    //由ARouter从intent注入
    public String dialogTitle;
    /**
     * Together with dialogTitle, a non-empty value makes initView and onNewIntent show the
     * one-button dialog; a null or empty value skips it.
     */
    public String dialogMessage;

    //用户自定义对话框
    public CommonDialog dialog;

    /**
     * Both labels are read in initPolicyText and searched for inside the full policy sentence to
     * find where the spans go.
     */
    public String privacyPolicyText; //隐私协议
    public String userAgreementText; //用户协议

    @Override
    public int getLayoutResId() {
        return 2131492917;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hide the soft keyboard when the focused view is an EditText and the touch
        // lands outside it, then dispatch normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Every other action skips Activity.dispatchTouchEvent and goes straight to the window,
        // falling back to onTouchEvent only when no view consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input not starting with 1 is wiped, e.g. typing "5" clears the field; setText
                // re-enters this watcher with empty text, which then hides the delete icon and
                // disables Next.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().startsWith("1")){
                    mEtPhone.setText("");
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // Next is enabled only at exactly 11 characters, e.g. "13800138000"; 10 or 12
                // characters leave it disabled.
                mTvNext.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().length() == 11);
            }
        });
        // Sets the starting state for text already in the field, since the watcher only runs on
        // later edits.
        mTvNext.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().length() == 11);

        initPolicyText();
        // An existing dialog is reused; the cancel button is hidden and OK only dismisses it.
        if (!TextUtils.isEmpty(dialogMessage)) {
            if (dialog == null) {
                dialog = new CommonDialog(context);
            }
            dialog.setTitle(dialogTitle);
            dialog.setMessage(dialogMessage);
            dialog.hideCancelButton();
            dialog.setOkButton("", new CommonDialog.DialogCallback() {
                @Override
                public void sure() {
                    dialog.dismiss();
                }

                @Override
                public void close() {

                }
            });
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

        }

        // Opening this screen always ends the current session: local user data is cleared,
        // listeners are told through "logout_success", and LoginService is asked to log out.
        UserSession.getInstance().clearUser();
        EventBus.getDefault().post(new ItemData("logout_success"));
        ServiceManager.withService(LoginService.class, (provider) -> {
            //下线
            provider.logout();
        });
    }

    public final void requestSmsCode() {
        // The loading indicator shown here is dismissed on both the failure and success paths
        // below; the typed number is sent as the "mobile" parameter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mEtPhone.getText().toString());
        ApiClient.getInstance().postStringMapQuery(LoginActivity.this, map, new ApiCallback<SmsCode>() {
                    @Override
                    public void onFail(String errCode, String failMsg) {
                        LogUtils.info("" + failMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(BaseEntity<SmsCode> model) {
                        LogUtils.info("" + new Gson().toJson(model));
                        // Only a successful body moves on. VerCodeActivity receives type 100, the
                        // SMS unique code, and the phone number read again from the field when the
                        // response arrives. A failed body only dismisses loading.
                        if (model.isSuccess()) {
                            SmsCode data = model.getData();
                            Intent intent = new Intent(getActivityContext(LoginActivity.this), VerCodeActivity.class);
                            intent.putExtra("type", 100);
                            intent.putExtra("code", data.getSmsUniqueCode());
                            intent.putExtra("phone", mEtPhone.getText().toString());
                            startActivity(intent);
                        }
                        dismissLoading();
                    }
        });
    }

    public final void initPolicyText() {
        // The full sentence must contain both labels, because their indexOf positions mark the
        // span ranges; a missing label gives -1, which setSpan rejects.
        privacyPolicyText = context.getString(2131821001); //隐私政策
        userAgreementText = context.getString(2131821002); //用户协议
        String text = context.getResources().getString(2131820818);//从资源文件中获取字符串
        final ClickableSpan clickableSpanOne = new ClickableSpan() {//用户协议的点击链接
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) { //点击事件
                try {
                    // The URL is percent-encoded so it stays a single query parameter of the
                    // dispatched URI; errors are logged and the click is still tracked.
                    UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=&title="
                            + ApiConfig.userAgreementUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.userAgreementUrl), LoginActivity.this));
                }catch (Exception e){
                    LogUtils.info(""+e.getMessage());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super keeps the span from applying its link colour and underline, so
                // only the ForegroundColorSpan colour shows.
                ds.setUnderlineText(false);
            }
        };
        final ClickableSpan clickableSpanTwo = new ClickableSpan() {//隐私政策的点击链接
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) { //点击事件
                try {
                    // Same as the agreement span but for the privacy policy, and here errors are
                    // dropped without logging.
                    UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=&title="
                            + ApiConfig.privacyPolicyUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.privacyPolicyUrl), LoginActivity.this));
                }catch (Exception e){
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        SpannableString spannableString = new SpannableString(text);
        int clickStartIndexOne = text.indexOf(userAgreementText); //用户协议起始位置
        int clickStartIndexTwo = text.indexOf(privacyPolicyText); //隐私政策起始位置
        ForegroundColorSpan colorSpanOne = new ForegroundColorSpan(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));//文字颜色
        ForegroundColorSpan colorSpanTwo = new ForegroundColorSpan(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_700));//文字颜色
        // Each range covers exactly the label's characters, e.g. a 4-character label found at
        // index 10 spans 10 to 14.
        spannableString.setSpan(colorSpanOne, clickStartIndexOne, clickStartIndexOne + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//高亮文本
        spannableString.setSpan(colorSpanTwo, clickStartIndexTwo, clickStartIndexTwo + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanOne, clickStartIndexOne, clickStartIndexOne + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//点击文本
        spannableString.setSpan(clickableSpanTwo, clickStartIndexTwo, clickStartIndexTwo + privacyPolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//点击文本后的事件
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        mTvUserPolicy.setMovementMethod(LinkMovementMethod.getInstance());//加入超链接的使能方法
        mTvUserPolicy.setText(spannableString);
        // A transparent highlight keeps the tapped range from flashing a background colour.
        mTvUserPolicy.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); //设置点击高亮色为透明
    }

    @OnClick({R.id.iv_close, R.id.tv_next, R.id.agree_type, R.id.iv_delete})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.agree_type:
                // Agreement state lives only in the view's selected flag and flips on each tap.
                mAgreeType.setSelected(!mAgreeType.isSelected());
                break;
            case R.id.iv_delete:
                mEtPhone.setText("");
                break;
            case R.id.tv_next:
                // Without agreement, Next shows a toast and breaks without sending; the click is
                // still tracked below.
                if (!mAgreeType.isSelected()) {
                    ToastMaker.show(getString(2131820817));
                    break;
                }
                requestSmsCode();
                break;
            default:
                break;
        }
        // Runs after every branch, including close and a refused Next.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onMessageEvent only receives events while
        // registered.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData event) {
        // A completed login and a cancel both close this screen; other names, including the
        // "logout_success" this activity posts itself, are ignored.
        switch (event.getName()) {
            case "login_success":
            case "cancel_finish":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject so ARouter reads the new intent's extras rather than
        // the first intent's.
        setIntent(intent);
        ARouter.getInstance().inject(this);  //将intent数据绑定到dialogTitle，dialogMessage两个字段上
        // Repeats initView's dialog and logout steps, so an instance already on the stack behaves
        // as it would on first opening.
        if (!TextUtils.isEmpty(dialogMessage)) {
            if (dialog == null) {
                dialog = new CommonDialog(context);
            }
            dialog.setTitle(dialogTitle);
            dialog.setMessage(dialogMessage);
            dialog.hideCancelButton();
            dialog.setOkButton("", new CommonDialog.DialogCallback() {
                @Override
                public void sure() {
                    dialog.dismiss();
                }

                @Override
                public void close() {

                }
            });
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

        }

        //清除用户信息
        UserSession.getInstance().clearUser();
        //全局发送登出成功消息
        EventBus.getDefault().post(new ItemData("logout_success"));
        ServiceManager.withService(LoginService.class, (provider) ->
        {
            //下线
            provider.logout();
        });
    }

    /**
     * True only when v is an EditText and the point lies outside its on-screen rectangle, with
     * edges counting as inside; null or non-EditText views give false. E.g. a view at (0,200)
     * sized 1080x120 has bottom 320, so a touch at y 350 returns true.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (null != v && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            float eventX = ev.getX();
            float eventY = ev.getY();
            if (eventX < left || eventX > right || eventY < top || eventY > bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static accessor the SMS callback uses to get the base-class context for building its intent.
     */
    public static Context getActivityContext(LoginActivity activity) {
        return activity.context;
    }

    /**
     * Returns the dialog, which stays null until a non-empty dialogMessage has been shown.
     */
    public static CommonDialog getDialog(LoginActivity activity) {
        return activity.dialog;
    }

}
