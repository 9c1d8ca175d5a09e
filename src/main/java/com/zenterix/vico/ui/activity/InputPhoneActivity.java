/*
 * Collects a mobile number, asks the server to send an SMS code for it, then opens
 * VerCodeActivity. The text watcher set up in initView keeps the field, the delete icon and the
 * next button in step. onClick routes the back, clear and next taps, and requestSmsCode makes the
 * network call. The activity registers with EventBus in onCreate, unregisters in onDestroy, and
 * stays open after starting verification until a "bind_success" event finishes it. Touch dispatch
 * is intercepted so that tapping outside a focused EditText hides the soft keyboard.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.util.log.LogUtils;

import com.google.gson.Gson;
import com.zenterix.vico.base.BaseActivity;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.SmsCode;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入手机号
 */
public class InputPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView mTvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down decides whether to hide the keyboard, and it is checked before normal
        // dispatch, so the tapped view still gets the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // Every other action goes to the window first and falls back to onTouchEvent when
            // nothing consumed it, the same order the platform uses by default.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            } else {
                return onTouchEvent(ev);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; without it onMessageEvent
        // never receives "bind_success".
        EventBusHelper.register(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        compatStatusBar(false, R.color.white);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Non-empty input that does not start with "1" is wiped: typing "5" leaves an
                    // empty field. The setText call re-enters this callback with empty text, which
                    // then hides the delete icon and disables next.
                    if (!s.toString().startsWith("1")) {
                        mEtPhone.setText("");
                    }
                }

                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // Next is enabled only at exactly 11 characters: 10 keeps it disabled, 11 enables
                // it, and 12 disables it again.
                mTvNext.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().length() == 11);
            }
        });
        // The watcher fires only on changes, so the starting button state is computed once here.
        mTvNext.setEnabled(!TextUtils.isEmpty(mEtPhone.getText().toString()) && mEtPhone.getText().toString().length() == 11);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing goes through the watcher, which hides this icon and disables next.
                mEtPhone.setText("");
                break;
            case R.id.tv_next:
                requestSmsCode();
                break;
        }
    }

    public final void requestSmsCode() {
        // Loading is dismissed in both callbacks, whether or not the server reports success.
        showLoading();
        Map<String, String> bodyParam = new HashMap<>();
        bodyParam.put("mobile", mEtPhone.getText().toString());
        bodyParam.put("smsCaptchaType", "vico_change_bind_phone");
        ApiClient.getInstance().postStringMapFetch(this, bodyParam, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity result) {
                LogUtils.info("" + new Gson().toJson(result));
                if (result.isSuccess()) {
                    // Data is cast to SmsCode only after isSuccess. Its unique code, type 200 and
                    // the typed number are passed to the verification screen; this screen stays
                    // open.
                    SmsCode smsCode = (SmsCode) result.getData();
                    Intent intent = new Intent(InputPhoneActivity.this.context, VerCodeActivity.class);
                    intent.putExtra("type", 200);
                    intent.putExtra("code", smsCode.getSmsUniqueCode());
                    intent.putExtra("phone", mEtPhone.getText().toString());
                    InputPhoneActivity.this.startActivity(intent);
                }
                dismissLoading();
            }

            @Override
            public void onFail(String msg, String status) {
                LogUtils.info("" + status);
                dismissLoading();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData message) {
        // Only "bind_success" is acted on, closing this screen when that event is delivered on the
        // main thread; other names are ignored.
        switch (message.getName()) {
            case "bind_success":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 判断点击的位置是否在EditText区域之外
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false when nothing is focused or the focus is not an EditText, so the keyboard
        // is left alone. Otherwise the event's x and y are tested against the view's on-screen
        // rectangle, and points exactly on its edges count as inside.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0], top = location[1];
            return event.getX() < left
                    || event.getX() > left + v.getWidth()
                    || event.getY() < top
                    || event.getY() > top + v.getHeight();
        }
        return false;
    }
}
