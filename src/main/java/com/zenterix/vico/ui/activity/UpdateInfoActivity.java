/*
 * Edits one field of the user's profile, chosen by the integer extra "type": 1 nickname, 2
 * signature, 4 birthday, while 3 and 5 only get the keyboard on an input and have no save path.
 * initView reads type and the serialized EditUserBean from the intent, shows the matching section,
 * seeds it and installs listeners; the save or send button copies the input into userInfo, and
 * submitUserInfo posts just that field. Birthday choice goes through the date picker, which checks
 * the user is at least 18 and fills birthYear, birthMonth, birthDay and age for saveBirthday.
 * Either server reply closes the screen, and a press outside the focused text box hides the
 * keyboard.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.log.LogUtils;
import app.core.base.helper.ItemData;
import core.app.common.util.ConstellationUtils;
import app.media.ProfileNavigator;
import api.client.ApiClient;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.view.datepicker.date.DatePicker;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.EditUserBean;

import app.api.client.callback.ApiCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户编辑详细信息
 */
public class UpdateInfoActivity extends BaseActivity {
    //1-修改昵称，2/5-修改个性签名，3-微信号，4-编辑生日
    public int type;
    /**
     * Taken from the "user_info" extra; every method reads it without a null check, and its
     * setters carry edits into submitUserInfo.
     */
    public EditUserBean userInfo;
    /**
     * Set only when the date picker accepts a date and stays 0 otherwise; saveBirthday stores it
     * as is.
     */
    public int age;
    /**
     * Seeded from the stored birthday in initView and overwritten by each accepted picker
     * selection, as are the month and day below.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;

    @BindView(R.id.tv_title)
    public TextView mTxtTitle;
    @BindView(2131296616)
    public EditText mEtNickName;
    @BindView(2131296932)
    public RelativeLayout mLayoutNickName;
    @BindView(2131297841)
    public TextView mTvSend;      //发送按钮
    @BindView(2131297859)
    public TextView mTvSave;      //保存
    @BindView(2131296862)
    public LinearLayout mLayoutAge;
    @BindView(2131296863)
    public RelativeLayout mLayoutAgeView;

    @BindView(2131296931)
    public RelativeLayout mLayoutMyTips;
    @BindView(2131296615)
    public EditText mEtMyTips;
    @BindView(2131296979)
    public RelativeLayout mLayoutWeChat;
    @BindView(2131296622)
    public EditText mEtWeChat;

    @BindView(2131296526)
    public DatePicker mDatePicker;

    @BindView(2131297870)
    public TextView mTvTipNum;
    @BindView(2131297897)
    public TextView mTvWeChatNum;
    @BindView(2131297799)
    public TextView mTvNickNum;

    @BindView(2131297679)
    public TextView mTvAge;
    @BindView(2131297694)
    public TextView mTvBirthday;
    @BindView(2131297856)
    public TextView mTvStar;

    @Override
    public int getLayoutResId() {
        return 2131492946;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        type = getIntent().getIntExtra("type", 0);
        // Callers must pass a "user_info" extra, since the lines after this dereference it.
        userInfo = (EditUserBean) getIntent().getSerializableExtra("user_info");
        LogUtils.info("" + new Gson().toJson(userInfo));
        // Save starts visible and enabled; the switch below narrows this per type, and type 4
        // hides it in favor of mTvSend.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setEnabled(true);
        // Only a split giving exactly three parts seeds the birth fields and the picker; any other
        // count leaves them at 0, and Integer.parseInt throws on a part that is not a number.
        if (!TextUtils.isEmpty(userInfo.getBirthday()) && userInfo.getBirthday().contains("")) {
            String[] birthdays = userInfo.getBirthday().split("");
            if (birthdays.length == 3) {
                birthYear = Integer.parseInt(birthdays[0]);
                birthMonth = Integer.parseInt(birthdays[1]);
                birthDay = Integer.parseInt(birthdays[2]);
                mDatePicker.setDate(birthYear, birthMonth, birthDay);
            }
        }
        // Each branch shows one section and hides the rest; types without a case, such as 3 and 5,
        // leave every section at its layout default.
        switch (type) {
            case 1:        //昵称
                mLayoutNickName.setVisibility(View.VISIBLE);
                mLayoutAge.setVisibility(View.GONE);
                mLayoutMyTips.setVisibility(View.GONE);
                mLayoutWeChat.setVisibility(View.GONE);
                mLayoutAgeView.setVisibility(View.GONE);
                mTxtTitle.setText(2131820691);
                mEtNickName.setText(userInfo.getNickname());
                mTvNickNum.setText(mEtNickName.getText().toString().length() + "");
                // Save starts disabled when the stored nickname is empty; the watcher below keeps
                // it in step with later typing.
                mTvSave.setEnabled(!TextUtils.isEmpty(mEtNickName.getText().toString()));
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    // Puts the cursor after the prefilled text.
                    mEtNickName.setSelection(userInfo.getNickname().length());
                }
                break;
            case 2:        //个人签名
                mLayoutNickName.setVisibility(View.GONE);
                mLayoutAge.setVisibility(View.GONE);
                mLayoutMyTips.setVisibility(View.VISIBLE);
                mLayoutWeChat.setVisibility(View.GONE);
                mLayoutAgeView.setVisibility(View.GONE);
                mTxtTitle.setText(2131820693);
                mEtMyTips.setText(userInfo.getIntroduce());
                mTvTipNum.setText(mEtMyTips.getText().toString().length() + "");
                mTvSave.setEnabled(!TextUtils.isEmpty(mEtMyTips.getText().toString()));
                if (!TextUtils.isEmpty(userInfo.getIntroduce())) {
                    mEtMyTips.setSelection(userInfo.getIntroduce().length());
                }
                break;
            case 4:     //生日
                mLayoutNickName.setVisibility(View.GONE);
                mLayoutAge.setVisibility(View.VISIBLE);
                mLayoutMyTips.setVisibility(View.GONE);
                mLayoutWeChat.setVisibility(View.GONE);
                mLayoutAgeView.setVisibility(View.VISIBLE);
                // Birthday edits submit through mTvSend, which stays disabled until the picker
                // accepts a date.
                mTvSave.setVisibility(View.GONE);

                mTvBirthday.setText(2131820997);
                mTvAge.setText(2131820997);
                mTvSend.setEnabled(false);

                mTxtTitle.setText(2131820690);
                if (userInfo.getAge() != 0) {
                    mTvAge.setText(userInfo.getAge() + "");
                }
                if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                    mTvBirthday.setText(birthYear + "" +
                            (birthMonth < 10 ? "" + birthMonth : birthMonth) + "" +
                            (birthDay < 10 ? "" + birthDay : birthDay) + "");
                }
                if (!TextUtils.isEmpty(userInfo.getConstellation())) {
                    mTvStar.setText(userInfo.getConstellation());
                }
                break;
        }
        // Runs on each picker selection; a rejected date leaves the birth fields, age, labels and
        // send button unchanged.
        mDatePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                LogUtils.info(year + "" + month + "" + day);
                Calendar mCalendar = Calendar.getInstance();
                int mYear = mCalendar.get(Calendar.YEAR);
                int mMonth = mCalendar.get(Calendar.MONTH) + 1;
                int mDay = mCalendar.get(Calendar.DATE);
                if (year >= mYear && month > mMonth && day > mDay) {
                    ToastMaker.show(context, getString(2131820942));
                    return;
                }
                // Age starts as the year difference and drops by one while this year's birthday is
                // still ahead: a difference of 20 with the current month 5 and birth month 8 gives
                // 19, and the same month with today's day 10 and birth day 12 also gives 19.
                int years = mYear - year;
                LogUtils.info(years + "");
                LogUtils.info(mMonth + "");
                // 今年的生日还没到
                if (mMonth < month || (mMonth == month && mDay < day)) {
                    years = years - 1;
                }
                // The check runs after that correction, so someone turning 18 today is accepted.
                if (years < 18) {
                    ToastMaker.show(context, getString(2131820915));
                    return;
                }
                birthYear = year;
                birthMonth = month;
                birthDay = day;
                mTvSend.setEnabled(true);
                LogUtils.info(years + "");
                mTvAge.setText(years + "");
                age = years;
                // The star sign depends on month and day only.
                mTvStar.setText(ConstellationUtils.getConstellation(birthMonth, birthDay));
                mTvBirthday.setText(birthYear + "" +
                        (birthMonth < 10 ? "" + birthMonth : birthMonth) + "" +
                        (birthDay < 10 ? "" + birthDay : birthDay) + "");

            }
        });

        LogUtils.info("" + userInfo.getBirthday());
        LogUtils.info(userInfo.getAge() + "");

        // Attached whatever the type, so mTvSave follows this box and, below, the signature box;
        // empty text disables save, and the counter shows the current length.
        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvSave.setEnabled(!TextUtils.isEmpty(s));
                mTvNickNum.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtMyTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvSave.setEnabled(!TextUtils.isEmpty(s));
                mTvTipNum.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtWeChat.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Posting with a 200 ms delay makes the keyboard request run after initView has returned,
        // aimed at the box that matches type.
        if (type == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProfileNavigator.showSoftInput(UpdateInfoActivity.this, mEtNickName);
                }
            }, 200);
        }
        if (type == 2 || type == 5) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProfileNavigator.showSoftInput(UpdateInfoActivity.this, mEtMyTips);
                }
            }, 200);
        }
        if (type == 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProfileNavigator.showSoftInput(UpdateInfoActivity.this, mEtWeChat);
                }
            }, 200);
        }
    }

    /**
     * Reached from mTvSend, which is enabled only after the picker accepted a date, so the birth
     * fields and age come from that selection; it checks the bare year difference again, then
     * writes age and the birthday string into userInfo and submits.
     */
    public final void saveBirthday(){
        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        int years = mYear - birthYear;
        if (years < 18) {
            ToastMaker.show(context, getString(2131820915));
            return;
        }
        userInfo.setAge(age);
        if (birthMonth < 10) {
            if (birthDay < 10) {
                userInfo.setBirthday(birthYear + ""
                        + birthMonth + ""
                        + birthDay);
            } else {
                userInfo.setBirthday(birthYear + ""
                        + birthMonth + ""
                        + birthDay);
            }
        } else {
            userInfo.setBirthday(birthYear + ""
                    + birthMonth + ""
                    + birthDay);
        }
        submitUserInfo();
    }

