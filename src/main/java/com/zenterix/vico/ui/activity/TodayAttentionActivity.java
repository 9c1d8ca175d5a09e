package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.media.ProfileNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.FansBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.TodayAttentionAdapter;
import com.zenterix.vico.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The users someone ("user_id") followed on one day ("dynamic_time", the date of the feed entry
 * that said so), 10 per page. A row opens the user's page.
 */
public class TodayAttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    public TodayAttentionAdapter adapter;
    public String userId;
    public String followDate;
    public int page = 1;
    public boolean refreshing = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_attention;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("user_id");
        followDate = getIntent().getStringExtra("dynamic_time");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TodayAttentionAdapter(context);
        adapter.setOnLoadMoreListener(this, mRecycleView);
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            FansBean user = adapter.getItem(position);
            if (user != null) {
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
        params.put("targetUserIdNo", userId);
        params.put("followDate", followDate);
        params.put("page", page);
        params.put("rows", PAGE_SIZE);
        ApiClient.getInstance().postFollowByDate(this, params, new ApiListCallback<List<FansBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<FansBean>> entity) {
                List<FansBean> users = entity == null ? null : entity.getData();
                if (refreshing) {
                    adapter.setNewData(users);
                } else if (users != null) {
                    adapter.addData(users);
                }
                if (users != null && users.size() >= PAGE_SIZE) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                if (!refreshing) {
                    page--;
                    adapter.loadMoreComplete();
                }
                finishLoading();
            }
        });
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (adapter.getData().isEmpty()) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无关注");
            adapter.setEmptyView(view);
        }
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
