/*
 * Shows a paged list of users fetched from one of two endpoints, chosen by the index argument, and
 * returns the tapped user to the calling activity as an AtUserModel result. Loading starts from
 * lazyLoad once the view is set up and visible. onRefresh restarts at page 0 and
 * onLoadMoreRequested moves to the next page. Both go through loadData, whose callbacks replace or
 * append adapter data and then call finishLoading. The page, isRefresh and isLoaded fields carry
 * state between these calls, and each response is handled by the isRefresh value current when it
 * arrives.
 */
package com.zenterix.vico.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.ItemData;
import app.user.UserSession;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.TodayAttentionAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.FansBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * Rows from the last refresh. Each refresh response replaces this list, and the item click
     * handler reads it by adapter position.
     */
    public List<FansBean> fansList = new ArrayList<>();
    /**
     * 0 selects the first endpoint in loadData and any other value the second; it is also passed
     * to the adapter.
     */
    public int index;
    /**
     * Page number sent with the next request. onRefresh resets it to 0 and each load-more adds 1.
     */
    public int page = 1;
    /**
     * Tells the shared callbacks whether to replace the list (true) or append to it (false).
     */
    public boolean isRefresh = true;
    public TodayAttentionAdapter adapter;

    /**
     * The index goes in the arguments Bundle so it is restored with the fragment after recreation;
     * onCreate reads it back.
     */
    public static SearchUserFragment newInstance(int index) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info("懒加载数据 ---- isPrepare " + isInitialized);
        LogUtils.info("懒加载数据 ---- isVisible " + isVisibleToUser);
        LogUtils.info("懒加载数据 ---- isHasLoadOnce " + isLoaded);
        // Loads only once the view is initialised and visible and nothing is loaded yet.
        // finishLoading and updateAdapter reset isLoaded to false on an empty result, so a later
        // call tries again.
        if (!isInitialized || !isVisibleToUser || isLoaded) {
            return;
        }
        showLoading();
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    /**
     * Called by both callbacks once a response is handled. It stops the swipe spinner, shows a
     * no-data view when the list is null or empty, and hides the loading dialog.
     */
    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (fansList == null || fansList.isEmpty()) {
            View noDataView = View.inflate(context, R.layout.foot_nodata_layout, null);
            ((TextView) noDataView.findViewById(R.id.tipTxt)).setText("暂无数据");
            adapter.setEmptyView(noDataView);
            isLoaded = false;
        }
        dismissLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription matches the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a refresh at page 0, the first load-more asks for page 1. If that fails,
        // onFail steps back to 0, so the next attempt asks for page 1 again.
        isRefresh = false;
        page++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData messageEvent) {
        // 目前不处理任何事件类型
        switch (messageEvent.getName()) {
        }

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 0;
        loadData();
    }

    public void loadData() {
        // Both branches send the same map of user id, page and rows 10; only the endpoint differs.
        if (index == 0) {  // 我的关注
            Map<String, String> map = new HashMap<>();
            map.put("idNo", UserSession.getInstance().getUserIdNo());
            map.put("page", String.valueOf(page));
            map.put("rows", "10");
            ApiClient.getInstance().postStringMapTransfer(this, map, new ApiListCallback() {
                @Override
                public void onSuccess(BaseListEntity entity) {
                    // The spinner is stopped before the activity check, so it does not keep
                    // spinning when the response is dropped.
                    mRefreshLayout.setRefreshing(false);
                    if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                        dismissLoading();
                        return;
                    }
                    LogUtils.info("获取关注的列表 ---- " + new Gson().toJson(entity));
                    List<FansBean> data = (List<FansBean>) entity.getData();
                    if (isRefresh) {
                        fansList = data;
                        updateAdapter();
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                        // A full page of 10 means more may follow; fewer, or null, ends loading.
                        // Example: 10 items keeps load-more open, while 4 items shows the end
                        // footer.
                        if (data != null && data.size() >= 10) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                    finishLoading();
                }

                @Override
                public void onFail(String e, String code) {
                    // Failure leaves the shown list as it is and stops the indicators; a failed
                    // load-more steps the page back and marks the footer failed.
                    if (!isRefresh) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    finishLoading();
                }
            });
        } else { // 我的粉丝
            Map<String, String> map = new HashMap<>();
            map.put("idNo", UserSession.getInstance().getUserIdNo());
            map.put("page", String.valueOf(page));
            map.put("rows", "10");
            ApiClient.getInstance().postStringMapLookup(this, map, new ApiListCallback() {
                @Override
                public void onSuccess(BaseListEntity entity) {
                    mRefreshLayout.setRefreshing(false);
                    if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                        dismissLoading();
                        return;
                    }
                    LogUtils.info("获取粉丝列表 ---- " + new Gson().toJson(entity));
                    List<FansBean> data = (List<FansBean>) entity.getData();
                    if (isRefresh) {
                        fansList = data;
                        updateAdapter();
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                        if (data != null && data.size() >= 10) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                    finishLoading();
                }

                @Override
                public void onFail(String e, String code) {
                    if (!isRefresh) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    finishLoading();
                }
            });
        }
    }

    public final void updateAdapter() {
        // Chooses among three cases by size. Null or empty turns load-more off. 1 to 9 rows shows
        // the end footer at once, since the first page is already short. 10 or more leaves
        // load-more open for onLoadMoreRequested.
        if (CollectionUtils.isEmpty(fansList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(fansList);
            adapter.notifyDataSetChanged();
            isLoaded = false;
        } else if (fansList.size() < 10) {
            adapter.setNewData(fansList);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
            // isLoaded set to true stops lazyLoad from loading again when it runs later.
            isLoaded = true;
        } else {
            adapter.setNewData(fansList);
            adapter.openLoadAnimation();
            adapter.setEnableLoadMore(true);
            isLoaded = true;
        }
        LogUtils.info("粉丝列表 ---- " + (fansList == null ? 0 : fansList.size()));
    }

    @Override
    public void initView(View view) {
        // Set before the lazyLoad call at the end of this method, so its initialisation check
        // passes.
        isInitialized = true;
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is built only when none exists yet; the click listeners below are set on
        // every call.
        if (adapter == null) {
            adapter = new TodayAttentionAdapter(context, index);
            adapter.openLoadAnimation();
            adapter.setOnLoadMoreListener(this, mRecycleView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecycleView.setAdapter(adapter);
        }
        // 监听整个条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skipped when ClickThrottle reports a rapid click.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                FansBean mFansBean = fansList.get(position);
                Intent intent = new Intent();
                AtUserModel item = new AtUserModel();
                item.setIdNo(mFansBean.getIdNo());
                // The nickname is sent as "@name " with a trailing space; for the nickname Ana the
                // result holds "@Ana ".
                item.setNickname("@" + mFansBean.getNickname() + " ");
                intent.putExtra("result", item);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // 获取条目上的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The follow button only shows a toast here.
                    case R.id.bt_follow:
                        ToastMaker.show("点击了关注按钮");
                        break;
                }
            }
        });
        // Starts the first refresh if the fragment is already visible; otherwise lazyLoad returns
        // without loading.
        lazyLoad();
    }

}
