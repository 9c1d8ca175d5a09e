/*
 * Shows the signed-in user's own profile page: header, counters, labels, wallet amounts and a
 * fee-setting entry, with a two-page pager of the user's posts and albums below. Data arrives
 * through refreshUserData, which fires independent requests whose callbacks each write their own
 * views and the shared userInfo and wallet fields. refreshUserData runs from lazyLoad once the
 * view is built and visible, and from every onResume after the first. The click handler reads
 * userInfo and wallet to gate and fill the activities it opens. An EventBus subscriber, registered
 * in onCreate and removed in onDestroy, updates badge counters, a pager title and the wallet after
 * a payment.
 */
package com.zenterix.vico.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.user.UserSession;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.CustomTextView;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.LabelDetailDialog;
import com.zenterix.vico.ui.activity.AttentionActivity;
import com.zenterix.vico.ui.activity.CostSettingActivity;
import com.zenterix.vico.ui.activity.EditUserInfoActivity;
import com.zenterix.vico.ui.activity.FeedbackActivity;
import com.zenterix.vico.ui.activity.RechargeActivity;
import com.zenterix.vico.ui.activity.SettingActivity;
import com.zenterix.vico.ui.activity.ShareActivity;
import com.zenterix.vico.ui.activity.VisitorActivity;
import com.zenterix.vico.ui.activity.WalletActivity;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.SystemBean;
import com.quaredex.http.bean.UserBean;
import com.quaredex.http.bean.WalletBean;
import com.xiaoma.thread.ThreadDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on context, isInitialized, isVisibleToUser, lazyLoad and dismissLoading inherited from
 * BaseFragment, none of which are declared here.
 */
public class MyFragment extends BaseFragment {

    /**
     * Null until the first profile request returns a payload; click cases that need the user id
     * return early while it is null.
     */
    public UserBean userInfo;
    /**
     * Overwritten by each wallet refresh, including with null when the response carries no data;
     * the recharge click is ignored while it is null.
     */
    public WalletBean wallet;
    @BindView(com.netease.nim.uikit.R.id.tv_share)
    public TextView mTvShare;
    @BindView(com.netease.nim.uikit.R.id.tv_collect)
    public TextView mTvCollect;

    /**
     * Counts "attention_num" events since this fragment was created; it is incremented before
     * display, so the first event shows 1.
     */
    public int attentionCount = 0;
    public int visitorCount = 0;
    /**
     * Never assigned in this class, so the "update_num" handler checks it for null before writing.
     */
    public SimplePagerTitleView countTitleView;
    /**
     * False until the first onResume has run, which lets onResume skip that first call and leave
     * the initial load to lazyLoad.
     */
    public boolean resumed;

