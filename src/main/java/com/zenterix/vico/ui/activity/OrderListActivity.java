/*
 * Shows the user's bills as a paged list with pull-to-refresh and load-more, in pages of 10 that
 * start at 1. setupViews configures the list, creates the adapter once, attaches a handler that
 * opens a user's profile when a row's name is tapped, then shows the loading indicator and starts
 * with onRefresh. onRefresh and onLoadMoreRequested set the shared page and refresh fields before
 * requestData. The callback reads refresh to replace dataList or append to the adapter.
 * onLoadFinished then stops the spinner, sets an empty view and hides the loading indicator.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.media.ProfileNavigator;
import app.util.log.LogUtils;
import app.util2.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.OrderListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.BillBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des   订单
 */
public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.r_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;


    public OrderListAdapter adapter;

    /**
     * Replaced on each refresh response; load-more rows are added to the adapter instead.
     */
    public List<BillBean> dataList = new ArrayList<>();
    /**
     * One-based page number, reset to 1 on refresh and when a short page ends paging.
     */
    public int page = 1;
    public boolean refresh = true; // 是否下拉刷新

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        mTvTitle.setText("我的账单");
        compatStatusBar(false, R.color.color_f8f8f8);
        setupViews();
    }


    @OnClick({R.id.img_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_left) {

            finish();
        }
    }

    /**
     * 停止刷新
     */
    public final void onLoadFinished() {
        // 停止刷新
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        if (dataList == null || dataList.isEmpty()) { // 暂无数据
            View emptyView = View.inflate(context, R.layout.empty_view_act, null);
            adapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    public final void requestData() {
        // The values are numbers here, not strings, hence the Object map.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", 10);

        ApiClient.getInstance().postStringMapList(this, map, new ApiListCallback<List<BillBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<BillBean>> listBaseListEntity) {
                // Serializes the whole returned list to JSON only for the log line, on every
                // successful response.
                LogUtils.info("获取的订单列表 ---- " + new Gson().toJson(listBaseListEntity.getData()));
                List<BillBean> list = listBaseListEntity.getData();
            if (refresh) { // 下拉刷新
                dataList = list;
                updateAdapterData();
            } else { // 加载更多
                if (list != null) {
                    adapter.addData(list);
                }
                // For example, a load-more that returns 10 rows keeps paging open, while 3 rows
                // ends it and resets page to 1.
                if (list != null && list.size() >= 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false); // 第1个参数指定是否为隐藏布局
                    page = 1;
                }
            }
            onLoadFinished();
            }

            @Override
            public void onFail(String code, String message) {
                if (!refresh) { // 加载更多失败
                    // Takes back the increment from onLoadMoreRequested so the failed page is
                    // requested again on retry.
                    page--;
                    adapter.loadMoreFail();
                }
                onLoadFinished();
            }
        });

    }

    public final void setupViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.base_red_color));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        if (adapter == null) {
            adapter = new OrderListAdapter(context);
            adapter.setOnLoadMoreListener(this, mRecyclerView);

            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Only taps on the name view react; the row's user id at that position is passed to the
        // profile screen.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_name){
                ProfileNavigator.openProfile(context, dataList.get(position).getRelaUserIdNo());
            }
        });

        // The loading indicator shown here is hidden by dismissLoading in onLoadFinished after the
        // first response or failure.
        showLoading();
        // The first load goes through onRefresh so page starts at 1 and the response replaces the
        // list.
        onRefresh();
    }

    // 更新列表数据
    public final void updateAdapterData() {
        if (CollectionUtils.isEmpty(dataList)) { // 隐藏加载更多布局
            adapter.setEnableLoadMore(false);
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            // Fewer than 10 rows means there is no next page, so load-more is turned off and
            // marked ended. For example, 6 rows never trigger another request.
            if (dataList.size() < 10) {
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(true);
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and is stepped back in onFail if the request
        // fails.
        page++;
        refresh = false;
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refresh = true;
        requestData();
    }
}
