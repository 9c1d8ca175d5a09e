package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.api.client.callback.ApiCallback;
import api.client.ApiClient;
import app.media.ProfileNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.IndexUser;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.IndexAdapter;
import com.zenterix.vico.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First tab: the recommended users (IndexAdapter rows), loaded 10 per page with pull-to-refresh
 * and load-more. A row opens the user's page.
 */
public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    public IndexAdapter indexAdapter;
    public int page = 1;
    public boolean refreshing = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initView(View rootView) {
        isInitialized = true;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        indexAdapter = new IndexAdapter(context);
        indexAdapter.setOnLoadMoreListener(this, mRecycleView);
        indexAdapter.isFirstOnly(false);
        mRecycleView.setAdapter(indexAdapter);
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            IndexUser user = indexAdapter.getItem(position);
            if (user != null) {
                ProfileNavigator.openUserPage(context, user.getIdNo());
            }
        });
        indexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IndexUser user = indexAdapter.getItem(position);
            if (user != null && view.getId() == R.id.tv_accept) {
                ProfileNavigator.openUserPage(context, user.getIdNo());
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        requestUsers();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        page++;
        requestUsers();
    }

    public final void requestUsers() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", PAGE_SIZE);
        ApiClient.getInstance().postObjectMapApply(this, params, new ApiCallback<List<IndexUser>>() {
            @Override
            public void onSuccess(BaseEntity<List<IndexUser>> entity) {
                List<IndexUser> users = entity == null ? null : entity.getData();
                if (refreshing) {
                    indexAdapter.setNewData(users);
                } else if (users != null) {
                    indexAdapter.addData(users);
                }
                if (users != null && users.size() >= PAGE_SIZE) {
                    indexAdapter.loadMoreComplete();
                } else {
                    indexAdapter.loadMoreEnd(false);
                }
                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                if (!refreshing) {
                    page--;
                    indexAdapter.loadMoreComplete();
                }
                finishLoading();
            }
        });
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (indexAdapter.getData().isEmpty()) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无推荐");
            indexAdapter.setEmptyView(view);
        }
    }
}
