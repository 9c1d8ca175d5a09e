/*
 * Runs a search screen. Before a search it shows the saved search history and a list of hot
 * topics. When a keyword is submitted, the keyword is broadcast on the event bus and a four-tab
 * result pager is shown. History is a JSON list of strings stored in shared preferences under
 * "search_history", newest first and capped at ten. saveSearchHistory rewrites that list and
 * mirrors it into historyList, which also backs the history click handler. Hot topics come from a
 * single ApiClient request whose callback fills topicList. The activity is registered on
 * EventBusHelper from onCreate to onDestroy, and handles "change_tab" and "show_result" events.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util2.SharedPrefsUtils;
import app.util2.DensityUtil;
import app.util.log.LogUtils;
import app.settings.AppConstants;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.adapter.SearchHistoryAdapter;
import com.zenterix.vico.adapter.TopicAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.SearchResultFragment;
import com.zenterix.vico.ui.fragment.SearchUserResultFragment;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.TopicBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.tv_clear_history)
    public TextView mTvClearHistory;
    @BindView(R.id.recyclerViewHistory)
    public RecyclerView mRecyclerViewHistory;
    @BindView(R.id.indicator)
    public MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.layout_history)
    public RelativeLayout mLayoutHistory;
    @BindView(R.id.layout_result)
    public LinearLayout layoutResult;

    @BindView(R.id.recyclerViewTopic)
    public RecyclerView mRecyclerViewTopic;


    @BindView(R.id.layout_hot)
    public LinearLayout layoutHot;


    /**
     * Adapter for the history chips. setupHistoryAndTopicViews and saveSearchHistory feed it
     * historyList, so adapter positions line up with historyList indexes.
     */
    public SearchHistoryAdapter searchHistoryAdapter;

    public List<String> titles = new ArrayList<>();//标题集合
    public List<String> historyList = new ArrayList<>();//历史记录集

    public MainPagerAdapter pagerAdapter;

    public Gson gson;

    /**
     * Result pages in tab order: index 0 is SearchResultFragment, and indexes 1 to 3 are
     * SearchUserResultFragment with arguments 1, 2 and 3.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Read in the hot-topic callback: true replaces topicList and rebuilds the list, false appends
     * the response to the adapter.
     */
    public boolean isFirstPage=true;

    /**
     * Hot topics on screen. The topic click handler reads it by adapter position, so it must hold
     * the same items, in the same order, as the adapter.
     */
    public List<TopicBean> topicList=new ArrayList<>();
    public TopicAdapter topicAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // Must exist before setupHistoryAndTopicViews runs, because that method parses the stored
        // history JSON with it.
        gson = new Gson();
        //沉浸式
        super.compatStatusBar(false, R.color.white);
        // History and topics are set up before the pager. The keyboard is opened later by a
        // handler post 200 ms after initView returns.
        setupHistoryAndTopicViews();
        setupViewPager();
        //给搜索框设置行为
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            // Reads the text from the view that fired the action, which is the search box itself.
            String content = v.getText().toString();
            LogUtils.info("search content ="+content);
            // Only the keyboard's search action is handled. An empty box produces a toast and runs
            // no search.
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                if(TextUtils.isEmpty(content)){
                    ToastMaker.show("请输入搜索内容");
                }else{
                    // The keyboard path saves history, shows loading and hides the keyboard. The
                    // loading indicator is dismissed when "show_result" arrives.
                    saveSearchHistory(content);
                    showLoading();  //显示loading
                    performSearch(content);
                    //关闭软键盘
                    ProfileNavigator.hideKeyboard(SearchActivity.this);
                }
                // Returning true consumes the search action even when the box was empty.
                return true;
            }
            // Other editor actions are not consumed, so their default handling still runs.
            return false;
        });
        // 添加文本监听器
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Runs after every edit, including the setText("") in the clear-button handler.
            // Emptying the box hides the clear icon and dims the search label; any text shows the
            // icon and uses the darker colour.
            @Override public void afterTextChanged(Editable s) {
                //是否显示清除按钮
                if(TextUtils.isEmpty(mEtContent.getText().toString())){
                    mIvClear.setVisibility(View.GONE);
                    mTvSearch.setTextColor(getEmptyTextColorContext(SearchActivity.this).getResources().getColor(R.color.main_color_200));
                }else {
                    mIvClear.setVisibility(View.VISIBLE);
                    mTvSearch.setTextColor(getFilledTextColorContext(SearchActivity.this).getResources().getColor(R.color.main_color_800));
                }
            }
        });
        //打开软键盘
        new Handler().postDelayed(() -> ProfileNavigator.showKeyboard(SearchActivity.this, mEtContent),200);
    }
    /**
     * 设置viewpager
     */
    public final void setupViewPager() {
        //配置标题
        titles = Arrays.asList(AppConstants.tabNames);
        // titles has just been replaced by the fixed tab names. setupIndicator reads titles, so
        // this assignment must come before it.
        fragments.add(SearchResultFragment.newInstance());
        fragments.add(SearchUserResultFragment.newInstance(1));
        fragments.add(SearchUserResultFragment.newInstance(2));
        fragments.add(SearchUserResultFragment.newInstance(3));
        //配置
        setupIndicator();
        // Setting the offscreen limit to the page count (4) keeps every result page alive while
        // the user swipes, instead of rebuilding pages.
        mViewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments,titles);
        mViewPager.setAdapter(pagerAdapter);
    }
    /**历史和热门*/
    public final void setupHistoryAndTopicViews() {
        //历史
        searchHistoryAdapter = new SearchHistoryAdapter(context);
        mRecyclerViewHistory.setAdapter(searchHistoryAdapter);
        mRecyclerViewHistory.setLayoutManager(new FlowLayoutManager());
        // Chips flow from line to line with 4 dp of spacing, converted to pixels for the current
        // density.
        mRecyclerViewHistory.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(context,4)));
        //历史点击
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // historyList can be empty after clearHistory, so the handler does nothing until
                // it has items.
                if (historyList != null && !historyList.isEmpty()){
                    //设置编辑框的内容是点击的选项
                    mEtContent.setText(historyList.get(position));
                    //将光标定位到文本末尾
                    mEtContent.setSelection(historyList.get(position).length());
                    // Unlike the keyboard and search-button paths, a history click neither
                    // re-saves the entry nor shows loading; it only broadcasts the keyword.
                    search(SearchActivity.this, mEtContent.getText().toString());
                }
            }
        });
        // An empty default means "no history". clearHistory also writes an empty string back.
        String historyStr = SharedPrefsUtils.getString(this, "search_history", "");
        LogUtils.info("set historyStr="+historyStr);
        if (!TextUtils.isEmpty(historyStr)) {
            //有历史记录
            historyList = gson.fromJson(historyStr,new TypeToken<List<String>>(){}.getType());
            if (historyList != null && !historyList.isEmpty()){
                searchHistoryAdapter.setNewData(historyList);
            }
        }else {
            // The history block stays hidden until saveSearchHistory makes it visible again.
            mLayoutHistory.setVisibility(View.GONE); //为空隐藏历史
        }

        //话题列表
        mRecyclerViewTopic.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerViewTopic.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new TopicAdapter(context);
        topicAdapter.isFirstOnly(false);
        topicAdapter.setHasStableIds(true);
        topicAdapter.setHeaderAndEmpty(true);
        mRecyclerViewTopic.setAdapter(topicAdapter);
        mRecyclerViewTopic.setNestedScrollingEnabled(false);
        //话题点击
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(context, TopicDetailActivity.class);
                // The topic id is passed as a String extra under "topic_id". A numeric id such as
                // 42 becomes "42".
                intent1.putExtra("topic_id",""+topicList.get(position).getTopicId());
                startActivity(intent1);
            }
        });
        // Starts loading and fires the request. The list fills in asynchronously in the callback.
        loadHotTopics(); //获取热门话题
    }

    /**
     * 执行搜索
     */
    public final void performSearch(String keyWords){
        // The keyword is posted with EventBusHelper.post as an ItemData named "key_word".
        // Results become visible later on the "show_result" event.
        EventBusHelper.post(new ItemData("key_word", keyWords));
        // Hides the history area. layoutHot stays visible until the "show_result" event swaps it
        // for the result area.
        mLayoutHistory.setVisibility(View.GONE);
        mRecyclerViewHistory.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear_history, R.id.iv_clear})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // All four bound ids arrive here. The tracking call after the switch runs for every one of
        // them.
        switch (view.getId()) {
            case R.id.iv_back: //返回编辑
                finish();
                break;
            case R.id.tv_search: //执行搜索
                // The search-button path saves and searches but does not show loading or hide the
                // keyboard.
                if (!TextUtils.isEmpty(mEtContent.getText().toString())){
                    saveSearchHistory(mEtContent.getText().toString());
                    performSearch(mEtContent.getText().toString());
                }
                break;
            case R.id.tv_clear_history: //清空搜索记录
                clearHistory();
                break;
            case R.id.iv_clear: //清空编辑
                // Clearing the text triggers the text watcher, which hides the clear icon. The
                // lines below restore the pre-search layout: history and hot topics shown, results
                // hidden.
                mEtContent.setText("");
                mLayoutHistory.setVisibility(View.VISIBLE);
                mRecyclerViewHistory.setVisibility(View.VISIBLE);
                layoutResult.setVisibility(View.GONE);
                layoutHot.setVisibility(View.VISIBLE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Otherwise the bus would keep delivering to, and
        // holding, a destroyed activity.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * MAIN mode delivers on the UI thread, so the handler can touch views directly. Event names
     * that are not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData itemData) {
        switch (itemData.getName()){
            case "change_tab":
                // The event's code is used as the page index; for example, code 2 selects the
                // third tab.
                mViewPager.setCurrentItem(itemData.getCode());
                break;
            case "show_result":
                layoutResult.setVisibility(View.VISIBLE);
                layoutHot.setVisibility(View.GONE);
                // Ends the loading indicator that the keyboard search path started.
                dismissLoading();
                break;
        }
    }
    /**
     * 配置indicator
     */
    public final void setupIndicator() {
        //配置
        mViewPager.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Sets the horizontal point, a quarter of the width, that the navigator scrolls the
        // selected title towards.
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null titles list. Each entry becomes one title view.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(getNormalColorContext(SearchActivity.this).getResources().getColor(R.color.white_mind));
                simplePagerTitleView.setSelectedColor(getSelectedColorContext(SearchActivity.this).getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A tapped title selects the page at the same index, so titles and
                        // fragments must be in the same order.
                        mViewPager.setCurrentItem(index); //回调滚动viewpager
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY together with the 27 dp line width draws a fixed-width underline
                // whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setColors(getIndicatorColorContext(SearchActivity.this).getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Ties page scrolling and selection to the indicator, so swipes move the underline.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    /**
     * 更新滚动话题列表
     */
    public final void updateTopicList() {
        if (CollectionUtils.isEmpty(topicList)) //列表为空
        {
            // An empty or null list turns off load-more and clears the adapter. showEmptyTopics
            // then supplies the empty view.
            topicAdapter.setEnableLoadMore(false);
            topicAdapter.setNewData(topicList);
            topicAdapter.notifyDataSetChanged();
        } else {
            // Load-more is turned on only when titles has ten or more entries. Otherwise the list
            // is marked as fully loaded.
            if (titles.size() < 10)
            {
                topicAdapter.setNewData(topicList);
                topicAdapter.setEnableLoadMore(false);
                topicAdapter.loadMoreEnd();
            } else {
                topicAdapter.setNewData(topicList);
                topicAdapter.openLoadAnimation();
                topicAdapter.setEnableLoadMore(true);
            }
        }
        // Logs the size of titles, not of topicList.
        LogUtils.info("粉丝列表 ---- " + titles.size());
    }


    /******************历史***********************/
    /**保存历史记录*/
    public final void saveSearchHistory(String input) {
        LogUtils.info("content ="+input);
        boolean duplicate=false;
        int position = 0;
        //获取本地历史
        String historyStr = SharedPrefsUtils.getString(this, "search_history", "");
        LogUtils.info("historyStr ="+historyStr);
        // Gson returns null for an empty string, so a first save or a save after clearHistory
        // takes the branch that starts a fresh list.
        List<String> preList = gson.fromJson(historyStr, new TypeToken<List<String>>(){}.getType());
        if (preList != null){
            // Entries are compared after trimming, so " a" matches "a". The old entry is removed
            // and the untrimmed input is then inserted at the front.
            for (int i=0;i<preList.size();i++) {  //检查重复
                if (preList.get(i).trim().equals(input.trim())){
                    position = i;
                    duplicate=true;
                    break;
                }
            }
            if (duplicate){
                preList.remove(position);
            }
        }else{
            preList = new ArrayList<>();
        }
        // Example: stored ["b","a"] with input "a" removes index 1, giving ["b"], and then becomes
        // ["a","b"], so a repeat search moves to the top.
        preList.add(0, input);
        //限制数量
        String newStr;
        // Keeps the newest ten. If there were ten entries before this save, the list now has
        // eleven and the oldest is dropped; below ten the whole list is saved.
        if (preList.size() >= 10){
            List<String> subList = new ArrayList<>();
            for (int i = 0; i < 10; i++) { //最多显示10条
                subList.add(preList.get(i));
            }
            newStr = gson.toJson(subList);
            historyList = subList;
        }else {
            newStr = gson.toJson(preList);
            historyList = preList;
        }
        LogUtils.info("newHistoryStr ="+newStr);
        // Brings back the history block that may have been hidden when history was empty. After
        // adding an entry the list is never empty here.
        if (CollectionUtils.isNotEmpty(historyList)){
            mLayoutHistory.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter.setNewData(historyList);
        // The preferences are written last, after historyList and the adapter are already updated.
        SharedPrefsUtils.putString(SearchActivity.this,"search_history",newStr);
    }

    /**显示或隐藏空视图*/
    public final void showEmptyTopics() {
        // The empty view is attached only when there are no topics; otherwise it is left
        // unchanged.
        if (topicList == null || topicList.isEmpty()) {
            View topicEmpty = View.inflate(context, R.layout.layout_search_empty_view, null);
            TextView tv = topicEmpty.findViewById(R.id.tv_empty);
            tv.setText("暂无话题");
            topicAdapter.setEmptyView(topicEmpty);
        }
        // Both API callbacks end here, so this dismiss pairs with the showLoading call in
        // loadHotTopics.
        dismissLoading();
    }

    /**清空历史记录*/
    public final void clearHistory(){
        // Writing an empty string makes the next history load hide the block and the next save
        // start a fresh list.
        SharedPrefsUtils.putString(SearchActivity.this,"search_history","");
        // historyList is cleared in place rather than replaced, so the adapter and the click
        // handler keep sharing one list.
        if(historyList==null){
            historyList = new ArrayList<>();
        }
        historyList.clear();
        searchHistoryAdapter.setNewData(historyList);
        mLayoutHistory.setVisibility(View.GONE);
    }
    /******************历史***********************/

    /**
     * 获取热门话题
     */
    public void loadHotTopics() {
        // Dismissed by showEmptyTopics on both success and failure.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // Requests the first page of ten topics. The 10 here matches the size check in the
        // callback.
        params.put("queryType", 2);
        params.put("rows", 10); //每页数据
        params.put("topicType", 0);
        params.put("page", 1);

        ApiClient.getInstance().postObjectMapPrepare(this, params, new ApiListCallback<List<TopicBean>>() {

            @Override
            public void onSuccess(BaseListEntity<List<TopicBean>> baseEntity) {
                List<TopicBean> result = baseEntity.getData();
                LogUtils.info("获取的热门话题 ---- " + new Gson().toJson(result));
                // On the first page the response replaces topicList and the list is rebuilt; later
                // pages are appended to the adapter.
                if (isFirstPage) {
                    topicList = result;
                    updateTopicList();
                } else {
                    if (result != null) {
                        topicAdapter.addData(result);
                    }
                    // A short or missing page ends paging. For example, 7 results is fewer than
                    // 10, so load-more is closed; exactly 10 leaves it open.
                    if (result == null || result.size() < 10) {
                        topicAdapter.loadMoreEnd(false); //加载结束应告知是否隐藏
                    } else {
                        topicAdapter.loadMoreComplete(); //加载完成
                    }
                }
                //没有数据显示空
                showEmptyTopics();
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure no data changes; the empty view is shown if the list is still empty,
                // and loading ends.
                showEmptyTopics();
            }
        });
    }
    /**
     * These static helpers return the activity's context, which the text watcher and the indicator
     * use to read colour resources.
     */
    public static Context getNormalColorContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }

    public static Context getEmptyTextColorContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }

    /**
     * The remaining helpers read or write the activity's fields, or call its methods, for code
     * that holds a SearchActivity instance.
     */
    public static List getTitles(SearchActivity searchActivity) {
        return searchActivity.titles;
    }

    public static List getHistoryList(SearchActivity searchActivity) {
        return searchActivity.historyList;
    }

    public static Context getSelectedColorContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }

    public static Context getIndicatorColorContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }

    public static Context getIntentContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }

    public static Context getFilledTextColorContext(SearchActivity searchActivity) {
        return searchActivity.context;
    }
    public static boolean isFirstPage(SearchActivity searchActivity) {
        return searchActivity.isFirstPage;
    }
    /**
     * Swaps topicList without touching the adapter; updateTopicListOf pushes the new list into it.
     */
    public static List setTopicList(SearchActivity searchActivity, List topicList) {
        searchActivity.topicList = topicList;
        return topicList;
    }

    public static void updateTopicListOf(SearchActivity searchActivity) {
        searchActivity.updateTopicList();
    }

    public static List getTopicList(SearchActivity searchActivity) {
        return searchActivity.topicList;
    }

    public static TopicAdapter getTopicAdapter(SearchActivity searchActivity) {
        return searchActivity.topicAdapter;
    }

    public static void refreshEmptyTopicsOf(SearchActivity searchActivity) {
        searchActivity.showEmptyTopics();
    }

    /**
     * Used by the history click handler. It only broadcasts the keyword and does not save history.
     */
    public static void search(SearchActivity searchActivity,String keyWords) {
        searchActivity.performSearch(keyWords);
    }
}
