/*
 * Shows one user's profile as a collapsing header with avatar, counters and labels, above a
 * three-tab pager. initView reads the target id and an optional list position from the launching
 * intent. initData wires the header's scroll fading and calls getUserInfo, whose success path
 * fills the header through bindUser and rebuilds the tabs and navigator. The loaded user object is
 * shared by every click handler, which does nothing until it is set, and by the follow, block and
 * chat requests, which change it in place. EventBus carries scroll state and follow changes out,
 * and "update_num" events in to relabel the second tab.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.CollectionUtils;
import app.util2.DensityUtil;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.user.UserSession;
import app.media.ImageLoader;
import app.media.TextHelper;
import app.media.ProfileNavigator;
import app.dialog.PhotoPickerDialog;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.LabelDetailDialog;
import com.zenterix.vico.ui.fragment.DynamicFragment;
import com.zenterix.vico.ui.fragment.MyCompilationFragment;
import com.zenterix.vico.ui.fragment.UserInfoFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    /**
     * Its measured height sizes both header images in bindUser.
     */
    @BindView(R.id.layout_main)
    public RelativeLayout layoutMain;
    /**
     * Small avatar in the title bar; its alpha follows how far the header has collapsed.
     */
    @BindView(R.id.iv_head_min)
    public RoundedImageView iv_head_min;
    @BindView(R.id.rl_user_info)
    public RelativeLayout rlUserInfo;
    @BindView(R.id.mTopRlTitle)
    public LinearLayout mTopRlTitle;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.mIvHead)
    public RoundedImageView mIvHead;
    @BindView(R.id.mTvNickName)
    public TextView mTvNickName;
    @BindView(R.id.mIvSetting)
    public ImageView mIvSetting;
    @BindView(R.id.mAppbar)
    public AppBarLayout mAppbar;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_top_bg)
    public ImageView iv_top_bg;
    @BindView(R.id.labelsView)
    public LabelsView labelsView;
    @BindView(R.id.mTvSign)
    public TextView mTvSign;
    @BindView(R.id.mTvAttention)
    public TextView mTvAttention;
    @BindView(R.id.mTvChat)
    public TextView mTvChat;
    @BindView(R.id.mIndicator)
    public MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_more_label)
    public ImageView iv_more_label;
    @BindView(R.id.tv_online)
    public TextView tv_online;
    @BindView(R.id.mTvVisitor)
    public TextView mTvVisitor;
    @BindView(R.id.layout_sex)
    public LinearLayout layoutSex;
    @BindView(R.id.iv_sex)
    public ImageView iv_sex;
    @BindView(R.id.tv_age)
    public TextView tv_age;

    @BindView(R.id.mTvAttentionNum)
    public TextView mTvAttentionNum;
    @BindView(R.id.mTvFans)
    public TextView mTvFans;

    @BindView(R.id.mTvPlay)
    public TextView mTvPlay;
    @BindView(R.id.mTvLike)
    public TextView mTvLike;
    @BindView(com.netease.nim.uikit.R.id.tv_collect)
    public TextView mTvCollect;
    @BindView(com.netease.nim.uikit.R.id.tv_share)
    public TextView mTvShare;

    @BindView(R.id.tv_get)
    public TextView tv_get;

    /**
     * Null until getUserInfo succeeds with data. The click handlers and the label listener check
     * it, while attention, showBlackDialog, addBlack and openChat assume it is set because they
     * are only reached through those checks.
     */
    public UserBean user;

    /**
     * Recreated after every fetch result over the current fragments and titles.
     */
    public MainPagerAdapter pagerAdapter;
    /**
     * Tab titles; initData adds one empty entry per fragment, and the navigator takes its tab
     * count and tab text from this list.
     */
    public List<String> titles = new ArrayList<>();
    //存放Fragment的列表
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Target profile id from the intent's "user_id" extra, read again in initView and onNewIntent.
     */
    public String userId;
    /**
     * True when userId equals the logged-in user's id; getUserInfo relies on it to choose the id
     * it sends.
     */
    public boolean isSelf;
    /**
     * Title view of the second tab, kept so "update_num" events can change its text; replaced
     * whenever the navigator creates that view again.
     */
    public SimplePagerTitleView titleView;
    /**
     * List position passed by the opener; -1 means none was given and suppresses the
     * "refresh_attention" event.
     */
    public int position = -1;

    @Override
    public void initData() {
        super.initData();
        // Three placeholder titles so the navigator shows three tabs, matching the three fragments
        // built in getUserInfo.
        titles.add("");
        titles.add("");
        titles.add("");
        // The offset listener and the first fetch both depend on these two views; if either is
        // missing, neither runs.
        if (mAppbar != null && mToolbar != null) {
            mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                //计算AppBarLayout 控件最大移动范围
                Float max = Float.valueOf(mAppbar.getHeight() - mToolbar.getHeight() - rlUserInfo.getHeight() + DensityUtil.dp2px(context, 15.0F));
                //计算verticalOffset的绝对值距离最大移动范围的百分比
                float percent = Float.valueOf(Math.abs(verticalOffset)) / max;
                LogUtils.info(verticalOffset + "");
                // percent is the share of the collapsible range already scrolled. With an app bar
                // of 800px, a toolbar of 150px, an info block of 300px and 15dp at 45px, the range
                // is 395px, so an offset of -200 gives about 0.51 and an alpha of 129 in the
                // middle branch. A zero range with a non-zero offset gives Infinity and lands in
                // the collapsed branch.
                if (percent == 0.0f) {// 完全展开
                    //设置Toolbar的透明度
                    mTopRlTitle.setBackgroundColor(Color.argb(0, 0xff, 0xff, 0xff));
                    mTvTitle.setTextColor(Color.argb(0, 0x33, 0x33, 0x33));
                    iv_head_min.setAlpha(0.0f);
                    // Every offset callback posts a scroll state; only the fully collapsed state
                    // posts "can_scroll".
                    EventBusHelper.post(new ItemData("no_scroll"));
                } else if (percent >= 1.0f) {//完全折叠
                    //设置Toolbar的透明度
                    mTopRlTitle.setBackgroundColor(Color.argb(255, 0x1A, 0x1B, 0x1E));
                    mTvTitle.setTextColor(Color.argb(255, 0xff, 0xff, 0xff));
                    iv_head_min.setAlpha(1.0f);
                    EventBusHelper.post(new ItemData("can_scroll"));
                } else {//中间值
                    // Background, title text and small avatar fade in together, in step with
                    // percent.
                    mTopRlTitle.setBackgroundColor(Color.argb((int) (255 * percent), 0x1A, 0x1B, 0x15));
                    mTvTitle.setTextColor(Color.argb((int) (255 * percent), 0xff, 0xff, 0xff));
                    iv_head_min.setAlpha(percent);
                    EventBusHelper.post(new ItemData("no_scroll"));
                }
            });
            // Relies on userId and isSelf having been set by initView.
            getUserInfo();
        }
    }

    /**
     * Every branch except back needs the loaded user and returns silently until it arrives. The
     * raw numeric id is handled like a label tap: it opens the label dialog only when the user has
     * labels.
     */
    @OnClick({R.id.mIvSetting, R.id.mIvBack, R.id.mIvShare, R.id.mTvAttention, R.id.mTvChat, R.id.mTvFans, R.id.mTvAttentionNum, 2131296918})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mIvShare:
                if (user == null) {
                    return;
                }
                // ShareActivity receives the profile's id under the same "user_id" key this screen
                // reads.
                Intent intent = new Intent(context, ShareActivity.class);
                intent.putExtra("user_id", user.getIdNo());
                startActivity(intent);
                break;
            case R.id.mIvSetting:
                if (user == null) {
                    return;
                }
                showBlackDialog();
                break;
            case 2131296918:
                if (user == null || CollectionUtils.isEmpty(user.getLabel())) {
                    return;
                }
                new LabelDetailDialog(context, user.getLabel()).show();
                break;
            case R.id.mTvFans:
                if (user == null) {
                    return;
                }
                intent = new Intent(context, AttentionActivity.class);
                // AttentionActivity gets type 1 here and type 0 from the count view below, both
                // with the profile's id.
                intent.putExtra("type", 1);
                intent.putExtra("user_id", user.getIdNo());
                startActivity(intent);
                break;
            case R.id.mTvAttentionNum:
                if (user == null) {
                    return;
                }
                intent = new Intent(context, AttentionActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("user_id", user.getIdNo());
                startActivity(intent);
                break;
            case R.id.mTvAttention:
                if (user == null) {
                    return;
                }
                // Unfollowing asks for confirmation first, while following sends the request at
                // once; either way attention() toggles the state.
                if (user.isHasFollowed()) {
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void close() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            attention();
                        }
                    });
                    dialog.setTitle("");
                    dialog.hideMessage();
                    dialog.show();
                } else {
                    attention();
                }
                break;
            case R.id.mTvChat:
                if (user == null) {
                    return;
                }
                openChat();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the follow toggle. Only after the server accepts it does this flip hasFollowed locally
     * and update the button's selected state. When the screen was opened with a position, it also
     * posts "refresh_attention" with that position and the new state. On failure the loading
     * indicator is dismissed and nothing changes.
     */
    public final void attention() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("", user.getIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info(new Gson().toJson(entity));
                user.setHasFollowed(!user.isHasFollowed());
                mTvAttention.setSelected(user.isHasFollowed());
                if (mTvAttention.isSelected()) {
                    mTvAttention.setText("");
                } else {
                    mTvAttention.setText("");
                }
                if (position != -1) {
                    EventBusHelper.post(new ItemData("refresh_attention", position, user.isHasFollowed()));
                }
                dismissLoading();
            }
        });
    }

    /**
     * Picks the dialog texts from the current block flag, where 1 means already blocked, and
     * captures them for the callbacks below. The picker's camera callback reports the user through
     * ReportActivity with type 1. Its album callback asks for confirmation before calling
     * addBlack. The texts are not recomputed while the dialogs stay open.
     */
    public final void showBlackDialog() {
        String option;
        String message;
        String sure;
        String titleContent;
        // When the user is already blocked, the message says that confirming lets the other user
        // follow, message and comment again.
        if (user.isBlack() == 1) {
            option = "";
            titleContent = "";
            message = "确定后，对方将可以关注你，向你发送私信或评论你的动态等。";
            sure = "";
        } else {
            option = "";
            titleContent = "";
            message = "确定拉黑对方后，对方将不会推荐给你，也不能给你发送消息。";
            sure = "";
        }
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(this.context);
        photoPickerDialog.setTexts("", option, new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void camera() {
                Intent intent1 = new Intent(context, ReportActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("user_id", user.getIdNo());
                context.startActivity(intent1);
            }

            @Override
            public void album() {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle(titleContent);
                dialog.setMessage(message);
                dialog.setOkButton(sure, new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        addBlack();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        photoPickerDialog.show();
    }

    /**
     * Sends the same request whether blocking or unblocking, with no loading indicator. Only on
     * success is the local flag flipped, so any value other than 1 becomes 1 and 1 becomes 0, and
     * the server's message is shown as a toast. A failure is only logged.
     */
    public void addBlack() {
        Map<String, Object> map = new HashMap<>();
        map.put("tagertUserIdNo", user.getIdNo());
        ApiClient.getInstance().postObjectMapBackground(map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                LogUtils.info(msg + "");
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (user.isBlack() != 1) {
                    user.setBlack(1);
                } else {
                    user.setBlack(0);
                }
                ToastMaker.show(baseEntity.getMessage());
                LogUtils.info(new Gson().toJson(baseEntity) + "");
            }
        });
    }

    /**
     * Fetches the profile and rebuilds the pager on both success and failure, replacing the
     * fragment list and the adapter. Because of this it can run again from onNewIntent.
     */
    public final void getUserInfo() {
        showLoading();
        // 获取用户信息
        String userNo = userId;
        // For one's own profile, userId is replaced by a fixed empty id before the request.
        if (isSelf) {
            userNo = "";
        }
        ApiClient.getInstance().postTargetUserIdNo(this, userNo, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                // A failure still yields three tabs built with empty ids, so the pager is not left
                // without pages.
                dismissLoading();
                fragments.clear();
                fragments.add(DynamicFragment.newInstance(""));
                fragments.add(new MyCompilationFragment());
                fragments.add(UserInfoFragment.newInstance(""));
                initNavigator();
                // The limit equals the page count, so all three pages stay alive while the user
                // swipes between tabs.
                mViewPager.setOffscreenPageLimit(fragments.size());
                //得到适配器
                pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
                //显示适配器中的内容
                mViewPager.setAdapter(pagerAdapter);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info(new Gson().toJson(entity));
                user = (UserBean) entity.getData();
                // A success with no data leaves the pager as it was and only dismisses loading.
                if (user != null) {
                    bindUser(user);
                    EventBusHelper.post(new ItemData("user_info", user));
                    fragments.clear();
                    fragments.add(DynamicFragment.newInstance(user.getIdNo()));
                    // the albums tab (index 1, whose title shows the count) is made after the "user_info" post above, so it is handed the event directly
                    MyCompilationFragment compilationFragment = new MyCompilationFragment();
                    compilationFragment.onEventMainThread(new ItemData("user_info", user));
                    fragments.add(compilationFragment);
                    fragments.add(UserInfoFragment.newInstance(user.getIdNo()));
                    initNavigator();
                    mViewPager.setOffscreenPageLimit(fragments.size());
                    //得到适配器
                    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    //显示适配器中的内容
                    mViewPager.setAdapter(pagerAdapter);
                }
                dismissLoading();
            }
        });
    }

    /**
     * Sends the chat query first and opens the peer-to-peer chat with the user's chat number and
     * id only when the query succeeds; a failure shows nothing.
     */
    public final void openChat() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", "0");
        map.put("targetUserNo", user.getSingleChatNo());
        ApiClient.getInstance().postObjectMapStream(map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                NimUIKitImpl.startP2PChat(context, user.getSingleChatNo(), user.getIdNo());
            }
        });
    }

    /**
     * Fills the header from user. The parameter shadows the field, but the follow and online
     * checks read the field; the only call passes the field itself, so both refer to the same
     * object. Any exception inside the try is printed and skips the remaining steps, while the
     * label click listener after the catch is still attached.
     */
    public final void bindUser(UserBean user) {
        try {
            ImageLoader.getInstance().loadImage(context, (View) iv_top, TextHelper.withBaseUrl(user.getHeadUrl()), R.drawable.ic_home_welcome, 1);
            ImageLoader.getInstance().loadImage(context, mIvHead, TextHelper.withBaseUrl(user.getHeadUrl()));
            ImageLoader.getInstance().loadImage(context, iv_head_min, TextHelper.withBaseUrl(user.getHeadUrl()));
            mTvNickName.setText(user.getNickname());
            mTvTitle.setText(user.getNickname());
            mTvFans.setText(user.getFollowee() + "");
            mTvAttentionNum.setText(user.getFollower() + "");
            if (TextUtils.isEmpty(user.getIntroduce())) {
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvSign.setVisibility(View.VISIBLE);
                mTvSign.setText(user.getIntroduce());
            }
            // Label chips hold the user id first, then city, constellation and feeling when they
            // are not empty, then every label. For example, a city plus labels a and b gives [id,
            // city, a, b]. A null label list makes addAll throw, and the catch absorbs it.
            List list = new ArrayList<>();
            list.add(user.getIdNo() + "");
            if (!TextUtils.isEmpty(user.getCityName())) {
                list.add(user.getCityName());
            }
            if (!TextUtils.isEmpty(user.getConstellation())) {
                list.add(user.getConstellation());
            }
            if (!TextUtils.isEmpty(user.getFeeling())) {
                list.add(user.getFeeling());
            }
            list.addAll(user.getLabel());
            iv_more_label.setVisibility(View.GONE);
            labelsView.setLabels(list);
            //添加或者取消关注
            mTvAttention.setSelected(this.user.isHasFollowed());
            if (mTvAttention.isSelected()) {
                mTvAttention.setText("");
            } else {
                mTvAttention.setText("");
            }
            if (this.user.getIsOnline() == 1) {
                tv_online.setVisibility(View.VISIBLE);
            } else {
                tv_online.setVisibility(View.GONE);
            }
            mTvVisitor.setVisibility(View.GONE);
            mTvPlay.setText(TextHelper.formatCount(user.getPlayCnt()) + "");
            mTvLike.setText(TextHelper.formatCount(user.getStarCnt()) + "");
            mTvCollect.setText(TextHelper.formatCount(user.getCollectCnt()) + "");
            mTvShare.setText(TextHelper.formatCount(user.getShareCnt()) + "");
            // n counts the counters that are zero; tv_get is hidden only when all four are zero.
            // For example, play 0, like 5, collect 0 and share 0 gives n = 3, so it stays visible.
            int n = 0;
            if (user.getPlayCnt() == 0) {
                n++;
                mTvPlay.setVisibility(View.GONE);
            } else {
                mTvPlay.setVisibility(View.VISIBLE);
            }
            if (user.getStarCnt() == 0) {
                n++;
                mTvLike.setVisibility(View.GONE);
            } else {
                mTvLike.setVisibility(View.VISIBLE);
            }
            if (user.getCollectCnt() == 0) {
                n++;
                mTvCollect.setVisibility(View.GONE);
            } else {
                mTvCollect.setVisibility(View.GONE);
            }
            if (user.getShareCnt() == 0) {
                n++;
                mTvShare.setVisibility(View.GONE);
            } else {
                mTvShare.setVisibility(View.VISIBLE);
            }
            if (n >= 4) {
                tv_get.setVisibility(View.GONE);
            } else {
                tv_get.setVisibility(View.VISIBLE);
            }

            ProfileNavigator.bindSexAge(user.getSex(), user.getAge(), layoutSex, iv_sex, tv_age);
            // Posted so it runs after layout, when layoutMain has a real height; both header
            // images are then stretched to that full height.
            layoutMain.post(new Runnable() {
                @Override
                public void run() {
                    int height = layoutMain.getHeight();
                    ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
                    layoutParams.height = height;
                    iv_top.setLayoutParams(layoutParams);

                    ViewGroup.LayoutParams layoutParams1 = iv_top_bg.getLayoutParams();
                    layoutParams1.height = height;
                    iv_top_bg.setLayoutParams(layoutParams1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping any chip opens the full label dialog, and only when the user has labels; the
        // clicked chip and its position are ignored.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (UserInfoActivity.this.user == null || CollectionUtils.isEmpty(UserInfoActivity.this.user.getLabel())) {
                    return;
                }
                new LabelDetailDialog(context, UserInfoActivity.this.user.getLabel()).show();
            }
        });
    }

    @Override
    public void initView() {
        // Reads the intent before the first fetch: the id, whether it is the viewer's own, and the
        // optional list position.
        ARouter.getInstance().inject(this);
        LogUtils.info(userId + "");
        userId = getIntent().getStringExtra("user_id");
        LogUtils.info(userId + "");

        compatStatusBar(false, R.color.my_theme_color);
        // String.equals returns false for a null userId, so a missing id does not count as one's
        // own profile; the empty check below still catches it.
        isSelf = UserSession.getInstance().getUserIdNo().equals(userId);
        // Follow, chat and the settings button are hidden for one's own profile or when no id was
        // passed.
        if (isSelf || TextUtils.isEmpty(userId)) {
            mTvAttention.setVisibility(View.GONE);
            mTvChat.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
        } else {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvChat.setVisibility(View.VISIBLE);
            mIvSetting.setVisibility(View.VISIBLE);
        }
        // Only an explicit extra overrides the -1 default.
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", -1);
        }
    }

    /**
     * Builds a tab bar over the pager from titles, with a line indicator, and binds it to
     * mViewPager so swipes and tab taps stay in sync. It runs after every fetch and replaces the
     * previous navigator each time.
     */
    public final void initNavigator() {
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setPadding(DensityUtil.dp2px(context, 20.0F), 0, DensityUtil.dp2px(context, 20.0F), 0);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false); //关闭自适应
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();   //titles.size()为标题数量
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setPadding(DensityUtil.dp2px(UserInfoActivity.this.context, 20.0F), 0, DensityUtil.dp2px(UserInfoActivity.this.context, 20.0F), 0);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(UserInfoActivity.this.context.getResources().getColor(R.color.white_mind));
                titleView.setSelectedColor(UserInfoActivity.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index); //点击tab发生切换
                    }
                });
                if (index == 1) {
                    UserInfoActivity.this.titleView = titleView;
                }
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 27dp width set below instead of at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY); //设置精确模式
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(UserInfoActivity.this.context.getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);    //绑定导航
        ViewPagerHelper.bind(mIndicator, mViewPager);  //将ViewPager与MagicIndicator进行绑定
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        userId = getIntent().getStringExtra("user_id");
        LogUtils.info(userId + "");
        isSelf = UserSession.getInstance().getUserIdNo().equals(userId);
        if (isSelf || TextUtils.isEmpty(userId)) {
            mTvAttention.setVisibility(View.GONE);
            mTvChat.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.GONE);
        } else {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvChat.setVisibility(View.VISIBLE);
            mIvSetting.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(userId)) {
            getUserInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life so "update_num" events reach onEventMainThread;
        // onDestroy unregisters it.
        EventBusHelper.register(this);// 注册EventBus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);// 解注册EventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData stickyNotice) {
        String type = stickyNotice.getName();
        switch (type) {
            case "update_num":
                int num = stickyNotice.getCode();
                LogUtils.info(num + "");
                if (num > 0) {
                    if (titleView != null) {
                        titleView.setText(num + "");
                    }
                }
                break;
        }
    }
}
