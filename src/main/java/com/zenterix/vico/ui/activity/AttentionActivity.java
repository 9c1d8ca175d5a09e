/*
 * Shows a two-tab screen whose pages are MyLikeFragment instances for one user id, with a
 * MagicIndicator tab strip kept in step with a ViewPager. initView reads the starting tab and the
 * user id from the launching Intent and builds both fragments. It then calls initNavigator before
 * attaching the pager adapter, and finally selects the requested page. The titles list is shared
 * by the navigator adapter and the pager adapter, so both show the same entries in the same order.
 * Tapping the left image closes the activity.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.DensityUtil;
import app.media.ProfileNavigator;

import com.gyf.immersionbar.R;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.MyLikeFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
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

public class AttentionActivity extends BaseActivity {

  @BindView(R.id.iv_left) public ImageView mIvLeft;
  @BindView(R.id.indicator) public MagicIndicator mIndicator;
  @BindView(R.id.view_pager) public ViewPager mViewPager;
  @BindView(R.id.center_title) public TextView centerTitle;
  public MainPagerAdapter pagerAdapter;
  public List<String> titles = new ArrayList<>();
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Index of the tab shown first, read from the Intent extra "type" with a default of 0.
   * ViewPager.setCurrentItem clamps an out-of-range value to the nearest valid page.
   */
  public int initialPage;
  public String userId;

  @Override public int getLayoutResId() {
    return 2131492894;
  }

  @Override public void initView() {
    compatStatusBar(false, 2131100033);
    titles.add("");
    titles.add("");
    initialPage =getIntent().getIntExtra("type",0);
    userId = getIntent().getStringExtra("user_id");

    if(ProfileNavigator.isBlankId(userId)){
      centerTitle.setText("");
    }else{
      centerTitle.setText("");
    }

    // Fragment order must match titles order. Each page gets its position as the first argument,
    // and both pages get the same userId.
    fragments.add(MyLikeFragment.newInstance(0,userId));
    fragments.add(MyLikeFragment.newInstance(1,userId));

    // The navigator takes its tab count from titles.size(), so titles must be filled before this
    // call.
    initNavigator();
    // With 2 fragments the limit is 2, so neither page is destroyed when the user swipes between
    // them.
    mViewPager.setOffscreenPageLimit(fragments.size());
    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.setCurrentItem(initialPage);
  }

  public final void initNavigator() {
    // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
    mViewPager.setBackgroundColor(Color.parseColor("#00000000"));

    //初始化Indicator，绑定到MagicIndicator
    final CommonNavigator commonNavigator = new CommonNavigator(context);
    // Insets the tabs 66 dp from both edges of the strip.
    commonNavigator.setPadding(DensityUtil.dp2px(context,66),0,DensityUtil.dp2px(context,66),0);
    // Adjust mode is off, so tabs keep their natural widths and the strip can scroll. A pivot of
    // 0.25 keeps the selected tab about a quarter of the way in from the left while scrolling.
    commonNavigator.setScrollPivotX(0.25f);
    commonNavigator.setAdjustMode(false);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        // A null titles list reports zero tabs instead of throwing.
        return titles == null ? 0 : titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setNormalColor(AttentionActivity.this.context.getResources().getColor(R.color.white_mind));
        simplePagerTitleView.setSelectedColor(AttentionActivity.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
        simplePagerTitleView.setTextSize(18);
        // A tap moves the pager, and the pager's page change then updates the indicator through
        // ViewPagerHelper.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override @SensorsDataInstrumented public void onClick(View v) {
            mViewPager.setCurrentItem(index);
            // Reports the click to the analytics SDK after the page change.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 27));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 4));
        linePagerIndicator.setColors(AttentionActivity.this.context.getResources().getColor(R.color.main_color_600));
        return linePagerIndicator;
      }
    });
    // Setting the navigator makes MagicIndicator call the adapter above to build its tab and
    // indicator views.
    mIndicator.setNavigator(commonNavigator);
    //需要用到ViewPagerHelper绑定Indicator跟ViewPager后，页面才会有联动的效果
    ViewPagerHelper.bind(mIndicator, mViewPager);
  }

  /**
   * The id check repeats the annotation's filter, so any other view routed to this method does
   * nothing.
   */
  @OnClick({R.id.iv_left})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_left) {
      finish();
    }
  }
}