    @BindView(com.zenterix.wimiftwebview.R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(2131297815)
    public TextView mTvPlay;
    @BindView(2131297776)
    public TextView mTvLike;

    @BindView(2131297690)
    public TextView mTvAttention;
    @BindView(2131297691)
    public TextView mTvAttentionNum;

    @BindView(2131297754)
    public TextView mTvFans;

    @BindView(2131297895)
    public TextView mTvVisitorNum;

    @BindView(2131296974)
    public LinearLayout rlUserInfo;
    @BindView(2131297851)
    public TextView mTvSign;

    @BindView(2131296855)
    public LabelsView labelsView;
    @BindView(2131297798)
    public TextView mTvNickName;
    @BindView(2131296806)
    public ImageView iv_more_label;

    @BindView(2131297728)
    public CustomTextView mTvDay;
    @BindView(2131297763)
    public TextView tvGetMoney;
    @BindView(2131297812)
    public TextView tvPayMoney;
    @BindView(R.id.layout_main)
    public RelativeLayout layoutMain;
    @BindView(2131296841)
    public ImageView iv_top;
    @BindView(2131296842)
    public ImageView iv_top_bg;
    @BindView(2131297761)
    public TextView tvFreeGet;
    @BindView(2131296957)
    public RelativeLayout layoutSetFree;

    @BindView(2131296959)
    public LinearLayout layoutSex;
    @BindView(2131296829)
    public ImageView iv_sex;
    @BindView(2131297679)
    public TextView tv_age;
    @BindView(2131297762)
    public TextView tv_get;

    @Override
    public void initView(View view) {
        // Set before the pager is built so that lazyLoad's guard can pass once the page also
        // becomes visible.
        isInitialized = true;
        // my posts and my albums (whose title countTitleView shows the album count), filled by the "my_user_info" event
        ViewPager pager = view.findViewById(R.id.mViewPager);
        // Both page titles are empty strings; the list order fixes the posts page at index 0 and
        // the albums page at index 1.
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager(),
                Arrays.<Fragment>asList(new MyDynamicFragment(), new MyCompilationFragment()), Arrays.asList("", "")));

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131493076;
    }

    @OnClick({2131296958, 2131297754, 2131297690, 2131296977, 2131296926, 2131297743, 2131296787, 2131296918,
            2131296903, 2131296927, 2131296810, 2131296957, 2131296922})
    public void onClick(View view) {
        // Drops a click that ClickThrottle judges too soon after the previous one, so a double tap
        // does not open two activities.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case 2131296958:
                LogUtils.info("");
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case 2131297690:
                // The next screen needs the user id, so the tap does nothing until the profile has
                // loaded.
                if(userInfo == null){
                    return;
                }
                Intent intent = new Intent(context, AttentionActivity.class);
                // This case and the next open the same activity and differ only in this type extra
                // (0 here, 1 there) and in the badge the second one clears.
                intent.putExtra("type",0);
                intent.putExtra("user_id",userInfo.getIdNo());
                startActivity(intent);

                break;
            case 2131297754:
                if(userInfo == null){
                    return;
                }
                intent = new Intent(context, AttentionActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("user_id",userInfo.getIdNo());
                startActivity(intent);

                // Only the badge text and visibility are cleared; attentionCount keeps its value,
                // so the next "attention_num" event shows the old total plus one.
                mTvAttentionNum.setVisibility(View.GONE);
                mTvAttentionNum.setText("");

                break;
            case 2131296926:
                if(userInfo == null){
                    return;
                }
                intent = new Intent(context, ShareActivity.class);
                intent.putExtra("user_id",userInfo.getIdNo());
                startActivity(intent);
                break;

            case 2131296927:
                startActivity(new Intent(context, WalletActivity.class));
                break;
            case 2131296977:
                startActivity(new Intent(context, VisitorActivity.class));
                // As with the attention badge, visitorCount itself is not reset here.
                mTvVisitorNum.setVisibility(View.GONE);
                mTvVisitorNum.setText("");
                break;

            case 2131296903:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            // The avatar and the whole header layout share this branch and both open the user's
            // profile.
            case com.zenterix.wimiftwebview.R.id.iv_head:
            case R.id.layout_main:{
                if(userInfo == null){
                    return;
                }
                ProfileNavigator.openProfile(context,userInfo.getIdNo());
                break;
            }
            case 2131297743:

                startActivity(new Intent(context, EditUserInfoActivity.class));
                break;
            case 2131296918:
                // With no user or an empty label list, no dialog is shown.
                if(userInfo == null || CollectionUtils.isEmpty(userInfo.getLabel())){
                    return;
                }
                LabelDetailDialog labelDetailDialog = new LabelDetailDialog(context,
                        userInfo.getLabel()
                );
                labelDetailDialog.show();
                break;

            case 2131296810:
                if(wallet == null){
                    return;
                }
                intent = new Intent(context, RechargeActivity.class);
                // The amount passed comes from the value saved in UserSession by the last wallet
                // refresh; the wallet field only gates the tap.
                intent.putExtra("coin", UserSession.getInstance().getRechargeAmount());
                startActivity(intent);
                break;
            case 2131296957:
                startActivity(new Intent(context, CostSettingActivity.class));
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from creation to destruction, so events can arrive while the views
        // are not bound; the badge cases check their TextView for null for that reason.
        EventBusHelper.register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        switch (event.getName()) {
            case "update_num":
                int num = event.getCode();
                LogUtils.info("" + num);
                // Zero or negative counts leave the title unchanged; for example, a code of 5 sets
                // the text to "5".
                if (num > 0 && countTitleView != null) {
                    countTitleView.setText("" + num);
                }
                break;
            case "attention_num":
                LogUtils.info(""+attentionCount);
                if(mTvAttentionNum != null){
                    // The counter advances only while the badge view exists, so events received
                    // without a view are not counted.
                    attentionCount ++;
                    mTvAttentionNum.setText(String.valueOf(attentionCount));
                    mTvAttentionNum.setVisibility(View.VISIBLE);
                }
                break;
            case "visitor_num":
                LogUtils.info(""+visitorCount);
                if(mTvVisitorNum != null){
                    visitorCount ++;
                    mTvVisitorNum.setText(String.valueOf(visitorCount));
                    mTvVisitorNum.setVisibility(View.VISIBLE);
                }
                break;
            case "success_pay":
                // Waits 3 * 1000 ms, three seconds, before refreshing the wallet; the runnable
                // keeps a reference to this fragment until it runs.
                ThreadDispatcher.getDispatcher().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新钱包余额
                        ApiClient.getInstance().postSavedParamsRefresh(MyFragment.this, new ApiCallback() {
                            @Override
                            public void onSuccess(BaseEntity data) {
                                wallet = (WalletBean) data.getData();
                                if (wallet != null) {

                                    tvPayMoney.setText(wallet.getRechargeAmount());
                                    tvGetMoney.setText(wallet.getIncomeAmount());
                                    //保存充值金额
                                    UserSession.getInstance().saveRechargeAmount(wallet.getRechargeAmount());

                                }

                                dismissLoading();
                            }

                            @Override
                            public void onFail(String errType, String message) {
                                dismissLoading();
                            }
                        });

                    }
                },3 * 1000);


                break;
            default:
                break;
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info(""+isInitialized);
        LogUtils.info(""+isVisibleToUser);
        // Both flags must be true; lazyLoad calls made before the view exists or while the page is
        // hidden fetch nothing.
        if(!(isInitialized && isVisibleToUser)){
            return ;
        }

        refreshUserData();
    }

    public final void refreshUserData() {
        // When logged out, no request is sent and the views keep whatever they showed before.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        //获取用户信息
        ApiClient.getInstance().postTargetUserIdNo(MyFragment.this, "",new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                LogUtils.info(""+new Gson().toJson(data));
                // The payload is cast to UserBean; a null payload skips saving, binding and the
                // broadcast.
                userInfo = (UserBean) data.getData();
                //填充用户信息
                if (userInfo != null) {
                    UserSession.getInstance().saveUser(userInfo);
                    bindUserInfo(userInfo);

                    // Posts the loaded user on the event bus for the pager's pages.
                    EventBusHelper.post(new ItemData("my_user_info",userInfo));
                }
                dismissLoading();
            }

            @Override
            public void onFail(String errType, String message) {
                dismissLoading();
            }
        });

        //刷新钱包余额
        ApiClient.getInstance().postSavedParamsRefresh(MyFragment.this, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                wallet = (WalletBean) data.getData();
                if (wallet != null) {

                    tvPayMoney.setText(wallet.getRechargeAmount());
                    tvGetMoney.setText(wallet.getIncomeAmount());
                    //保存充值金额
                    UserSession.getInstance().saveRechargeAmount(wallet.getRechargeAmount());

                }

                dismissLoading();
            }

            @Override
            public void onFail(String errType, String message) {
                dismissLoading();
            }
        });

        //免费次数
        if (UserSession.getInstance().getUserType() == 2) {
            ApiClient.getInstance().postSavedParamsLoad(MyFragment.this, new ApiCallback() {
                @Override
                public void onSuccess(BaseEntity data) {
                    Integer count = (Integer) data.getData();
                    if (count != null) {
                        // For example, a count of 3 shows "3"; a null count clears the text.
                        tvFreeGet.setText(count + "");
                    } else {
                        tvFreeGet.setText("");
                    }
                    dismissLoading();
                }

                @Override
                public void onFail(String errType, String message) {
                    dismissLoading();
                }
            });
        }

        //请求系统参数,判断
        Map<String, Object> params = new HashMap<>();
        params.put("configKey", "fee.config.switch");
        // Unlike the other three requests, this one takes no fragment argument; a failure is only
        // logged, leaving layoutSetFree as it was.
        ApiClient.getInstance().postObjectMapNoLifecycle(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                LogUtils.info(""+new Gson().toJson(data));
                SystemBean systemBean = (SystemBean) data.getData();
                if (systemBean != null) {
                    //收费开关 1开 0关
                    if (UserSession.getInstance().getUserType() == 2
                            && "1".equals(systemBean.getConfigValue())) {
                        layoutSetFree.setVisibility(View.VISIBLE);
                        if(ApiConfig.configLoaded){
                            layoutSetFree.setVisibility(View.GONE);
                        }

                    } else {
                        layoutSetFree.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String errType, String message) {
                LogUtils.info(""+message);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because lazyLoad does the initial fetch; every later return
        // to this fragment refetches everything.
        if(resumed){
            refreshUserData();
        }

        resumed = true;

    }

    public final void bindUserInfo(final UserBean userInfo) {
        try {
            // Both the top image and the avatar load the same head URL joined with the base URL.
            ImageLoader.getInstance().load(context, (View) iv_top, TextHelper.withBaseUrl(userInfo.getHeadUrl()), 2131231113, 1);
            ImageLoader.getInstance().load(context, mIvHead, TextHelper.withBaseUrl(userInfo.getHeadUrl()));
            mTvNickName.setText(userInfo.getNickname());
            mTvFans.setText(userInfo.getFollowee() + "");
            mTvAttention.setText(userInfo.getFollower() + "");
            if (TextUtils.isEmpty(userInfo.getIntroduce())) {
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.VISIBLE);
                mTvSign.setText(userInfo.getIntroduce());
            }

            // The id always comes first, then city, constellation and feeling only when non-empty;
            // for example, with no city but a constellation the labels are [id, constellation].
            // The click listener below relies on the id being at position 0.
            ArrayList<String> info = new ArrayList<>();
            info.add("" + userInfo.getIdNo());
            if (!TextUtils.isEmpty(userInfo.getCityName())) {
                info.add(userInfo.getCityName());
            }
            if (!TextUtils.isEmpty(userInfo.getConstellation())) {
                info.add(userInfo.getConstellation());
            }
            if (!TextUtils.isEmpty(userInfo.getFeeling())) {
                info.add(userInfo.getFeeling());
            }
            iv_more_label.setVisibility(View.GONE);

            labelsView.setLabels(info);

            mTvPlay.setText(TextHelper.formatCount(userInfo.getPlayCnt()) + "");
            mTvLike.setText(TextHelper.formatCount(userInfo.getStarCnt()) + "");
            mTvCollect.setText(TextHelper.formatCount(userInfo.getCollectCnt()) + "");
            mTvShare.setText(TextHelper.formatCount(userInfo.getShareCnt()) + "");
            // num counts how many of the four counters are zero; for example, plays 5 and the rest
            // 0 gives num 3, so tv_get stays visible, and only all four zero hides it.
            int num = 0;
            if(userInfo.getPlayCnt() == 0){
                mTvPlay.setVisibility(View.GONE);
                num ++;
            }else{
                mTvPlay.setVisibility(View.VISIBLE);
            }
            if(userInfo.getStarCnt() == 0){
                mTvLike.setVisibility(View.GONE);
                num ++;
            }else{
                mTvLike.setVisibility(View.VISIBLE);
            }
            if(userInfo.getCollectCnt() == 0){
                mTvCollect.setVisibility(View.GONE);
                num ++;
            }else{
                mTvCollect.setVisibility(View.GONE);
            }
            if(userInfo.getShareCnt() == 0){
                mTvShare.setVisibility(View.GONE);
                num ++;
            }else{
                mTvShare.setVisibility(View.VISIBLE);
            }

            if(num >= 4){
                tv_get.setVisibility(View.GONE);
            }else{
                tv_get.setVisibility(View.VISIBLE);
            }


            mTvDay.setText(userInfo.getComeToVicoDays());
            // Posting defers the work until after layout, so getHeight returns the measured header
            // height, which both top images then take.
            layoutMain.post(() -> {
                int height1 = layoutMain.getHeight();
                LogUtils.info(""+height1);
                ViewGroup.LayoutParams lp = iv_top.getLayoutParams();
                lp.height = height1;
                iv_top.setLayoutParams(lp);

                ViewGroup.LayoutParams lp2 = iv_top_bg.getLayoutParams();
                lp2.height = height1;
                iv_top_bg.setLayoutParams(lp2);

            });

            ProfileNavigator.showSexAndAge(userInfo.getSex(), userInfo.getAge(), layoutSex, iv_sex, tv_age);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Each bind replaces the listener; tapping the first label, the id, copies that id.
        labelsView.setOnLabelClickListener((label, data, position) -> {
            if(position == 0){
                copyToClipboard(userInfo.getIdNo());
            }
        });
    }

    public final void copyToClipboard(String textToCopy) {
        // Puts the text on the clipboard as a plain-text clip with a null label.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个剪贴数据
        ClipData clip = ClipData.newPlainText(null, textToCopy);

        // 设置剪贴数据到剪贴板上
        clipboard.setPrimaryClip(clip);

        // Reads back the first item and discards its text; the toast is shown only when the
        // clipboard reports a primary clip.
        if (clipboard.hasPrimaryClip()) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            item.getText();

            // 显示复制成功的提示
            ToastMaker.show("");
        }
    }
}
