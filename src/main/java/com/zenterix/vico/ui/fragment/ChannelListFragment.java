package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.BaseListEntity;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.DetailCommentListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of a channel (ChannelDetailActivity) or of a topic (TopicDetailActivity): its posts
 * in the order type names (the activity's pages, 1 and 2), 10 per page with pull-to-refresh and
 * load-more. A row opens the post.
 */
public class ChannelListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    public DetailCommentListAdapter adapter;
    public int type;
    public int channelId;
    /** Set for a topic's page: the posts come from the topic instead of a channel. */
    public String topicId;
    public int page = 1;
    public boolean refreshing = true;

    public static ChannelListFragment newInstance(int type, int channelId) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelListFragment newTopicInstance(int type, String topicId) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("topicId", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            channelId = getArguments().getInt("channelId");
            topicId = getArguments().getString("topicId");
        }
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
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DetailCommentListAdapter(context);
        adapter.setOnLoadMoreListener(this, mRecycleView);
        adapter.isFirstOnly(false);
        mRecycleView.setAdapter(adapter);
        BaseQuickAdapter.OnItemClickListener open = (a, view, position) -> {
            AlbumComment comment = adapter.getItem(position);
            if (comment != null) {
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", comment.getDynamicId());
                startActivity(intent);
            }
        };
        adapter.setOnItemClickListener(open);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.comment_root) {
                open.onItemClick(a, view, position);
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        requestPosts();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        page++;
        requestPosts();
    }

    public final void requestPosts() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("rows", PAGE_SIZE);
        ApiListCallback<List<AlbumComment>> callback = new ApiListCallback<List<AlbumComment>>() {
            @Override
            public void onSuccess(BaseListEntity<List<AlbumComment>> entity) {
                List<AlbumComment> data = entity == null ? null : entity.getData();
                if (refreshing) {
                    adapter.setNewData(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
                if (data != null && data.size() >= PAGE_SIZE) {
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
        };
        if (topicId != null) {
            params.put("topicId", topicId);
            ApiClient.getInstance().postObjectMapCancel(this, params, callback);
        } else {
            params.put("channelId", channelId);
            ApiClient.getInstance().postObjectMapRequestList(this, params, callback);
        }
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (adapter.getData().isEmpty()) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无内容");
            adapter.setEmptyView(view);
        }
    }
}
