/*
 * Lets the user pick a user to @-mention and returns that user to the caller as the activity
 * result. The screen has two modes. The first is two tabs of SearchUserFragment pages, selected
 * through a MagicIndicator. The second is a paged search-result list, shown when the keyboard's
 * search action fires and hidden again when the input is cleared. Refresh and load-more both call
 * searchUsers with the shared page and isRefresh fields; onSuccess either replaces fansList or
 * appends to the adapter, and updateEmptyState always runs last. Tapping a result builds an
 * AtUserModel and finishes the screen with RESULT_OK. Touches outside the focused input hide the
 * keyboard.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.adapter.TodayAttentionAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.SearchUserFragment;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.FansBean;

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

/**
 * Implements both paging listeners so that pull-to-refresh and load-more on the search list both
 * end up in searchUsers.
 */
public class AtUserActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    //标题栏
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;

    @BindView(2131296613)
    public EditText et_content;

    @BindView(2131296737)
    public MagicIndicator mIndicator;
    @BindView(2131297957)
    public ViewPager mViewPager;
    /**
     * Pages the two fragments against tabTitles.
     */
    public MainPagerAdapter pagerAdapter;

    /**
     * The tab titles set the number of tabs, fragments and navigator titles, which is 2 here.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Holds the last refreshed search result, and is the list the item click reads by position.
     */
    public List<FansBean> fansList = new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to open first, taken from the "type" intent extra; defaults to 0, the first tab.
     */
    public int initialTab;

    public TodayAttentionAdapter userAdapter;

    @BindView(2131297349)
    public RecyclerView mRecycleView;
    @BindView(2131297358)
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * Overwritten with 0 by onRefresh and by the search action before any request is sent, so the
     * starting value is never sent.
     */
    public int page = 1;
    /**
     * True when the next search result should replace the list, false when it should be appended.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return 2131492893;
    }

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        tabTitles.add("我关注的");
        tabTitles.add("关注我的");

        // Read before the pager is built so that setCurrentItem below can use it.
        initialTab = getIntent().getIntExtra("type", 0);

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each fragment receives its tab index.
            fragments.add(SearchUserFragment.newInstance(i));
        }

        setupIndicator();
        // An offscreen limit equal to the fragment count keeps both tab fragments alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(initialTab);

        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other editor action
                // returns false and is handled by the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = v.getText().toString().trim();
                    // Switches to result mode by hiding the title, tabs and pager and showing the
                    // result list.
                    rl_title.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    isRefresh = true;
                    // A new search always starts again at page 0 in replace mode, whatever paging
                    // state the previous search left.
                    page = 0;
                    searchUsers(searchKey);
                    return true;
                }
                return false;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input returns to tab mode; editing it to other text leaves the
                // current mode unchanged.
                if (TextUtils.isEmpty(s.toString())) {
                    rl_title.setVisibility(View.VISIBLE);
                    mIndicator.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
        // Set up last, after the views this screen uses are wired.
        setupRecyclerView();
    }

    public final void updateEmptyState() {
        // Runs after both success and failure, so the spinner always stops.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null or empty fansList gets a freshly inflated "暂无数据" view as the result list's empty
        // view.
        if (fansList == null || fansList.isEmpty()) {
            View emptyView = View.inflate(context, 2131493239, null);
            TextView tv = emptyView.findViewById(2131297801);
            tv.setText("暂无数据");
            userAdapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    public final void setupRecyclerView() {
        mRefreshLayout.setOnRefreshListener(AtUserActivity.this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, 2131099885));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        if (userAdapter == null) {
            // Created only once; the second argument is passed to the adapter as given.
            userAdapter = new TodayAttentionAdapter(context, 100);
            userAdapter.openLoadAnimation();
            userAdapter.setOnLoadMoreListener(this, mRecycleView);
            userAdapter.isFirstOnly(false);
            userAdapter.setHasStableIds(true);
            mRecycleView.setAdapter(userAdapter);
        }
        // Sends a first search right away with whatever the input holds at that moment, usually
        // empty text.
        onRefresh();
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come in too fast are ignored, which avoids returning the result twice.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                FansBean fansBean = fansList.get(position);
                Intent intent = new Intent();
                AtUserModel atUser = new AtUserModel();
                atUser.setIdNo(fansBean.getIdNo());
                // The returned nickname carries the "@" prefix and a trailing space, so a user
                // named Ann comes back as "@Ann ".
                atUser.setNickname("@" + fansBean.getNickname() + " ");
                intent.putExtra("result", atUser);
                // The caller gets the chosen user under the "result" extra and RESULT_OK, and this
                // screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void setupIndicator() {
        mViewPager.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode divides the width among the titles, and a pivot of 0.25 sets where the
        // selected title is placed when the navigator scrolls.
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when tabTitles is null, so the navigator builds no titles.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(1));
                simplePagerTitleView.setNormalColor(AtUserActivity.this.context.getResources().getColor(com.gyf.immersionbar.R.color.white_mind));
                simplePagerTitleView.setSelectedColor(AtUserActivity.this.context.getResources().getColor(R.color.white_high));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that tab; the captured index keeps
                        // each listener tied to its own tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 27 dp width instead of the width
                // of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5.0D));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 27.0D));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 4.0D));
                linePagerIndicator.setColors(AtUserActivity.this.context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and underline in step with pager swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);

    }

    public final void updateAdapterData() {
        // The footer state follows the size of the refreshed list: an empty list turns load-more
        // off, 1 to 9 items show the end footer at once, and 10 or more keep load-more enabled.
        if (CollectionUtils.isEmpty(fansList)) {
            userAdapter.setEnableLoadMore(false);
            userAdapter.setNewData(fansList);
            userAdapter.notifyDataSetChanged();
        } else {
            if (fansList.size() < 10) { // 数目不足
                userAdapter.setNewData(fansList);
                // Load-more is enabled before loadMoreEnd so that the end footer can be shown.
                userAdapter.setEnableLoadMore(true);
                userAdapter.loadMoreComplete();
                userAdapter.loadMoreEnd();
            } else {
                userAdapter.setNewData(fansList);
                userAdapter.openLoadAnimation();
                userAdapter.setEnableLoadMore(true);
            }
        }
        LogUtils.info("粉丝列表 ---- " + fansList.size());
    }

    @OnClick(2131297702)
    public void onClick(View view) {
        // Finishes the screen only when the clicked view's id is tv_cancel.
        if (view.getId() == com.zenterix.wimiftwebview.R.id.tv_cancel) {
            this.finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event is checked for hiding the keyboard; the event then goes through
        // normal dispatch, so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutside(view, ev)) {
                /** 隐藏软键盘 */
                InputMethodManager inputMangager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMangager != null) {
                    // Uses the focused input's window token, and isTouchOutside already returned
                    // true only for a non-null focused view.
                    inputMangager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            //将事件向下传递
            return super.dispatchTouchEvent(ev);
        }
        //只要不是DOWN事件，将事件交个用户界面处理
        Window win = getWindow();
        // Any other event is offered to the window's view tree first and falls back to
        // onTouchEvent only when no view uses it.
        if (win.superDispatchTouchEvent(ev)) {
            //如果界面处理了事件，将拦截事件
            return true;
        }
        //如果界面没有处理事件，将事件向下传递
        return onTouchEvent(ev);
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     */
    public final boolean isTouchOutside(View view, MotionEvent ev) {
        // Only a focused EditText counts; with no focus or a focus on another kind of view the
        // method returns false and the keyboard stays open.
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // Example: an input at left 40 and top 200 that measures 300 by 100 covers x 40 to 340
            // and y 200 to 300, so a touch at (20, 250) is outside and a touch at (100, 250) is
            // inside.
            return ev.getX() < left || ev.getX() > right || ev.getY() < top || ev.getY() > bottom;
        }
        return false;
    }

    public final void searchUsers(String key) {
        Map<String, String> params = new HashMap<>();
        // The page and row count go out with the search key; rows of 10 is the page size that the
        // checks in onSuccess compare against.
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("searchValue", key);
        ApiClient.getInstance().postStringMapSearch(this, params, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity t) {
                // Stops the spinner at once; updateEmptyState below does the same as a final step.
                mRefreshLayout.setRefreshing(false);
                LogUtils.info("搜索用户列表 ---- " + new Gson().toJson(t));
                List result = (List) t.getData();
                if (isRefresh) {
                    // A refresh swaps in the result, or an empty list when it is null, so fansList
                    // is not null after a refresh.
                    fansList = result != null ? result : new ArrayList<>();
                    updateAdapterData();
                } else {
                    if (result != null) {
                        // Load-more results go to the adapter only, so fansList keeps the
                        // refreshed page.
                        userAdapter.addData(result);
                    }
                    // Example: 10 results keep paging open, while 3 results or null end it; unlike
                    // AtMeActivity, page is not reset here.
                    if (result != null && result.size() >= 10) {
                        userAdapter.loadMoreComplete();
                    } else {
                        userAdapter.loadMoreEnd(false);
                    }
                }
                updateEmptyState();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // On failure the current list is kept; the spinner and the empty view are
                // updated, and a failed load-more steps the page back and marks the footer failed.
                if (!isRefresh) {
                    page--;
                    userAdapter.loadMoreFail();
                }
                updateEmptyState();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 0;
        // Searches with the input's current text as typed, while the search action trims it first.
        searchUsers(et_content.getText().toString());
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // The page is advanced before the request, and onFail takes the step back if the request
        // fails.
        page++;
        searchUsers(et_content.getText().toString());
    }
}
