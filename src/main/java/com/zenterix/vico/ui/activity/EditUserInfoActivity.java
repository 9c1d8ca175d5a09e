/*
 * Shows the user's profile for editing and opens a separate screen for each editable row. initData
 * sets row titles and placeholder texts, shows loading and calls getUserInfo. Its callback stores
 * the result in userBean and calls bindUserData, which fills the rows and then requests a list of
 * review entries. Entries with status 0 overwrite the head image, nickname or introduction, both
 * on screen and in userBean. Clicks hand userBean to the edit screens, and an "edit_success" event
 * received over EventBus repeats the fetch so the rows refresh.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.PermissionUtils;
import app.media.TextHelper;
import app.util.log.LogUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.NormalUserItemView;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.EditUserBean;
import com.quaredex.http.bean.UserEditModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserInfoActivity extends BaseActivity {
    /**
     * The views below are assigned by EditUserInfoActivity_ViewBinding, and each id must exist in
     * the inflated layout or binding throws; the fields are null again after unbind.
     */
    @BindView(R.id.tv_title)
    public TextView mTxtTitle;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.layout_head)
    public RelativeLayout mLayoutHead;
    @BindView(R.id.layout_nickname)
    public NormalUserItemView mLayoutNickName;
    @BindView(R.id.layout_special)
    public NormalUserItemView mLayoutHotSpecial;
    @BindView(R.id.layout_sex)
    public NormalUserItemView mLayoutSex;
    @BindView(R.id.layout_id)
    public NormalUserItemView mLayoutId;
    @BindView(R.id.layout_age)
    public NormalUserItemView mLayoutAge;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_add_tip)
    public TextView mTvAddTip;
    @BindView(R.id.layout_tips)
    public RelativeLayout mLayoutTips;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.iv_add_tip)
    public ImageView iv_add_tip;
    @BindView(R.id.iv_apply)
    public ImageView iv_apply;
    @BindView(R.id.tv_apply)
    public TextView tv_apply;
    @BindView(R.id.layout_marry)
    public NormalUserItemView mLayoutMarry;
    @BindView(R.id.layout_city)
    public NormalUserItemView mLayoutCity;
    @BindView(R.id.layout_job)
    public NormalUserItemView mLayoutJob;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * Stays null until the first successful getUserInfo response, which is why bindUserData and
     * every row in onClick check it first. The review callback writes status-0 values into it, so
     * the copy handed to edit screens already carries those values.
     */
    public EditUserBean userBean;
    private List<UserEditModel> userEdtionList = new ArrayList<>();

    /**
     * Every row gets its title and empty-state text before the request, so rows show placeholders
     * until bindUserData replaces them. The ID row has its right-hand part hidden. showLoading is
     * undone by dismissLoading on the failure path and at the end of bindUserData.
     */
    @Override
    public void initData() {
        super.initData();
        mLayoutNickName.setTvTitle(getString(R.string.nickname));
        mLayoutNickName.setTvEmptyContent(getString(R.string.yt_));
        mLayoutHotSpecial.setTvTitle("");
        mLayoutHotSpecial.setTvEmptyContent();
        mLayoutSex.setTvTitle(getString(R.string.sex));
        mLayoutSex.setTvContent("");
        mLayoutId.setTvTitle(getString(R.string.my_id));
        mLayoutId.setTvContent("");
        mLayoutId.setRightGone();
        mLayoutAge.setTvTitle(getString(R.string.age));
        mLayoutAge.setTvEmptyContent(getString(R.string.weitian));
        mLayoutMarry.setTvTitle(getString(R.string.marray));
        mLayoutMarry.setTvEmptyContent(getString(R.string.weitian));
        mLayoutCity.setTvTitle(getString(R.string.city));
        mLayoutCity.setTvEmptyContent(getString(R.string.weitian));
        mLayoutJob.setTvTitle(getString(R.string.job));
        mLayoutJob.setTvEmptyContent(getString(R.string.weitian));
        showLoading();
        getUserInfo();
    }

    @Override
    public void initView() {
        compatStatusBar(false, R.color.white);
        mTxtTitle.setText(R.string.editinfo);
    }

    /**
     * Also rerun from onMessageEvent, in which case no showLoading precedes it, but the dismiss
     * calls still run.
     */
    public void getUserInfo() {
        ApiClient.getInstance().postIdParamsSecure(this, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                // On failure only the loading indicator goes away; rows keep whatever they last
                // showed, and on the first load userBean stays null, so row clicks are only
                // tracked.
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                userBean = (EditUserBean) baseEntity.getData();
                LogUtils.info("" + new Gson().toJson(baseEntity));
                // A missing bean or any userStatus other than 1 shows a toast and finishes the
                // activity. bindUserData still runs next: its null check makes it a no-op for a
                // missing bean, while a non-null bean with another status is still bound before
                // the activity closes.
                if (userBean == null || userBean.getUserStatus() != 1) {
                    ToastMaker.show("");
                    finish();
                }
                bindUserData();
            }
        });
    }

    /**
     * Copies userBean into the rows, keeping the placeholders wherever a value is zero or empty,
     * then requests the review entries and applies them on top.
     */
    public final void bindUserData() {
        if (userBean == null) return;
        ImageLoader.getInstance().loadImage(context, mIvHead, TextHelper.withBaseUrl(userBean.getHeadUrl()), R.drawable.default_head_icon);
        LogUtils.info("" + userBean.getHeadUrl());
        if (!TextUtils.isEmpty(userBean.getNickname())) {
            mLayoutNickName.setTvContent(userBean.getNickname());
        }
        // Sex codes 1, 2 and anything else each take their own branch, and afterwards the row's
        // right-hand part is hidden.
        if (userBean.getSex() == 1) {
            mLayoutSex.setTvContent("");
        } else if (userBean.getSex() == 2) {
            mLayoutSex.setTvContent("");
        } else {
            mLayoutSex.setTvContent("");
        }
        mLayoutSex.setRightGone();
        // With no introduction, the add prompt and icon are shown and the text is hidden;
        // otherwise it is the reverse. The review callback repeats this toggle after applying a
        // status-0 introduction.
        if (TextUtils.isEmpty(userBean.getIntroduce())) {
            mTvAddTip.setVisibility(View.VISIBLE);
            iv_add_tip.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
        } else {
            mTvAddTip.setVisibility(View.GONE);
            iv_add_tip.setVisibility(View.GONE);
            tv_tip.setText(userBean.getIntroduce());
            tv_tip.setVisibility(View.VISIBLE);
        }
        mLayoutId.setTvContent(userBean.getIdNo());
        // Age 0 counts as unset and keeps the placeholder; otherwise the row shows birthday, age,
        // a dash and constellation joined in that order.
        if (userBean.getAge() != 0) {
            mLayoutAge.setTvContent(userBean.getBirthday() + "" + userBean.getAge() + "-" + userBean.getConstellation() + "");
        }
        // Feeling and job are numeric codes that JobFormatter turns into text after
        // String.valueOf; a 0 code keeps the placeholder.
        if (userBean.getFeeling() != 0) {
            mLayoutMarry.setTvContent(JobFormatter.getFeelingText(String.valueOf(userBean.getFeeling())));
        }
        if (!TextUtils.isEmpty(userBean.getAddress())) {
            mLayoutCity.setTvContent(userBean.getAddress());
        }
        if (userBean.getJob() != 0) {
            mLayoutJob.setTvContent(JobFormatter.getJobName(String.valueOf(userBean.getJob())));
        }

        //审核中的需要单独拿出来
        ApiClient.getInstance().postSavedParamsSign(new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(BaseEntity listBaseEntity) {

                // The response data is cast unchecked to a list of UserEditModel, and a null list
                // skips everything. Entries are applied in list order, so if two entries share a
                // reviewType, the later one's effect is what stays on screen.
                List<UserEditModel> list = (List<UserEditModel>) listBaseEntity.getData();
                LogUtils.info("" + new Gson().toJson(listBaseEntity));
                if (list != null) {
                    for (UserEditModel userInfo : list) {
                        // reviewType 1 with status 0 replaces the head URL with the entry's
                        // content, shows the iv_apply marker and reloads the image through
                        // showImage. Any other status leaves both the head and the marker
                        // untouched.
                        if (userInfo.getReviewType() == 1) {
                            if (userInfo.getReviewStatus() == 0) {
                                iv_apply.setVisibility(userInfo.getReviewStatus() == 0 ? View.VISIBLE : View.GONE);
                                userBean.setHeadUrl(userInfo.getReviewContent());
                                ImageLoader.getInstance().showImage(context,
                                        mIvHead, TextHelper.withBaseUrl(userBean.getHeadUrl()), R.drawable.default_head_icon);
                            }
                        }
                        if (userInfo.getReviewType() == 2) {
                            if (userInfo.getReviewStatus() == 0) {
                                userBean.setNickname(userInfo.getReviewContent());
                                mLayoutNickName.setTvContent(userInfo.getReviewContent());
                            }
                            // Unlike the head marker, the nickname's apply marker is set for every
                            // type-2 entry: it is shown for status 0 and hidden for any other
                            // status.
                            mLayoutNickName.setApplyShow(userInfo.getReviewStatus() == 0);
                        }
                        // Type 3 with status 0 writes the introduction and shows tv_apply, then
                        // reruns the visibility toggle on the new value, so an empty introduction
                        // from the review list brings back the add prompt.
                        if (userInfo.getReviewType() == 3) {
                            if (userInfo.getReviewStatus() == 0) {
                                userBean.setIntroduce(userInfo.getReviewContent());
                                tv_tip.setText(userInfo.getReviewContent());
                                tv_apply.setVisibility(View.VISIBLE);
                                LogUtils.info("");
                                if (TextUtils.isEmpty(userBean.getIntroduce())) {
                                    mTvAddTip.setVisibility(View.VISIBLE);
                                    iv_add_tip.setVisibility(View.VISIBLE);
                                    tv_tip.setVisibility(View.GONE);
                                } else {
                                    mTvAddTip.setVisibility(View.GONE);
                                    iv_add_tip.setVisibility(View.GONE);
                                    tv_tip.setText(userBean.getIntroduce());
                                    tv_tip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Runs right after the review request is issued, not inside its callback, so it does not
        // depend on that response.
        dismissLoading();
    }

    @OnClick({R.id.iv_back, R.id.layout_head, R.id.layout_nickname, R.id.layout_tips, R.id.layout_age, R.id.layout_job, R.id.layout_marry,
            R.id.layout_city, R.id.layout_special, R.id.layout_sex})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        LogUtils.info("");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_head:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                LogUtils.info("");
                // MyHeadActivity receives the current head URL, which may already be a status-0
                // value from the review list.
                Intent intent1 = new Intent(context, MyHeadActivity.class);
                intent1.putExtra("img_url", userBean.getHeadUrl());
                startActivity(intent1);
                break;
            case R.id.layout_nickname:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent nickname = new Intent(context, UpdateInfoActivity.class);
                // UpdateInfoActivity is opened from the nickname, introduction and age rows with
                // type 1, 2 and 4 respectively, each time carrying userBean.
                nickname.putExtra("type", 1);
                nickname.putExtra("user_info", userBean);
                startActivity(nickname);
                break;
            case R.id.layout_special:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent special = new Intent(context, HotLabelActivity.class);
                special.putExtra("show_btn", true);
                special.putExtra("user_info", userBean);
                startActivity(special);
                break;
            case R.id.layout_age:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent age = new Intent(context, UpdateInfoActivity.class);
                age.putExtra("type", 4);
                age.putExtra("user_info", userBean);
                startActivity(age);
                break;
            case R.id.layout_tips:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent tip = new Intent(context, UpdateInfoActivity.class);
                tip.putExtra("type", 2);
                tip.putExtra("user_info", userBean);
                startActivity(tip);
                break;
            case R.id.layout_marry:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // SelectJobActivity is opened from the marriage row with type 2 and from the job
                // row with type 1.
                Intent marry = new Intent(context, SelectJobActivity.class);
                marry.putExtra("type", 2);
                marry.putExtra("user_info", userBean);
                startActivity(marry);
                break;
            case R.id.layout_city:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The city screen opens only once PermissionUtils reports success, and unlike the
                // other rows it is given no userBean; a denial just shows a toast.
                PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(context, ChooseCityActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        ToastMaker.show("");
                    }
                });
                break;
            case R.id.layout_job:
                if (userBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent job = new Intent(context, SelectJobActivity.class);
                job.putExtra("type", 1);
                job.putExtra("user_info", userBean);
                startActivity(job);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it, the default bus would keep delivering
        // events to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the refetch ends in view updates. The name
     * "edit_success" triggers getUserInfo and other names are ignored. getName() must not return
     * null, since a switch on a null String throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData dataEvent) {
        switch (dataEvent.getName()) {
            case "edit_success":
                getUserInfo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
