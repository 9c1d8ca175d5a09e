/*
 * Shows a user's dynamic entries in a paged swipe-to-refresh list with a draft-box entry as a
 * fixed header. initData builds the header and adapter once and wires item clicks. loadData then
 * asks the server for ten rows of the current page, and its callback either replaces the list or
 * appends to it, depending on isRefresh. Besides a swipe, EventBus events start loading: a
 * user-info event supplies the target user id and the draft count, and the other events force a
 * refresh. isLoaded records whether a non-empty first page is showing, so a later user-info event
 * reloads only when nothing is shown yet.
 */
package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.RecommendListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.ui.activity.DraftBoxActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.UserBean;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页动态
 */
public class MyDynamicFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AudioListener {

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    public RecommendListAdapter adapter;
    /**
     * List shown by the adapter after a refresh; item clicks index into it by position.
     */
    public List<DynamicBean> dynamicList = new ArrayList<>();
    public String userIdNo;
    /**
     * 1-based page number sent with each request; onRefresh resets it to 1 and load-more advances
     * it.
     */
    public int page = 1;
    /**
     * Decides in the response callback whether the result replaces or extends the list; it is read
     * when the response arrives, so it reflects whichever of refresh or load-more was called last.
     */
    public boolean isRefresh = true;
    //草稿数量
    public TextView draftCountView;
    /**
     * Created once and reused across initData calls so the adapter never gets a second header.
     */
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_page;
    }

    @Override
    public void initData() {
        //SwipeRefreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.titleColor));
        //item动画
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));

        //草稿箱入口
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.header_layout_draft_entry, null, false);
            initDraftEntry();
        }

        // The adapter outlives view recreation; only the RecyclerView is new, so the adapter is
        // attached to it again below on every call.
        if (adapter == null) {
            adapter = new RecommendListAdapter(null, this, false, true);
            // Ties load-more to this RecyclerView; reaching the footer calls onLoadMoreRequested.
            adapter.setOnLoadMoreListener(this, mRecycleView);
            //在用户滑动到底部时，如果该item离开了可见范围，则该item的入场动画会被重新触发。
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            //草稿箱
            adapter.addHeaderView(headerView);
            // Keeps the draft-box header visible while the empty view shows, so drafts stay
            // reachable when no entries exist.
            adapter.setHeaderAndEmpty(true);
        }
        mRecycleView.setAdapter(adapter);
        lazyLoad();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The header is not part of dynamicList, so this lookup relies on the adapter
                // reporting positions that exclude the header.
                DynamicBean dynamicBean = dynamicList.get(position);
                if (dynamicBean == null)
                    return;
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", dynamicBean.getDynamicId());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化草稿入口
     */
    public final void initDraftEntry() {
        RelativeLayout layEntry = headerView.findViewById(R.id.layout_draft_entry);
        draftCountView = headerView.findViewById(R.id.draft_count);
        layEntry.setOnClickListener(v -> {
            startActivity(new Intent(context, DraftBoxActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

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
     * 结束刷新
     */
    public final void completeLoading() {
        // Runs after every response, success or failure, so the refresh spinner never stays on.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // An empty result installs the empty-state view and clears isLoaded, so the next user-info
        // event that arrives while the page is visible triggers another refresh.
        if (CollectionUtils.isEmpty(dynamicList)) {
            View emptyView = View.inflate(context, R.layout.view_list_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无动态");
            adapter.setEmptyView(emptyView);
            //提前置为false
            isLoaded = false;
        }
        dismissLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is undone in onDestroy, so both listeners span the fragment's whole
        // life, not just its view's.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBusHelper.register(this);
        //注册监听
        AudioPlayer.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        AudioPlayer.getInstance().listeners.remove(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        switch (event.getName()) {
            case "top_dynamic":
                // The spinner is switched on explicitly because onRefresh is called directly here,
                // not by a swipe.
                mRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case "my_user_info":
                UserBean userBean = (UserBean) event.getData();
                userIdNo = userBean.getIdNo();
                draftCountView.setText(userBean.getDynamicDraftCount());
                // Reloads only once the view exists, the page is on screen and nothing is loaded
                // yet; otherwise the id is just stored for the next refresh.
                if (isInitialized && isVisibleToUser && !isLoaded) {
                    onRefresh();
                }
                break;
            case "delete_dynamic_empty":
                //全部删除后，刷新UI
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        page++;
        loadData();
    }

    public final void loadData() {
        // Requests the current page of ten rows for userIdNo; the same 10 is the threshold below
        // that decides whether more pages exist.
        Map<String, String> params = new HashMap<>();
        params.put("targetUserIdNo", userIdNo);
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        ApiClient.getInstance().postStringMapApply(this, params, new ApiListCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(BaseListEntity result) {
                List<DynamicBean> temp = (List<DynamicBean>) result.getData();
                if (isRefresh) {
                    dynamicList = temp;
                    applyAdapterData();
                } else {
                    if (null != temp) {
                        adapter.addData(temp);
                    }
                    // A short page ends paging: if 7 items come back the footer shows its end
                    // state, while exactly 10 leaves the adapter ready to ask for the next page.
                    if (null == temp || temp.size() < 10) {
                        adapter.loadMoreEnd(false);
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
                completeLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure stops the spinners and leaves the list unchanged; a failed load-more
                // steps the page back and marks the footer failed.
                if (!isRefresh) {
                    // Undoing the increment from onLoadMoreRequested makes a retry ask for the
                    // same page: failing on page 3 leaves page at 2, so the next load-more
                    // requests 3 again.
                    page--;
                    adapter.loadMoreFail();
                }
                completeLoading();
            }
        });
    }

    /**
     * 刷新时设置列表数据
     */
    public final void applyAdapterData() {
        // Three cases: an empty list disables load-more; fewer than 10 items fit one page, so
        // load-more is enabled and at once ended to show the end footer; a full page leaves
        // load-more open. isLoaded becomes true only when something is shown.
        if (CollectionUtils.isEmpty(dynamicList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(dynamicList);
            adapter.notifyDataSetChanged();
        } else if (dynamicList.size() < 10) {
            adapter.setNewData(dynamicList);
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
            isLoaded = true;
        } else {
            adapter.setNewData(dynamicList);
            adapter.openLoadAnimation();
            adapter.setEnableLoadMore(true);
            isLoaded = true;
        }
    }

    @Override
    public void initView(View view) {
        // Marks the view as ready; the user-info handler and lazyLoad check this flag before
        // loading.
        isInitialized = true;
    }

    @Override
    public void onPlayerEvent(int state, AudioInfo audioInfo) {
        // Any player state change rebinds every row, since the playing item can change without any
        // change to the data; the null check covers events that arrive before initData.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
