/*
 * Shows a back button and a two-page ViewPager of MoreCompilationFragment instances under a
 * MagicIndicator tab strip. initView reads the launching Intent's "type" as the starting page and
 * "user_id" for the fragments, builds one fragment per entry of mTitles, then calls initNavigator
 * before attaching the adapter. initNavigator builds a CommonNavigator whose title and indicator
 * views come from an adapter reading mTitles. ViewPagerHelper then ties the indicator to the
 * pager's scrolling.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.DensityUtil;

import com.gyf.immersionbar.R;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.MoreCompilationFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MoreCompilationActivity extends BaseActivity {

    @BindView(2131296797)
    public ImageView mIvLeft;
    @BindView(2131296737)
    public MagicIndicator mIndicator;
    @BindView(2131297957)
    public ViewPager mViewPager;
    /**
     * Tab labels; the size of this list sets both the number of fragments and the navigator's tab
     * count.
     */
    public List<String> mTitles = new ArrayList<>();
    public List<Fragment> mFragments = new ArrayList<>();
    public MainPagerAdapter mAdapter;
    public String mUserId;
    /**
     * Starting page index taken from the Intent, 0 when the extra is absent.
     */
    public int mType;

    @Override
    public int getLayoutResId() {
        return 2131492920;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        // Two entries give two pages, index 0 and 1.
        mTitles.add("");
        mTitles.add("");
        mType = getIntent().getIntExtra("type", 0);
        mUserId = getIntent().getStringExtra("user_id");

        for (int i = 0; i < mTitles.size(); i++) {
            // Page i is created with newInstance(i + 2, mUserId), so the first page gets 2 and the
            // second gets 3; both share the same user id.
            mFragments.add(MoreCompilationFragment.newInstance(i + 2, mUserId));
        }
        initNavigator();
        // A limit equal to the page count (2) keeps both fragments alive while the other is shown.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments,
                mTitles);
        mViewPager.setAdapter(mAdapter);
        // ViewPager clamps an out-of-range index to 0..1, so a type of 5 opens the second page.
        mViewPager.setCurrentItem(mType);
    }

    public final void initNavigator() {
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // 66 dp of padding on both sides narrows the strip the titles sit in.
        commonNavigator.setPadding(DensityUtil.dp2px(context, 66), 0, DensityUtil.dp2px(context, 66), 0);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode off: titles keep their own width instead of being stretched to share the
        // strip equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if mTitles is null, so the navigator then shows no tabs.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index is the tab position and matches the pager's page index, because titles and
                // fragments are built from the same list.
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(getActivityContext(MoreCompilationActivity.this).getResources().getColor(R.color.white_mind));
                simplePagerTitleView.setSelectedColor(getNavigatorContext(MoreCompilationActivity.this).getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Selecting the page is enough; the ViewPagerHelper binding then moves the
                        // indicator to match.
                        mViewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getIndicatorContext(MoreCompilationActivity.this).getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // This binding makes the indicator follow the pager's swipes and page changes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Returns the activity's context field; the anonymous adapter reaches it through this helper
     * and the two identical ones below.
     */
    public static Context getActivityContext(MoreCompilationActivity activity) {
        return activity.context;
    }

    public static Context getNavigatorContext(MoreCompilationActivity activity) {
        return activity.context;
    }

    public static Context getIndicatorContext(MoreCompilationActivity activity) {
        return activity.context;
    }

    public static List getTitles(MoreCompilationActivity activity) {
        return activity.mTitles;
    }


    @OnClick({2131296797})
    public void onClick(View view) {
        int id = view.getId();
        // Only the back view is handled, and it closes the activity.
        if (id == 2131296797) {
            finish();
        }
    }
}
