/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. The intent's
 * type extra (1, 2, or anything else) picks both the title and the msgTypeCode that requestData
 * sends. onRefresh and onLoadMoreRequested set isRefresh and pageIndex and then call requestData,
 * whose callback either replaces items and rebuilds the adapter through updateAdapterData or
 * appends to the adapter, ending in finishLoading on success or failure. For types 2 and 3 it also
 * observes NIM incoming messages, stops observing in onDestroy, and posts a refresh_red event when
 * it closes.
 */
package com.zenterix.vico.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.util2.CollectionUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.SystemMessageAdapter;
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

public class SystemMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    @Autowired(name = "type")
    public int msgType;
    /**
     * Holds the last refreshed page; load-more pages go to the adapter through addData instead of
     * being assigned here, and both click handlers index into this list by position.
     */
    public List<LikeAndCollectBean> items = new ArrayList<>();
    public SystemMessageAdapter adapter;
    /**
     * Zero-based page number sent as page; each request asks for 10 rows.
     */
    public int pageIndex = 0;
    /**
     * True for the first load and pull-to-refresh, false for load-more; requestData's callback
     * uses it to choose between replacing and appending.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return 2131492916;
    }

    @Override
    public void initView(){
        // Reads the extra again with default 0, so a missing type falls to the last branch and
        // gets the third title and msgTypeCode.
        msgType = getIntent().getIntExtra("type", 0);
        if(msgType == 1){
            mTvTitle.setText("系统通知");
        }else if(msgType == 2){
            mTvTitle.setText("举报反馈");
        }else{
            mTvTitle.setText("意见反馈");
        }
        compatStatusBar(false, 2131100033);
        setupViews();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public final void setupViews() {

        // 刷新监听。
        mRefreshLayout.setOnRefreshListener(this);
        //改变加载圈颜色
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, 2131099885));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is created once; later calls reuse it and only re-attach the click
        // listeners.
        if (adapter == null) {
            adapter = new SystemMessageAdapter(this);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);

            mRecyclerView.setAdapter(adapter);
        }

        // Taps on the rl_content child open the item's jumpUrl; exceptions from navigation are
        // printed instead of propagating.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LikeAndCollectBean item = items.get(position);
                if (view.getId() == R.id.rl_content) {
                    try {
                        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(item.getJumpUrl())) {
                            ProfileNavigator.open(item.getJumpUrl(),SystemMessageActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A tap on the row itself does the same, returning early when jumpUrl is empty.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            LikeAndCollectBean item = items.get(position);

            if(TextUtils.isEmpty(item.getJumpUrl()))return;

            try {
                if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(item.getJumpUrl())) {
                    ProfileNavigator.open(item.getJumpUrl(),SystemMessageActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // The spinner is turned on by hand because this first request is not started by a swipe;
        // finishLoading turns it off.
        mRefreshLayout.setRefreshing(true);
        requestData();
        // Only types 2 and 3 register for incoming NIM messages; type 1 passes false.
        registerObservers(msgType == 2 || msgType == 3);
    }

    /**
     * Example: the first load-more after a refresh sends page=1, rows=10 and the msgTypeCode for
     * the current type.
     */
    public final void requestData(){
        Map<String, String> params = new HashMap<>();
        if(msgType == 1){
            params.put("msgTypeCode","MTC_0000000004");
        }else if(msgType == 2){
            params.put("msgTypeCode","MTC_0000000007");
        }else{
            params.put("msgTypeCode","MTC_0000000008");
        }
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", "10");
        ApiClient.getInstance().postStringMapBrowse(SystemMessageActivity.this, params, new ApiListCallback<List<LikeAndCollectBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<LikeAndCollectBean>> result) {
                List<LikeAndCollectBean> likeAndCollectBeanList = result.getData();
                if (isRefresh) {
                    items = likeAndCollectBeanList;
                    updateAdapterData();
                } else {
                    if (likeAndCollectBeanList != null) {
                        adapter.addData(likeAndCollectBeanList);
                    }
                    // A full page of 10 leaves load-more open; a shorter or null page ends it and
                    // resets pageIndex to 0. For example, a second page of 4 items is appended and
                    // the list shows its end state.
                    if (likeAndCollectBeanList != null && likeAndCollectBeanList.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                        pageIndex = 0;
                    }
                }
                finishLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                // A failed load-more steps pageIndex back so the next attempt asks for the same
                // page: a failed page 2 returns pageIndex to 1 and the retry requests 2 again. A
                // failed refresh leaves the list as it was.
                if (!isRefresh) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                finishLoading();
            }
        });
    }

    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);

        // Checks items, which only a refresh replaces, so the empty view follows the last refresh
        // result.
        if (items == null || items.isEmpty()) {
            View emptyView = View.inflate(context, 2131493239, null);
            ((TextView) emptyView.findViewById(R.id.tv_tips)).setText("暂无数据");

            adapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    /**
     * Fewer than 10 refreshed items means there is no next page, so load-more is switched off and
     * marked ended; 10 or more turns it on. Empty or null data also disables it.
     */
    public final void updateAdapterData() {
        if (CollectionUtils.isEmpty(items)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        } else {
            if (items.size() < 10) {
                adapter.setNewData(items);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(items);
                adapter.openLoadAnimation();
                adapter.setEnableLoadMore(true);
            }
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // Pull-to-refresh always restarts from page 0.
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // pageIndex advances before the request; onFail undoes the step if the request fails.
        pageIndex++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing false unregisters the NIM observers that setupViews may have registered.
        registerObservers(false);
        EventBusHelper.post(new ItemData("refresh_red"));
    }

    /**
     * The same boolean registers or unregisters both observers; the receipt observer is touched
     * only when NimUIKitImpl options enable receipt handling.
     */
    public final void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(imObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(receiptObserver, register);
        }
    }

    // 消息接收观察者
    public Observer<List<IMMessage>> imObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onReceiveMessages(messages);
        }
    };

    public Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
        }
    };

    /**
     * 收到消息
     */
    public final void onReceiveMessages(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) {
            return;
        }
    }

}
