package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DynamicBean;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.RecommendListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Find tab, first page: posts of the users the signed-in user follows, 10 per page.
 * Pull-to-refresh reloads, the list's load-more fetches the next page; a row opens the post.
 * The tab's other pages are this list with their own request.
 */
public class FocusOnFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    public RecommendListAdapter recommendAdapter;
    public int page = 1;
    public boolean refreshing = true;

    public static FocusOnFragment newInstance() {
        return new FocusOnFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_dynamic;
    }

    @Override
    public void initView(View view) {
        isInitialized = true;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        recommendAdapter = new RecommendListAdapter(null, this, true, false);
        recommendAdapter.setOnLoadMoreListener(this, mRecycleView);
        recommendAdapter.isFirstOnly(false);
        mRecycleView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicBean dynamicBean = recommendAdapter.getItem(position);
            if (dynamicBean == null) {
                return;
            }
            Intent intent = new Intent(context, DynamicDetailActivity.class);
            intent.putExtra("dynamic_id", dynamicBean.getDynamicId());
            startActivity(intent);
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        requestDynamics();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        page++;
        requestDynamics();
    }

    public void requestDynamics() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", PAGE_SIZE);
        ApiClient.getInstance().postObjectMapCount(this, params, new ApiListCallback<List<DynamicBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<DynamicBean>> entity) {
                showPage(entity == null ? null : entity.getData());
            }

            @Override
            public void onFail(String code, String msg) {
                onRequestFailed();
            }
        });
    }

    public final void showPage(List<DynamicBean> data) {
        if (refreshing) {
            recommendAdapter.setNewData(data);
        } else if (data != null) {
            recommendAdapter.addData(data);
        }
        if (isFullPage(data)) {
            recommendAdapter.loadMoreComplete();
        } else {
            recommendAdapter.loadMoreEnd(false);
        }
        finishLoading();
    }

    /**
     * A full page means more may follow.
     */
    public boolean isFullPage(List<DynamicBean> data) {
        return data != null && data.size() >= PAGE_SIZE;
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (recommendAdapter.getData().isEmpty()) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无动态");
            recommendAdapter.setEmptyView(view);
        }
    }

    public final void onRequestFailed() {
        if (!refreshing) {
            page--;
            recommendAdapter.loadMoreComplete();
        }
        finishLoading();
    }
}
