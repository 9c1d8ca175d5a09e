/*
 * Hosts a screen with three child fragments in a view pager under a MagicIndicator title bar, plus
 * search and publish buttons. initView builds the titles from AppConstants.itemNames and the
 * fragment list, calls initTabs to wire the indicator, then sets the pager adapter and opens index
 * 1. Button clicks are throttled to 800 ms, and publishing first checks whether login is needed.
 * Every exit from the click handler reports the click to the analytics helper. A "publish_success"
 * event bus message switches the pager to index 2; the fragment registers for events in onCreate
 * and unregisters in onDestroy.
 */
package com.zenterix.vico.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.ClickThrottle;
import app.settings.AppConstants;
import app.media.ProfileNavigator;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;

import com.zenterix.vico.R;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.PublishVicoActivity;
import com.zenterix.vico.ui.activity.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

public class FindFragment extends BaseFragment {

    @BindView(R.id.mIndicator)
    public MagicIndicator mIndicator;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @BindView(R.id.tv_red_num)
    public TextView tv_red_num;

    /**
     * The indicator shows one title per entry and the pager one page per fragment, both by index.
     * initView replaces this list with a fixed-size Arrays.asList view.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public MainPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    public void initData() {
    }

    @SensorsDataInstrumented
    @OnClick({R.id.tv_Publishing, R.id.iv_Search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Search:
                if (ClickThrottle.isRapidClickWithin(800)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.tv_Publishing:
                if (ClickThrottle.isRapidClickWithin(800)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // When this reports that login is needed, the publish screen is not opened.
                if (ProfileNavigator.needsLogin(context)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                openPublishActivity();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void openPublishActivity() {
        Intent publishIntent = new Intent(context, PublishVicoActivity.class);
        startActivity(publishIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        String key = data.getName();
        switch (key) {
            case "publish_success":
                // Index 2 is the third fragment added in initView.
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 初始化顶部tab
     */
    public final void initTabs() {
        // Needs the bound views and the titles list, so initView calls it only after assigning
        // titles.
        mViewPager.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // These padding values are raw pixels, unlike the dip2px-converted sizes used below.
        commonNavigator.setPadding(12, 0, 12, 4);
        commonNavigator.setScrollPivotX(0.25f);
        // With adjust mode off, titles keep their own widths and the bar can scroll, instead of
        // sharing the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16dp width below rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(FindFragment.this.context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                title.setNormalColor(FindFragment.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_low));
                title.setSelectedColor(FindFragment.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                title.setTextSize(18);
                title.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        // Tapping title index 1 hides the red count badge. onPageSelected does the
                        // same when page 1 is reached by swiping.
                        if (index == 1) {
                            tv_red_num.setVisibility(View.GONE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return title;
            }
        });

        mIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so page scrolls and selections move the underline and
        // title colors.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    tv_red_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView(View view) {
        String[] topName = AppConstants.itemNames;
        titles = Arrays.asList(topName);
        fragments.add(FocusOnFragment.newInstance());
        fragments.add(RecommendFragment.newInstance());
        fragments.add(NewDynamicFragment.newInstance());

        initTabs();

        // A limit equal to the fragment count, here 3, keeps every child page alive, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Opens on the second of the three fragments.
        mViewPager.setCurrentItem(1);
    }
}
