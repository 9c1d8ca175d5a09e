/*
 * Label picker screen with two parts. The top list shows the chosen labels, and a tabbed pager
 * below holds one HotLabelFragment per label category returned by a list request with category
 * "2". Choices arrive as "add_hot" EventBus events, which toggle a label in selectedLabels.
 * Tapping a chip removes it and posts "delete_hot". After every change, selectedLabelIds is
 * rebuilt from selectedLabels and gates the OK button. The "show_btn" extra picks the mode: when
 * set, OK and pass both submit and then finish with "edit_success". Otherwise pass opens
 * MainActivity without submitting, and OK submits before opening it.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util2.DensityUtil;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.R;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.adapter.UserLabelAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.HotLabelFragment;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.EditUserBean;
import com.quaredex.http.bean.LabelResult;
import com.quaredex.http.bean.UserLabelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

public class HotLabelActivity extends BaseActivity {

    @BindView(R.id.tv_pass)
    public TextView mTvPass;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.rv_special)
    public RecyclerView mRvSpecial;
    @BindView(2131296737)
    public MagicIndicator mIndicator;
    @BindView(2131296633)
    public ViewPager mViewPager;
    @BindView(R.id.scrollView)
    public NestedScrollView mScrollView;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    /**
     * Tab titles and their fragments are appended in step by loadLabels, so index i of one matches
     * index i of the other.
     */
    public List<String> labelTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public MainPagerAdapter pagerAdapter;

    /**
     * The labels shown in rv_special, in display order; seeded from userInfo and then changed by
     * chip taps and "add_hot" events.
     */
    public List<UserLabelBean> selectedLabels;
    public UserLabelAdapter labelAdapter;
    /**
     * String form of the ids in selectedLabels, cleared and rebuilt after each change rather than
     * patched, so it never holds a stale or duplicate id.
     */
    public List<String> selectedLabelIds = new ArrayList<>();
    /**
     * Read from the "show_btn" extra, default false; true selects the edit flow in onClick and
     * submitLabels.
     */
    public boolean showButton;
    public EditUserBean userInfo;

    @Override
    public int getLayoutResId() {
        return 2131492913;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        showButton = getIntent().getBooleanExtra("show_btn", false);
        userInfo = (EditUserBean) getIntent().getSerializableExtra("user_info");
        // In edit mode the back arrow shows, pass is hidden and OK starts enabled. Otherwise back
        // is hidden, pass is offered and OK starts disabled.
        if (showButton){
            iv_back.setVisibility(View.VISIBLE);
            mTvOk.setText("");
            mTvPass.setVisibility(View.GONE);
            mTvOk.setEnabled(true);
        } else {
            iv_back.setVisibility(View.GONE);
            mTvOk.setText("");
            mTvPass.setVisibility(View.VISIBLE);
            mTvOk.setEnabled(false);
        }
        selectedLabels = new ArrayList<>();
        // Labels the user already has are copied in and flagged as selected. A null userInfo or an
        // empty label list leaves the chips empty.
        if (userInfo != null && CollectionUtils.isNotEmpty(userInfo.getLabels())){
            selectedLabels.addAll(userInfo.getLabels());
            for (UserLabelBean bean : selectedLabels){
                bean.setSelect(true);
            }
        }
        labelAdapter = new UserLabelAdapter(context, 100);
        mRvSpecial.setAdapter(labelAdapter);
        mRvSpecial.setLayoutManager(new FlowLayoutManager());
        mRvSpecial.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(context, 4.0F)));
        // Change animations are switched off and then the animator is removed entirely, so
        // removals and the full refresh in onEventMainThread redraw without animation.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRvSpecial.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRvSpecial.setItemAnimator(null);
        labelAdapter.setNewData(selectedLabels);
        // position is the tapped chip's index in selectedLabels. The bean is read before removal
        // so it can still be posted as "delete_hot" to any subscriber.
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserLabelBean bean = selectedLabels.get(position);
            selectedLabels.remove(position);
            labelAdapter.notifyItemRemoved(position);
            EventBusHelper.post(new ItemData("delete_hot", bean));
            selectedLabelIds.clear();
            for (UserLabelBean labelBean : selectedLabels){
                selectedLabelIds.add(String.valueOf(labelBean.getLabelId()));
            }
            // OK is enabled only while at least one label id remains.
            mTvOk.setEnabled(!CollectionUtils.isEmpty(selectedLabelIds));
            LogUtils.info(""+new Gson().toJson(selectedLabelIds));
        });

        // Only starts the request; the tabs are built later in its success callback.
        loadLabels();

        mTvOk.setEnabled(!CollectionUtils.isEmpty(selectedLabelIds));
    }

    @OnClick({R.id.tv_pass, R.id.tv_ok, R.id.iv_back})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // All three ids are tracked by the analytics call after the switch, whichever branch runs.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                submitLabels();
                break;
            case R.id.tv_pass:
                // In edit mode pass behaves like OK. Otherwise it skips submission, opens
                // MainActivity and posts "login_success" without finishing this activity.
                if (showButton) {
                    submitLabels();
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    EventBusHelper.post(new ItemData("login_success"));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events are only
        // delivered while the activity exists.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views directly. A null event name would throw from
     * the string switch, and names other than "add_hot" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        String name = event.getName();
        switch (name){
            case "add_hot":
                // The event data is cast without a check; any other payload type under "add_hot"
                // throws ClassCastException.
                UserLabelBean bean = (UserLabelBean) event.getData();
                if (bean != null){
                    LogUtils.info(""+new Gson().toJson(bean));
                    LogUtils.info(""+new Gson().toJson(selectedLabels));
                    boolean repeat = false;
                    // Toggle by id: the first match is removed and the loop stops, otherwise the
                    // bean is appended. With ids [3, 7], an event for 7 leaves [3] and an event
                    // for 9 gives [3, 7, 9].
                    Iterator<UserLabelBean> iterator = selectedLabels.iterator();
                    while (iterator.hasNext()){
                        if (iterator.next().getLabelId() == bean.getLabelId()){
                            iterator.remove();
                            repeat = true;
                            break;
                        }
                    }
                    if (!repeat){
                        selectedLabels.add(bean);
                    }
                    labelAdapter.notifyDataSetChanged();
                    // Posted so the scroll runs after the changed list has been laid out, bringing
                    // the newest chip into view.
                    mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
                    selectedLabelIds.clear();
                    for (UserLabelBean labelBean : selectedLabels) {
                        selectedLabelIds.add(String.valueOf(labelBean.getLabelId()));
                    }
                    LogUtils.info(""+new Gson().toJson(selectedLabelIds));
                    mTvOk.setEnabled(!CollectionUtils.isEmpty(selectedLabelIds));
                }
                break;
        }
    }

    /**
     * Reassigned for every category in loadLabels, so after loading it refers only to the last
     * tab's fragment.
     */
    public HotLabelFragment labelFragment;

    /**
     * Builds the tabs once from the server's category list. The lists are appended to, not
     * cleared, so a second call would duplicate every tab.
     */
    public void loadLabels(){
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("category", "2");
        ApiClient.getInstance().postStringMapQueryList(HotLabelActivity.this, map, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity data) {
                LogUtils.info(""+new Gson().toJson(data));
                // Unchecked cast of the response payload; a null list would throw in the loop
                // below.
                List<LabelResult> labelResults = (List<LabelResult>) data.getData();
                for (LabelResult result : labelResults){
                    // Before each fragment is made, items whose id matches a selected label are
                    // flagged, so preselected labels show as chosen in their tab. The cost is
                    // selected count times item count per category.
                    if (CollectionUtils.isNotEmpty(selectedLabels)){
                        for (UserLabelBean bean : selectedLabels){
                            for (UserLabelBean bean1 : result.getRespDtoList()){
                                if (bean.getLabelId() == bean1.getLabelId()){
                                    bean1.setSelect(true);
                                }
                            }
                        }
                    }
                    labelTitles.add(result.getLabelTitle().getLabelTypeName());
                    labelFragment = HotLabelFragment.newInstance(result.getLabelTitle().getLabelTypeId(), result.getRespDtoList(), showButton);
                    fragments.add(labelFragment);
                }
                // The navigator is set up before the adapter is attached. An offscreen limit equal
                // to the fragment count keeps every tab's fragment alive while paging.
                setupIndicator();
                mViewPager.setOffscreenPageLimit(fragments.size());
                pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, labelTitles);
                mViewPager.setAdapter(pagerAdapter);
                dismissLoading();
            }

            @Override
            public void onFail(String code, String message) {
                dismissLoading();
            }
        });
    }

    public final void setupIndicator(){
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        //创建CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // The padding values are plain pixels, unlike the dp-converted indicator sizes below.
        commonNavigator.setPadding(16, 0, 16, 0);
        commonNavigator.setScrollPivotX(0.25f);//设置指示器滚动时的基准点
        //设置CommonNavigator适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a null title list; count is otherwise the number of tabs loaded so far.
                return labelTitles == null ? 0 : labelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(labelTitles.get(position));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(HotLabelActivity.this.context.getResources().getColor(R.color.white_mind));
                simplePagerTitleView.setSelectedColor(HotLabelActivity.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                simplePagerTitleView.setTextSize(18);
                // Tapping a title jumps the pager to that tab; ViewPagerHelper.bind below keeps
                // the indicator following swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line height, offset, width and corner radius are given in dp and converted to
                // pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setYOffset(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0));
                indicator.setColors(HotLabelActivity.this.context.getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Sends category as the integer 2, while loadLabels sends the string "2". labelIdList carries
     * the current selectedLabelIds.
     */
    public void submitLabels(){
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("category", 2);
        map.put("labelIdList", selectedLabelIds);
        ApiClient.getInstance().postObjectMapCheck(HotLabelActivity.this, map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity taskPage) {
                // Both branches finish this screen; edit mode informs subscribers with
                // "edit_success", while the new-user path opens MainActivity and posts
                // "login_success".
                if (showButton){//编辑
                    EventBusHelper.post(new ItemData("edit_success"));
                    finish();
                } else {//新增
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    EventBusHelper.post(new ItemData("login_success"));
                    finish();
                }
                dismissLoading();
            }

            @Override
            public void onFail(String code, String message) {
                dismissLoading();
            }
        });
    }
}