    /**
     * One handler for three views: the first closes the screen, mTvSend saves the birthday, and
     * mTvSave saves the text fields.
     */
    @OnClick({2131296797, 2131297841, 2131297859})
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without saving anything.
            case 2131296797:
                finish();
                break;

            case 2131297841:
                saveBirthday();
                break;
            case 2131297859:
                // Save acts only for types 1 and 2; other types do nothing here, and the birthday
                // goes through send instead.
                switch (type) {
                    case 1:
                        userInfo.setNickname(mEtNickName.getText().toString());
                        submitUserInfo();
                        break;
                    case 2:
                        userInfo.setIntroduce(mEtMyTips.getText().toString());
                        submitUserInfo();
                        break;

                }
                break;
        }

    }

    /**
     * Shows the loading indicator, then posts a map with a single entry for type 1, 2 or 4; any
     * other type sends an empty map.
     */
    public void submitUserInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("nickName", userInfo.getNickname());
        } else if (type == 2) {
            params.put("introduce", userInfo.getIntroduce());
        } else if (type == 4) {
            params.put("birthday", userInfo.getBirthday());
        }
        // Both outcomes hide the loading indicator and close the screen; only success posts an
        // "edit_success" ItemData on the default EventBus, and a failure closes without any
        // message.
        ApiClient.getInstance().postStringMapEdit(this, params, new ApiCallback() {
            @Override
            public void onFail(String errcode, String msg) {
                dismissLoading();
                finish();
            }

            @Override
            public void onSuccess(BaseEntity model) {
                dismissLoading();
                EventBus.getDefault().post(new ItemData("edit_success"));
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each press, hides the keyboard when the focused view is an EditText and the touch
        // falls outside it, then dispatches normally so the tap still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window and then to onTouchEvent, the same sequence the platform
        // Activity dispatch uses for events that are not presses.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns false for a null or non-EditText view, which keeps the caller from using a null
     * focus. Edges count as inside: an EditText at left 40 and top 300, 600 wide and 100 high,
     * spans x 40 to 640 and y 300 to 400, so a touch at (50, 420) is outside and one at (640, 400)
     * is inside.
     */
    public final boolean isTouchOutside(View v, MotionEvent event) {

        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }
}
