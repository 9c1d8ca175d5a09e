/*
 * Shows notice messages of one fixed message type code as a paged list, with pull-to-refresh and
 * load-more. initView sets the title and calls setupViews. setupViews configures the refresh
 * layout and list, creates the adapter once, sends the first request and registers message
 * observers, which onDestroy unregisters. onRefresh and onLoadMoreRequested set the shared page
 * and refresh fields before calling requestData. The response callback reads refresh to either
 * replace dataList or append to the adapter, then onLoadFinished stops the spinner and shows an
 * empty view when there is nothing to list.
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
import app.util2.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.NoticeMessageAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.r_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;


    public NoticeMessageAdapter adapter;

    /**
     * Replaced as a whole on refresh; rows from load-more go to the adapter through addData
     * instead.
     */
    public List<LikeAndCollectBean> dataList = new ArrayList<>();
    /**
     * Zero-based page index. It is incremented before each load-more and reset to 0 on refresh and
     * when a short page ends paging.
     */
    public int page = 0;
    /**
     * Chooses how the next response is applied: true replaces the list, false appends to it.
     */
    public boolean refresh = true; // 是否下拉刷新

    @Override
    public void initView() {
        getIntent().getIntExtra("type", 0);
        mTvTitle.setText("审核通知");
        compatStatusBar(false, R.color.color_f8f8f8);
        setupViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice;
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

        // Runs after every response, successful or failed, so a refresh that returns nothing
        // leaves the empty-state layout with its tip text in place.
        if (dataList == null || dataList.isEmpty()) { // 暂无数据
            View emptyView = View.inflate(context, R.layout.empty_view_act, null);
            TextView txt = emptyView.findViewById(R.id.tv_tips);
            txt.setText("暂无数据");
            adapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    /**
     * Requests one page of 10 rows for the current page value. The 10 here must match the size
     * checks in the callback and in updateAdapterData.
     */
    public final void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("msgTypeCode", "MTC_0000000006");
        map.put("page", String.valueOf(page));
        map.put("rows", "10");

        ApiClient.getInstance().postStringMapBrowse(this, map, new ApiListCallback<List<LikeAndCollectBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<LikeAndCollectBean>> listBaseListEntity) {
                List<LikeAndCollectBean> list = listBaseListEntity.getData();
            // The refresh flag is read when the response arrives, not when the request was sent.
            if (refresh) { // 下拉刷新
                dataList = list;
                updateAdapterData();
            } else { // 加载更多
                if (list != null) {
                    adapter.addData(list);
                }
                // A full page of 10 or more rows means more may follow. For example, 7 rows ends
                // load-more and resets page to 0.
                if (list != null && list.size() >= 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false); // 第1个参数指定是否为隐藏布局
                    page = 0;
                }
            }
            onLoadFinished();
            }

            @Override
            public void onFail(String code, String message) {
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
                // For example, if page 2 fails, page drops back to 1 and the next load-more asks
                // for 2 again.
                if (!refresh) { // 加载更多失败
                    page--;
                    adapter.loadMoreFail();
                }
                onLoadFinished();
            }
        });

    }

    /**
     * Must run after the views are bound, and it creates the adapter before requestData so that
     * the response callback finds an adapter.
     */
    public final void setupViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.base_red_color));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The guard keeps a single adapter, so calling this method again does not replace the
        // adapter or its load-more listener.
        if (adapter == null) {
            adapter = new NoticeMessageAdapter(this);
            adapter.setOnLoadMoreListener(this, mRecyclerView);

            adapter.isFirstOnly(false);
            // RecyclerView rejects a change to stable ids once the adapter has observers, so this
            // call has to come before setAdapter.
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }

        requestData();

        registerObservers(true);

    }

    // 更新列表数据
    public final void updateAdapterData() {
        // With no rows, load-more is turned off so its footer does not appear under the empty
        // view.
        if (CollectionUtils.isEmpty(dataList)) { // 隐藏加载更多布局
            adapter.setEnableLoadMore(false);
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            // A short first page enables load-more and then ends it at once, so the footer shows
            // its finished state. For example, 4 rows produce no further request.
            if (dataList.size() < 10) {
                adapter.setNewData(dataList);
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(dataList);
                adapter.openLoadAnimation();
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 注销消息监听observer
         */
        registerObservers(false);
    }

    @Override
    public void onLoadMoreRequested() {
        refresh = false;
        page++;
        requestData();

    }

    @Override
    public void onRefresh() {
        refresh = true;
        page = 0;
        requestData();

    }

    /**
     * ****************************** 监听 *******************************
     */

    public final void registerObservers(boolean register) {
        // The same flag adds observers when true and removes them when false. The receipt observer
        // is only touched when the UI kit options enable receipt handling.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(receiptObserver, register);
        }
    }

    public Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
        }
    };

    /**
     * 收到消息。
     * 来自消息提供者
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessageReceived(messages);
        }
    };

    public final void onMessageReceived(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) {
            return;
        }

    }
}
