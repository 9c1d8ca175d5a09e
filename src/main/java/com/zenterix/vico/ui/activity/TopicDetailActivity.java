package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.settings.AppConstants;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.TopicBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.ChannelListFragment;
import com.zenterix.wimiftwebview.R;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * A topic ("topic_id"): its name, description, creator and counts (joined, posts, views) over
 * two pages of its posts; the topic can be followed, and the title bar fills in as the header
 * scrolls away.
 */
public class TopicDetailActivity extends BaseActivity {

    @BindView(2131297884)
    public TextView mTvTopicName;
    @BindView(2131297690)
    public TextView mTvAttention;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(2131297798)
    public TextView mTvNickName;
    @BindView(2131296737)
    public MagicIndicator mIndicator;
    @BindView(2131297957)
    public ViewPager mViewPager;
    @BindView(2131296366)
    public AppBarLayout mAppbar;
    @BindView(2131297640)
    public Toolbar mToolbar;
    @BindView(2131297648)
    public LinearLayout mTopRlTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(2131296546)
    public ExpandableTextView mDetailsText;
    @BindView(2131297774)
    public TextView tv_join;
    @BindView(2131297741)
    public TextView tv_dynamic;
    @BindView(2131297783)
    public TextView tv_look;
    @BindView(2131297881)
    public TextView tv_topic_info;

    public String topicId;
    public TopicBean topic;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return com.zenterix.vico.R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {
        topicId = getIntent().getStringExtra("topic_id");
        mTvTitle.setTextColor(Color.TRANSPARENT);
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int max = appBarLayout.getTotalScrollRange();
            float percent = max == 0 ? 0f : Math.abs(verticalOffset) / (float) max;
            mTopRlTitle.setBackgroundColor(Color.argb((int) (255 * percent), 0x1A, 0x1B, 0x1E));
            mTvTitle.setTextColor(Color.argb((int) (255 * percent), 0xff, 0xff, 0xff));
        });
        titles = Arrays.asList(AppConstants.pageNames);
        fragments.add(ChannelListFragment.newTopicInstance(1, topicId));
        fragments.add(ChannelListFragment.newTopicInstance(2, topicId));
        initNavigator();
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, titles));
        loadTopic();
    }

    public final void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalColor(context.getResources().getColor(R.color.white_mind));
                titleView.setSelectedColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                titleView.setTextSize(14);
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(context.getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    public final void loadTopic() {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);
        ApiClient.getInstance().postTopicDetail(this, params, new ApiCallback<TopicBean>() {
            @Override
            public void onSuccess(BaseEntity<TopicBean> entity) {
                topic = entity == null ? null : entity.getData();
                if (topic != null) {
                    showTopic();
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    public final void showTopic() {
        mTvTopicName.setText(topic.getTopicName());
        mTvTitle.setText(topic.getTopicName());
        mDetailsText.setContent(topic.getDetails());
        tv_topic_info.setText(topic.getTopicTypeName());
        tv_join.setText(TextHelper.formatCount(topic.getPartakeCnt()) + "人参与");
        tv_dynamic.setText(TextHelper.formatCount(topic.getDynamicCnt()) + "条动态");
        tv_look.setText(TextHelper.formatCount(topic.getViewCnt()) + "次浏览");
        mTvNickName.setText(topic.getNickname());
        ImageLoader.getInstance().load(context, mIvHead, TextHelper.withBaseUrl(topic.getHeadUrl()));
        showFollowState();
    }

    public final void showFollowState() {
        mTvAttention.setSelected(topic.isFollowStatus());
        mTvAttention.setText(topic.isFollowStatus() ? "已关注" : "关注");
    }

    /**
     * The server gets the state wanted: 1 to follow, 0 to unfollow.
     */
    public final void toggleFollow() {
        if (topic == null) {
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topic.getTopicId());
        params.put("status", topic.isFollowStatus() ? 0 : 1);
        ApiClient.getInstance().postObjectMapSearch(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                topic.setFollowStatus(!topic.isFollowStatus());
                showFollowState();
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    @SensorsDataInstrumented
    @OnClick({2131296765, 2131297690, 2131296974, 2131297822})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case 2131296765:
                finish();
                break;
            // 关注话题
            case 2131297690:
                toggleFollow();
                break;
            // 话题创建者
            case 2131296974:
                if (topic != null) {
                    ProfileNavigator.openUserPage(context, topic.getIdNo());
                }
                break;
            // 发布动态
            case 2131297822:
                startActivity(new Intent(context, PublishVicoActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
