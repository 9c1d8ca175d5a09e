/*
 * Shows a paged, pull-to-refresh list of one user's posts for the identifier passed in its
 * arguments, and opens a detail screen when a row is tapped. onRefresh and onLoadMoreRequested set
 * the page number and the refreshing flag, then call requestDynamicList. Its callback either
 * replaces dynamicList and calls bindDynamicList, or appends the page to the adapter, and in both
 * outcomes ends in finishLoading. The fragment also refreshes on a "delete_dynamic_empty" event
 * bus message and redraws every row on each audio player event. It subscribes to both sources in
 * onCreate and removes itself in onDestroy.
 */
package com.zenterix.vico.ui.fragment;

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

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.audio.player.AudioPlayer;
import app.audio.player.AudioListener;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.RecommendListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DynamicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AudioListener {
    /**
     * Holds the list from the last refresh; each refresh replaces the reference rather than
     * filling it, and later pages go to the adapter through addData. Item clicks read this list by
     * adapter position.
     */
    public List<DynamicBean> dynamicList = new ArrayList<>();
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh, raised on load-more,
     * and lowered again when a load-more request fails.
     */
    public int page = 1;
    public String idNo;
    /**
     * Single flag shared by all requests; the response callback checks it to choose between
     * replacing the list and appending a page.
     */
    public boolean refreshing = true;
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    public RecommendListAdapter recommendAdapter;

    /**
     * The identifier is stored under "idNo", the key onCreate reads back.
     */
    public static DynamicFragment newInstance(String idnumber) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idNo", idnumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds the refresh layout and recycler, then sets up the adapter. Change animations are
     * turned off so the full redraws triggered on every player event do not make rows flash. The
     * adapter is built only once and reused if the view is created again, while the item click
     * listener is set each time.
     */
    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));

        if (recommendAdapter == null) {
            recommendAdapter = new RecommendListAdapter(null, this, false, true);
            recommendAdapter.setOnLoadMoreListener(this, mRecycleView);
            recommendAdapter.isFirstOnly(false);
            recommendAdapter.setHasStableIds(true);
            recommendAdapter.setHeaderAndEmpty(true);
        }
        mRecycleView.setAdapter(recommendAdapter);
        lazyLoad();
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into dynamicList, and null entries are
                // ignored.
                DynamicBean dynamicBean = dynamicList.get(position);
                if (dynamicBean == null) {
                    return;
                }
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", dynamicBean.getDynamicId());
                startActivity(intent);
            }
        });
    }

    /**
     * Logs the three inherited load-state flags after the base lazy-load step runs.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info("懒加载数据 ---- isPrepare " + isInitialized);
        LogUtils.info("懒加载数据 ---- isVisible " + isVisibleToUser);
        LogUtils.info("懒加载数据 ---- isHasLoadOnce " + isLoaded);
        if (isInitialized && isVisibleToUser && isLoaded) {
        }
    }

    /**
     * Runs after every response, success or failure. It stops the refresh spinner, dismisses the
     * loading indicator, and, when the list is empty, installs an empty-state view and clears
     * isLoaded.
     */
    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (CollectionUtils.isEmpty(dynamicList)) {
            View view = View.inflate(context, R.layout.view_list_empty, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("暂无动态");
            recommendAdapter.setEmptyView(view);
            this.isLoaded = false;
        }
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_dynamic;
    }

    @Override
    public void initView(View view) {
        // Marks the view as ready for the inherited lazy-load checks.
        isInitialized = true;
    }

    /**
     * The first page request starts here, at creation, rather than waiting for initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        AudioPlayer.getInstance().addListener(this);
        if (getArguments() != null) {
            idNo = getArguments().getString("idNo");
        }
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Removes this fragment from the player's listener collection directly, the reverse of the
        // addListener call in onCreate.
        AudioPlayer.getInstance().listeners.remove(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        String key = data.getName();
        switch (key) {
            case "delete_dynamic_empty":
                onRefresh();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // For example, if pages 1 and 2 are already shown, page becomes 3 and that page is
        // requested as an append.
        refreshing = false;
        page++;
        requestDynamicList();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        requestDynamicList();
    }

    /**
     * 请求动态数据
     */
    public final void requestDynamicList() {
        // Each request asks for 10 rows. The same 10 is the full-page threshold used when deciding
        // whether more pages may exist.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("targetUserIdNo", idNo);
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(10));
        ApiClient.getInstance().postStringMapApply(this, paramsMap, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity result) {
                List<DynamicBean> data = (List<DynamicBean>) result.getData();
                // A refresh replaces the whole list through bindDynamicList, while a load-more
                // adds only the new rows to the adapter.
                if (refreshing) {
                    dynamicList = data;
                    bindDynamicList();
                } else {
                    if (data != null) {
                        recommendAdapter.addData(data);
                    }
                    // A full page of 10 keeps load-more available. A shorter page, such as 7 rows,
                    // or null data ends load-more.
                    if (data != null && data.size() >= 10) {
                        recommendAdapter.loadMoreComplete();
                    } else {
                        recommendAdapter.loadMoreEnd(false);
                    }
                }
                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                // After a failed load-more, the page is stepped back so a retry asks for the same
                // page again. A failed refresh leaves the current rows as they are.
                if (!refreshing) {
                    page--;
                    recommendAdapter.loadMoreFail();
                }
                finishLoading();
            }
        });
    }

    /**
     * Chooses among three states: an empty list shows the empty view with load-more disabled;
     * fewer than 10 rows are shown with load-more ended at once; 10 or more enable load-more with
     * the load animation. Both non-empty cases set isLoaded.
     */
    public final void bindDynamicList() {
        if (CollectionUtils.isEmpty(dynamicList)) {
            recommendAdapter.setEnableLoadMore(false);
            recommendAdapter.setNewData(dynamicList);
            recommendAdapter.notifyDataSetChanged();
        } else {
            if (dynamicList.size() < 10) {
                recommendAdapter.setNewData(dynamicList);
                recommendAdapter.setEnableLoadMore(true);
                recommendAdapter.loadMoreComplete();
                recommendAdapter.loadMoreEnd();
                isLoaded = true;
            } else {
                recommendAdapter.setNewData(dynamicList);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setEnableLoadMore(true);
                isLoaded = true;
            }
        }
    }

    @Override
    public void onPlayerEvent(int type, AudioInfo info) {
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }
}
