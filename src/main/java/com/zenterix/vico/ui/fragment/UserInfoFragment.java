/*
 * Shows one user's profile details in six text rows. newInstance stores the user id in the
 * fragment arguments, and onCreate reads it back, registers with the event bus and starts
 * loadUserInfo at once. On success the callback keeps the UserBean and passes it to fillUserInfo,
 * which writes every row and shows a placeholder string for each missing value. fillUserInfo
 * writes to the bound text views, so it depends on the view bindings being in place when the
 * response arrives.
 */
package com.zenterix.vico.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.user.UserSession;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.google.gson.Gson;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.UserBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述: 用户详细信息
 */
public class UserInfoFragment extends BaseFragment {

    /**
     * The six rows filled by fillUserInfo; UserInfoFragment_ViewBinding assigns them and sets them
     * back to null in unbind.
     */
    @BindView(R.id.item_sex)
    public TextView mTvSex;
    @BindView(R.id.item_age)
    public TextView mTvBirthday;
    @BindView(R.id.item_marry)
    public TextView mTvMarry;
    @BindView(R.id.item_city)
    public TextView mTvCity;
    @BindView(R.id.item_job)
    public TextView mTvJob;
    @BindView(R.id.item_tips)
    public TextView mTvTips;

    /**
     * The key "idNo" must match the one onCreate reads; keeping the id in the arguments lets it
     * survive when the framework re-creates the fragment.
     */
    public static UserInfoFragment newInstance(String uid) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idNo", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**************************************************** 业务 ****************************************************/
    public String userId;
    /**
     * Stays null until the first successful response that carries data; each later successful
     * response replaces it.
     */
    public UserBean userBean;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy, so the subscriber below receives events for the
        // whole created lifetime.
        EventBusHelper.register(this);

        // Without arguments userId stays null; equals then returns false, and null is sent as the
        // id.
        if (getArguments() != null) {
            userId = getArguments().getString("idNo");
        }

        // The request starts when the fragment is created, not when its view is built.
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        // The event name is read, but no case is handled
        switch (data.getName()) {
        }
    }

    public final void loadUserInfo() {
        // Both callback branches call dismissLoading, so the indicator opened here closes on
        // success and on failure alike.
        showLoading();
        String uid1 = userId;
        // The current user's own profile is requested with an empty id
        if (UserSession.getInstance().getUserIdNo().equals(userId)){
            uid1 = "";
        } else {
            uid1 = userId;
        }
        // Example: with a session id of "42", a userId of "42" sends "", while a userId of "77"
        // sends "77".
        ApiClient.getInstance().postTargetUserIdNo(this, uid1, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("获取用户信息 ---- " + new Gson().toJson(entity));
                // A null payload skips filling the rows but still dismisses loading.
                userBean = (UserBean) entity.getData();
                if (userBean != null) {
                    fillUserInfo(userBean);
                }
                dismissLoading();
            }

            @Override
            public void onFail(String status, String message) {
                dismissLoading();
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return 2131493336;
    }

    @Override
    public void initData() {

    }

    /**
     * The placeholder is used for a sex other than 1 or 2, for empty text, and for job 0. Example:
     * sex 2 selects the second label, and sex 0 selects the placeholder.
     */
    public final void fillUserInfo(UserBean ui) {
        LogUtils.info("用户主页个人信息 ---- " + ui);
        if (ui == null)
            return;
        //----------- sex ----------
        if (ui.getSex() == 1) {
            mTvSex.setText("男");
        } else if (ui.getSex() == 2){
            mTvSex.setText("女");
        } else {
            mTvSex.setText("未设置");
        }
        //----------- birthday ----------
        if (TextUtils.isEmpty(ui.getConstellation())) {
            mTvBirthday.setText("未设置");
        } else {
            mTvBirthday.setText(ui.getConstellation());
        }
        //----------- marry ----------
        if (TextUtils.isEmpty(ui.getFeeling())) {
            mTvMarry.setText("未设置");
        } else {
            mTvMarry.setText(String.valueOf(ui.getFeeling()));
        }
        //----------- city ----------
        if (TextUtils.isEmpty(ui.getCityName())) {
            mTvCity.setText("未设置");
        } else {
            mTvCity.setText(ui.getCityName());
        }
        //----------- job ----------
        if (ui.getJob() == 0) {
            mTvJob.setText("未设置");
        } else {
            // The numeric job code is turned into text before the lookup, so job 12 is passed to
            // JobFormatter as "12".
            mTvJob.setText(JobFormatter.getJobName(String.valueOf(ui.getJob())));
        }
        //----------- tips ----------
        if (TextUtils.isEmpty(ui.getIntroduce())) {
            mTvTips.setText("未设置");
        } else {
            mTvTips.setText(ui.getIntroduce());
        }
    }
}
