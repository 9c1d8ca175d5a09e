/*
 * Shows a paged list of visitors, 10 rows per request, with swipe-to-refresh and load-more. page
 * and isRefresh are shared state: onRefresh resets to page 1 and replaces the list, while
 * onLoadMoreRequested advances the page and appends the results. Both paths end in
 * finishRefreshAndEmpty, which stops the spinner and shows an empty view when there is no data.
 * Tapping a row opens that visitor's profile, looked up by position in visitors.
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
import app.util2.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.VisitorListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.VisitorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    public List<VisitorBean> visitors = new ArrayList<>();
    public VisitorListAdapter listAdapter;
    /**
     * The 1-based page number sent with each request.
     */
    public int page = 1;
    /**
     * True for a full reload that replaces the list, false for an appended page. It is set before
     * every loadVisitors call.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_visitors;
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        compatStatusBar(false, R.color.textColor1);
        initList();
    }

    /**
     * 结束刷新和加载判断有没有数据
     */
    public final void finishRefreshAndEmpty() {
        // Runs after both success and failure, so the refresh spinner always stops. The empty view
        // is attached only when the current visitors list is null or empty.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (visitors == null || visitors.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.layout_empty, null);
            TextView textView = emptyView.findViewById(R.id.tv_empty);
            textView.setText("");
            listAdapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    public final void loadVisitors() {
        Map<String, String> params = new HashMap<>();
        // The page size of 10 must match the size checks in the success branch and in
        // updateAdapter.
        params.put("rows", String.valueOf(10));
        params.put("page", String.valueOf(page));

        ApiClient.getInstance().postStringMapConfirm(this, params, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity entity) {
                List<VisitorBean> list = (List<VisitorBean>) entity.getData();
                if (isRefresh) {
                    visitors = list;
                    updateAdapter();
                } else {
                    //滚动更多
                    if (list != null) listAdapter.addData(list);
                    // A full page of 10 means more may exist. A shorter or null page ends loading
                    // and resets page to 1. For example, if page 3 returns 4 rows, the list ends
                    // and page becomes 1.
                    if (list != null && list.size() >= 10) {
                        listAdapter.loadMoreComplete();
                    } else {
                        listAdapter.loadMoreEnd(false);
                        page = 1;
                    }
                }
                finishRefreshAndEmpty();
            }

            @Override
            public void onFail(String errorCode, String message) {
                // A failed load-more steps page back, so the next request retries the same page.
                // For example, a failure on page 2 returns page to 1, and the retry increments it
                // to 2 again. A failed refresh leaves the existing list as it is.
                if (!isRefresh) {
                    page--;
                    listAdapter.loadMoreFail();
                }
                finishRefreshAndEmpty();
            }
        });
    }

    public final void initList() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //Set the default item animation, close the update item animation,
        // prevent the flashing caused by calling the update items method
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter and its load-more listener are set up only once, even if initList runs
        // again.
        if (listAdapter == null) {
            listAdapter = new VisitorListAdapter(context);
            listAdapter.setOnLoadMoreListener(this, mRecyclerView);
            listAdapter.isFirstOnly(false);
            listAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(listAdapter);
        }
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the activity's visitors list, so that list must stay
                // aligned with the rows the adapter shows.
                ProfileNavigator.navigateToProfile(context, visitors.get(position).getOtherUserIdNo());
            }
        });
        // Shows the spinner for the first load, which uses the initial page 1 and refresh mode.
        mRefreshLayout.setRefreshing(true);

        loadVisitors();
    }

    public final void updateAdapter() {
        // An empty result disables load-more. Fewer than 10 rows is a single partial page, so
        // load-more is disabled and marked ended. For example, 7 rows trigger no further request.
        // Ten or more rows enable load-more.
        if (CollectionUtils.isEmpty(visitors)) {
            listAdapter.setEnableLoadMore(false);
            listAdapter.setNewData(visitors);
            listAdapter.notifyDataSetChanged();
        } else {
            if (visitors.size() < 10) {
                listAdapter.setNewData(visitors);
                listAdapter.setEnableLoadMore(false);
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.setNewData(visitors);
                listAdapter.openLoadAnimation();
                listAdapter.setEnableLoadMore(true);
            }
        }
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        page = page + 1;
        loadVisitors();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadVisitors();
    }
}
