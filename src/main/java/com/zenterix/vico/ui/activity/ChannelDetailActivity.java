/*
 * Shows one channel's header and two pages of its posts. initView injects the channel id, builds
 * two ChannelListFragment pages with a tab indicator, requests the channel header and fades in a
 * top title bar as the app bar collapses. A successful reply fills channelHead and the three
 * counters, and the publish button only opens the publish screen once that header has loaded. The
 * channel id and name reach PublishVicoActivity through static fields on ImagePickerLauncher,
 * which onDestroy resets.
 */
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

import app.settings.AppConstants;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util2.DensityUtil;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import com.google.android.material.appbar.AppBarLayout;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.ChannelListFragment;
import com.zenterix.wimiftwebview.R;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ChannelHead;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ChannelDetailActivity extends BaseActivity {

    @BindView(R.id.appbar)
    public AppBarLayout mAppbar;

    @BindView(R.id.indicator)
    public MagicIndicator mIndicator;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.top_rl_title)
    public LinearLayout mTopRlTitle;

    @BindView(R.id.tv_join)
    public TextView mTvJoin;

    @BindView(R.id.tv_read)
    public TextView mTvRead;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_vico)
    public TextView mTvVico;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.tv_channel_title)
    public TextView tvChannelTitle;
    /**
     * Null until the header request succeeds; onClick checks it before startPublishActivity, which
     * reads the channel name from it.
     */
    public ChannelHead channelHead = null;
    /**
     * setupViewPager replaces this list with a fixed-size list view of AppConstants.pageNames, so
     * nothing may be added to it after that.
     */
    public List<String> titles = new ArrayList<>();
    public MainPagerAdapter pagerAdapter = null;
    /**
     * setupViewPager appends to this list, so each call adds two more pages.
     */
    public List<Fragment> fragments = new ArrayList<>();

    // Filled from the "channelId" intent extra by the generated Autowired injector
    public int channelId = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initView() {
        // Injection must come first, because setupViewPager hands channelId to the fragments and
        // loadChannelDetail sends it, and both would otherwise see 0.
        ARouter.getInstance().inject(this);
        compatStatusBar(false, R.color.transparent);
        setupViewPager();
        loadChannelDetail();
        // This check only guards the collapse listener; the pager setup and the request above have
        // already run.
        if (this.mAppbar == null || this.mToolbar == null) {
            return;
        }
        // Fade the top title bar in as the app bar collapses
        this.mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            // range is how far the app bar can scroll before only the toolbar remains, and
            // fraction maps offset 0 to 0 and full collapse to 1. For example, a 300px app bar
            // with a 100px toolbar and offset -100 gives fraction 0.5 and alpha 127.
            float range = this.mAppbar.getHeight() - this.mToolbar.getHeight();
            float fraction = Math.abs(offset) / range;
            LogUtils.info("" + offset);
            LogUtils.info("" + fraction);
            // Fully expanded: the bar and its title are both transparent, so only the header
            // beneath them shows.
            if (fraction == 0.0f) {
                this.mTopRlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                this.mTvTitle.setTextColor(Color.argb(0, 51, 51, 51));
            } else if (fraction >= 1.0f) {
                this.mTopRlTitle.setBackgroundColor(Color.argb(255, 26, 27, 30));
                this.mTvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            } else {
                // The cast truncates, so 0.5 gives 127, not 128.
                int alpha = (int) (fraction * 255.0f);
                this.mTopRlTitle.setBackgroundColor(Color.argb(alpha, 26, 27, 21));
                this.mTvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
            }
        });
    }

    /**
     * Posts the channel id and fills the header on success; onFail does nothing, so on failure
     * channelHead stays null and the counters keep their layout text.
     */
    public final void loadChannelDetail() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("", this.channelId);
        ApiClient.getInstance().postObjectMapCommit(this, hashMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // Runs when the reply arrives; the cast assumes the response data is a
                // ChannelHead.
                ChannelDetailActivity.this.channelHead = (ChannelHead) baseEntity.getData();
                if (ChannelDetailActivity.this.channelHead != null) {
                    ChannelDetailActivity.this.tvChannelTitle.setText(ChannelDetailActivity.this.channelHead.getDynamicTypeName());
                    ChannelDetailActivity.this.mTvTitle.setText(ChannelDetailActivity.this.channelHead.getDynamicTypeName());
                    // Appending "" turns formatCount's result into a String for setText.
                    ChannelDetailActivity.this.mTvJoin.setText(TextHelper.formatCount(ChannelDetailActivity.this.channelHead.getUserCnt()) + "");
                    ChannelDetailActivity.this.mTvRead.setText(TextHelper.formatCount(ChannelDetailActivity.this.channelHead.getViewCnt()) + "");
                    ChannelDetailActivity.this.mTvVico.setText(TextHelper.formatCount(ChannelDetailActivity.this.channelHead.getDynamicCnt()) + "");
                }
            }

            @Override
            public void onFail(String str, String str2) {
            }
        });
    }

    /**
     * The indicator shows one tab per title while the pager holds one page per fragment, and both
     * are keyed by position, so pageNames must line up with the type 1 and type 2 lists added
     * here.
     */
    public final void setupViewPager() {
        this.titles = Arrays.asList(AppConstants.pageNames);
        this.fragments.add(ChannelListFragment.newInstance(1, this.channelId));
        this.fragments.add(ChannelListFragment.newInstance(2, this.channelId));
        setupIndicator();
        // A limit equal to the page count keeps both fragments alive when switching tabs.
        this.mViewPager.setOffscreenPageLimit(this.fragments.size());
        this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this.fragments, this.titles);
        this.mViewPager.setAdapter(this.pagerAdapter);
    }

    public final void setupIndicator() {
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        this.mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this.context);
        commonNavigator.setPadding(DensityUtil.dp2px(this.context, 20.0f), 0, DensityUtil.dp2px(this.context, 20.0f), 0);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the tabs across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of a NullPointerException.
                if (ChannelDetailActivity.this.titles == null) {
                    return 0;
                }
                return ChannelDetailActivity.this.titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Tab i shows the i-th title and, when clicked, selects pager page i.
                simplePagerTitleView.setText((CharSequence) ChannelDetailActivity.this.titles.get(i));
                simplePagerTitleView.setPadding(DensityUtil.dp2px(ChannelDetailActivity.this.context, 20.0f), 0, DensityUtil.dp2px(ChannelDetailActivity.this.context, 20.0f), 0);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(1));
                simplePagerTitleView.setNormalColor(ChannelDetailActivity.this.context.getResources().getColor(R.color.white_mind));
                simplePagerTitleView.setSelectedColor(ChannelDetailActivity.this.context.getResources().getColor(R.color.white_high));
                simplePagerTitleView.setTextSize(14.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        ChannelDetailActivity.this.mViewPager.setCurrentItem(i);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Mode 2 is the fixed-width line, so the 27dp from setLineWidth sets the
                // underline's length.
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0d));
                linePagerIndicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 5.0d));
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 27.0d));
                linePagerIndicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4.0d));
                linePagerIndicator.setColors(ChannelDetailActivity.this.context.getResources().getColor(R.color.main_color_600));
                return linePagerIndicator;
            }
        });
        this.mIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scrolling and page selection to the indicator, so the
        // underline follows swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(this.mIndicator, this.mViewPager);
    }

    @OnClick({R.id.btn_back, R.id.tvPublish})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Back finishes the activity. Publish opens the publish screen only when checkLogin
        // returns false and the header has loaded. Any other id does nothing, though the click is
        // still tracked below.
        if (id != R.id.btn_back) {
            if (id == R.id.tvPublish && !ProfileNavigator.checkLogin(this.context) && this.channelHead != null) {
                startPublishActivity();
            }
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void startPublishActivity() {
        Intent intent = new Intent(this.context, PublishVicoActivity.class);
        // Static fields carry the channel to the publish flow instead of intent extras, so they
        // keep their values until onDestroy clears them.
        ImagePickerLauncher.channelId = this.channelId;
        ImagePickerLauncher.channelName = this.channelHead.getDynamicTypeName();
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so a later publish flow started elsewhere does not inherit this channel's id and
        // name.
        ImagePickerLauncher.channelId = 0;
        ImagePickerLauncher.channelName = "";
    }
}
