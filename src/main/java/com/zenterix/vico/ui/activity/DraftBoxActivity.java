/*
 * Lists the user's saved drafts with pull-to-refresh and paged loading of 10 rows per request.
 * Refresh and load-more both go through loadDrafts, which tells them apart by the refreshing flag
 * and page counter they set first. A refresh replaces drafts and rebuilds date headers in
 * updateList, while load-more appends to the adapter and marks headers by continuing from
 * lastTime. Tapping a row's voice area opens an action dialog that can delete or reopen a draft. A
 * successful delete, and the save and publish events from EventBus, all trigger a refresh.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.DraftBoxAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DraftBoxBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftBoxActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public DraftBoxAdapter adapter;
    public List<DraftBoxBean> drafts = new ArrayList<>();
    /**
     * Page sent with the next request. onLoadMoreRequested advances it before loading, and a
     * failed load-more rolls it back.
     */
    public int page = 1;
    /**
     * Starts true so the first load from initList replaces the list instead of appending to it.
     */
    public boolean refreshing = true;
    /**
     * Time of the most recently headed group. A draft gets a header only when its time differs
     * from this value, and the value carries across pages, so a group split over two pages gets
     * one header.
     */
    public String lastTime;

    // Gives the listener classes access to the activity's context
    public static Context contextOf(DraftBoxActivity activity) {
        return activity.context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_draft_box;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.label_draft_box);
        compatStatusBar(false, R.color.bg_main_page);

        initList();
    }

    /**
     * Ends every load, successful or failed. It stops the pull-to-refresh spinner and installs the
     * empty view when there are no drafts, then removes the loading dialog.
     */
    public final void finishLoading() {
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);

        // drafts is reassigned only on refresh, so this checks what the last refresh returned.
        if (drafts == null || drafts.isEmpty()) {
            // 显示自定义空view
            View view = View.inflate(context, R.layout.view_empty_for_moyu, null);
            TextView textView = view.findViewById(R.id.tv_empty);
            textView.setText("");
            adapter.setEmptyView(view);
        }
        dismissLoading();
    }

    public final void loadDrafts() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        ApiClient.getInstance().postObjectMapBrowse(this, params, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity entity) {
                List<DraftBoxBean> datas = (List<DraftBoxBean>) entity.getData();
                if (refreshing) {
                    // A null payload becomes an empty list, so updateList and finishLoading work
                    // on a non-null list.
                    drafts = datas != null ? datas : new ArrayList<>();
                    updateList();
                } else {
                    if (datas != null) {
                        for (int i=0; i<datas.size(); i++) {
                            DraftBoxBean bean = datas.get(i);
                            // Example: if the previous page ended with time T1 and this page has
                            // times T1, T2, T2, only the second item is marked as a header.
                            if (!lastTime.equals(bean.getTime())) {
                                bean.setTitle(true);
                                lastTime = bean.getTime();
                            }
                        }
                        adapter.addData(datas);
                    }
                    // A full page of 10 means more may exist. A shorter or null page ends
                    // load-more and resets page to 0.
                    if (datas != null && datas.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                        page = 0;
                    }
                }

                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                if (!refreshing) {
                    // Undoes the increment from onLoadMoreRequested, so a retry asks for the same
                    // page.
                    page--;
                    adapter.loadMoreFail();
                }
                finishLoading();
            }
        });
    }

    public final void initList() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.primary));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter == null) {
            adapter = new DraftBoxAdapter(context);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps within 800 ms of the previous tap are ignored, so the dialog cannot open twice.
            if (ClickThrottle.isRapidClickWithin(800L))
                return;

            if (view.getId() == R.id.rl_voice) {
                confirmDelete(position);
            }
        });

        // Shows the spinner and starts the first load; refreshing is already true at this point.
        mSwipeRefresh.setRefreshing(true);
        loadDrafts();
    }

    public final void updateList() {
        if (CollectionUtils.isNotEmpty(drafts)) {
            // Seeds lastTime from the first draft so the comparison below always has a value.
            // Index 0 is headed explicitly.
            lastTime = drafts.get(0).getTime();
        }
        for (int i=0; i<drafts.size(); i++) {
            DraftBoxBean bean = drafts.get(i);
            // Example: times [A, A, B] mark items 0 and 2 as headers.
            if (i == 0 || !lastTime.equals(bean.getTime())) {
                bean.setTitle(true);
                lastTime = bean.getTime();
            }
        }
        // Empty list: load-more is turned off. Fewer than 10 items: this was the only page, so
        // load-more is enabled and ended at once. Ten or more: load-more stays on for the next
        // page.
        if (CollectionUtils.isEmpty(drafts)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(drafts);
            adapter.notifyDataSetChanged();
        } else if (drafts.size() < 10) {
            adapter.setNewData(drafts);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        } else {
            adapter.setNewData(drafts);
            adapter.openLoadAnimation();
            adapter.setEnableLoadMore(true);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime and unregistered in onDestroy, so onMessageEvent
        // runs only while the activity exists.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        loadDrafts();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        page += 1;
        loadDrafts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData event) {
        // Event names other than these two are ignored.
        switch (event.getName()) {
            case "save_success":
            case "publish_success":
                onRefresh();
                break;
        }
    }

    public final void confirmDelete(int position) {
        DraftBoxBean bean = drafts.get(position);
        PhotoPickerDialog dialog = new PhotoPickerDialog(context);
        dialog.setTexts(getString(R.string.label_exit_save), getString(com.netease.nim.uikit.R.string.delete), new DraftActionListener(this, bean, position));
        dialog.show();
    }

    public final void deleteDraft(int position) {
        showLoading();

        DraftBoxBean bean = drafts.get(position);
        // The draft is identified by its cid. On success the list reloads from page 1 instead of
        // removing the row locally.
        ApiClient.getInstance().postIdSecure(this, String.valueOf(bean.getCid()), new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                onRefresh();
                dismissLoading();
            }
        });
    }
}
