/*
 * Runs the SMS verification-code screen. It reads a phone number, a code identifier and a mode
 * from the launching Intent, and shows the number masked. When the code view reports a complete
 * entry, it submits that entry as a login in mode 100 or as a phone binding in mode 200. A Timer
 * thread decrements the shared countdown field once a second and hands each value to the
 * main-thread handler, which drives the resend label. Each successful resend replaces
 * smsUniqueCode, which the next submission sends back with the typed code. EventBus registration
 * in initView is paired with unregistration in onDestroy.
 */
package com.zenterix.vico.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.user.UserSession;
import app.util.log.LogUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.VerificationCodeView;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.LoginBean;
import com.quaredex.http.bean.SmsCode;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerCodeActivity extends BaseActivity {
    @BindView(R.id.verificationCodeView)
    public VerificationCodeView mVerificationCodeView;
    @BindView(R.id.tv_title)
    public TextView            mTvTitle;
    /**
     * Not bound by annotation; initView looks it up with findViewById.
     */
    public TextView            phoneTextView;
    public TextView            resendView;
    @BindView(R.id.view_line)
    public View                view_line;

    public String phone;
    /**
     * Taken from the "type" extra, defaulting to 1. Only 100 (code login) and 200 (phone binding)
     * change the title or lead to a submission.
     */
    public int type;
    public Timer timer = null;
    /**
     * Written by the Timer thread in startCountdown and read on the main thread in handleMessage.
     */
    public int countdown;
    /**
     * Starts as the "code" extra and is replaced after each successful resend. It must match the
     * latest SMS sent, because both submissions send it with the typed code.
     */
    public String smsUniqueCode;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views even though the ticks come from the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler           handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1002 is the what value set by startCountdown's task; other messages are ignored.
            if (msg.what==1002){
                // The zero check reads the shared field rather than msg.arg1. After the 60th tick
                // it is 0, so the timer is cancelled and the label switches back to the resend
                // prompt.
                if (countdown==0){
                    cancelCountdown();
                    setResendEnabled(true);
                    resendView.setText("重新发送验证码");
                }else {
                    resendView.setText(msg.arg1+"s 后可重新发送");
                    setResendEnabled(false);
                }
            }
        }
    };
    @Override
    public int getLayoutResId() {
        return R.layout.activity_vercode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) { // 按下位置在当前获得焦点的输入框之外
                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events take the same path as the default Activity dispatch: the window's view
        // tree first, then onTouchEvent if nothing consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void initView() {
        compatStatusBar(false, R.color.textColor1);
        EventBus.getDefault().register(this);
        phoneTextView = findViewById(R.id.tv_phone);
        resendView = findViewById(R.id.tv_resend);
        phone = getIntent().getStringExtra("phone");
        smsUniqueCode = getIntent().getStringExtra("code");
        type = getIntent().getIntExtra("type", 1);
        // Mode 200 shows the title bar and divider line, and mode 100 hides them. Any other mode
        // leaves the layout's own visibility.
        if (type == 200) {
            mTvTitle.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            mTvTitle.setText("");
        } else if (type == 100) {
            mTvTitle.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // Only an 11-character number is masked and shown. For example, 12345678901 is displayed
        // as 123****8901. Other lengths leave the phone label untouched.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // The pattern text is blank in the source and replaceAll("", "$1****$2") throws; the middle four digits are masked.
            String maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            LogUtils.info("" + maskedPhone);
            phoneTextView.setText(maskedPhone);
        }
        mVerificationCodeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String verificationCode) {
                // Modes other than 100 and 200 submit nothing, but the keyboard is still hidden.
                if (type == 200) {
                    bindPhone(verificationCode);
                } else if (type == 100) {
                    loginWithCode(verificationCode);
                }
                ProfileNavigator.hideKeyboard(mVerificationCodeView.getEditText(), context);
            }
        });
        // Uses its own Handler instance, so clearing the countdown handler in onDestroy does not
        // remove this pending callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProfileNavigator.showKeyboard(VerCodeActivity.this,
                        mVerificationCodeView.getEditText());
            }
        }, 500L);
        // Resend is locked for the first 60 seconds after the screen opens.
        setResendEnabled(false);
        startCountdown();
    }

    /**
     * Requests a new login code for the same number. On success it stores the new identifier and
     * restarts the 60-second lock. On a failed call or an unsuccessful response it only dismisses
     * loading, so the resend label stays enabled.
     */
    public void sendSmsCode() {
        showLoading();
        Map<String,String> params=new HashMap<>();
        params.put("mobile",phone);
        ApiClient.getInstance().postStringMapQuery(this,params,new ApiCallback(){
            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info(""+new Gson().toJson(entity));
                if (entity.isSuccess()){
                    SmsCode code= (SmsCode) entity.getData();
                    smsUniqueCode=code.getSmsUniqueCode();
                    setResendEnabled(false);
                    startCountdown();
                }
                dismissLoading();
            }

            @Override
            public void onFail(String errorCode, String message) {
                LogUtils.info(""+message);
                dismissLoading();
            }
        });
    }

    /**
     * Same flow as sendSmsCode, but it goes through a different client call and adds an
     * smsCaptchaType parameter for the binding flow.
     */
    public final void sendBindPhoneSms() {
        showLoading();
        Map<String,String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCaptchaType", "vico_change_bind_phone");
        ApiClient.getInstance().postStringMapFetch(this,params,new ApiCallback(){

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info(""+new Gson().toJson(entity));
                if (entity.isSuccess()){
                    SmsCode code= (SmsCode) entity.getData();
                    smsUniqueCode=code.getSmsUniqueCode();
                    setResendEnabled(false);
                    startCountdown();
                }
                dismissLoading();
            }

            @Override
            public void onFail(String errorCode, String message) {
                LogUtils.info(""+message);
                dismissLoading();
            }
        });
    }

    /**
     * Fires immediately and then every 1000 ms. Each tick pre-decrements, so the first label shows
     * 59 and the 60th tick brings the field to 0.
     */
    public final void startCountdown() {
        countdown=60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1=--countdown;
                message.what=1002;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * Stops further ticks from the current timer. It is a no-op when no countdown has been
     * started.
     */
    public final void cancelCountdown(){
        if (timer!=null){
            timer.cancel();
        }
    }

    @OnClick({R.id.tv_resend,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                // Mode 100 resends a login code. Every other mode, including 200 and the default
                // 1, resends a binding code. The label only dispatches clicks while it is enabled,
                // which is after a countdown ends.
                if (type == 100) {
                    //验证码登录
                    sendSmsCode();
                } else {
                    sendBindPhoneSms();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the handler is nulled, so no new tick reaches a null
        // handler through obtainMessage. Queued tick messages are then dropped.
        cancelCountdown();
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData event) {
        switch (event.getName()) {
            case "login_success":
                finish();
                break;
            case "cancel_finish":
                finish();
                break;
        }
    }

    /**
     * 绑定手机号
     */
    public final void bindPhone(String code) {
        // Sends the typed code with the current smsUniqueCode. On success it records the number in
        // the user session, broadcasts bind_success and closes the screen. On failure it only
        // dismisses loading.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCaptcha", code);
        params.put("smsUniqueCode", smsUniqueCode);
        ApiClient.getInstance().postStringMapCount(this, params, new ApiCallback() {

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                LogUtils.info("" + new Gson().toJson(baseEntity));
                ToastMaker.show("手机绑定成功!");
                UserSession.getInstance().setPhone(phone);
                dismissLoading();
                EventBusHelper.post(new ItemData("bind_success"));
                finish();
            }

            @Override
            public void onFail(String errorCode, String message) {
                LogUtils.info("" + message);
                dismissLoading();
            }
        });
    }


    /**
     * Stores the returned token. Login type 1 opens the registration-completion screen and keeps
     * this one open. Any other type opens the main screen and posts login_success, which finishes
     * this activity through onMessageEvent. A null payload only dismisses loading.
     */
    public void loginWithCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCaptcha", code);
        params.put("smsUniqueCode", smsUniqueCode);
        ApiClient.getInstance().postStringMapCheck(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info(""+new Gson().toJson(entity));
                LoginBean bean= (LoginBean) entity.getData();
                if (bean!=null){
                    String token=bean.getToken();
                    UserSession.getInstance().setToken(token);
                    if (bean.getLoginType()==1){
                        //补全注册(完善信息)
                        Intent intent = new Intent(context, CompleteRegisterActivity.class);
                        startActivity(intent);
                    }else{
                        //首页
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        EventBusHelper.post(new ItemData("login_success"));
                    }
                }else{
                    dismissLoading();
                }
            }

            @Override
            public void onFail(String errorCode, String message) {
                LogUtils.info(""+message);
                dismissLoading();
            }
        });
    }

    /**
     * Returns false when nothing is focused or the focus is not an EditText, so only text fields
     * trigger hiding. For a field at left 40 and width 200, an x of 30 or 250 counts as outside,
     * and 40 through 240 counts as inside.
     */
    public final boolean isTouchOutside(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] location = new int[]{0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            return event.getX() < left || event.getX() > left + view.getWidth() || event.getY() < top || event.getY() > top + view.getHeight();
        } else {
            return false;
        }
    }

    /**
     * A disabled TextView does not deliver clicks, so this is what locks the resend action during
     * a countdown.
     */
    public final void setResendEnabled(boolean enabled) {
        resendView.setEnabled(enabled);
    }

}
