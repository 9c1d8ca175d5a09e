/*
 * Shows a list of review notices in a swipe-refresh recycler view with paged load-more. initView
 * sets the title and the status bar, then runs initRecyclerView, which sets up the list, fills
 * messages, creates the adapter once and calls loadData. Pull-to-refresh and load-more both set
 * refreshing and pageIndex and then go through loadData. loadData either hands the list to the
 * adapter or settles the load-more state, and then finishLoading stops the spinner and sets an
 * empty view. The views and the back click are wired by the matching binding class.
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

import app.util2.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.DynamicMessageAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的动态
 */
public class DynamicMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * The one data list read by setListData, loadData and finishLoading; its size compared with
     * the page size of 10 decides whether load-more stays open.
     */
    public List<String> messages = new ArrayList<>();
    public DynamicMessageAdapter messageAdapter;
    public int pageIndex = 1;
    /**
     * True on start and after pull-to-refresh, false after a load-more request; loadData branches
     * on it.
     */
    public boolean refreshing = true;

    /**
     * 布局
     */
    @Override
    public int getLayoutResId() {
        return R.layout.dynamic_message_activity;
    }

    /**
     * 视图
     */
    @Override
    public void initView() {
        mTvTitle.setText("审核通知");
        compatStatusBar(false, R.color.white);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_color));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // With these seven entries, the first loadData goes through the under-10 branch of
        // setListData.
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");
        messages.add("new AtMeBean(1)");

        // The null check stops a repeated call from creating a second adapter; loadData below
        // needs messageAdapter to exist.
        if (messageAdapter == null) {
            messageAdapter = new DynamicMessageAdapter(this);
            //设置动画
            messageAdapter.openLoadAnimation();
            messageAdapter.setOnLoadMoreListener(this, mRecyclerView);
            //第一次加载时是否执行动画
            messageAdapter.isFirstOnly(false);
            messageAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(messageAdapter);
        }
        // Only a tap on the child view with ID look shows a toast; the row click listener below
        // does nothing.
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.look){
                    ToastMaker.show("点击了去看看");
                }
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //开始加载数据
        loadData();
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
        }
    }

    /**
     * 完成刷新
     */
    public final void finishLoading() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        //空视图
        if (messages == null || messages.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.app_empty_view, null);
            TextView textView = emptyView.findViewById(R.id.message_info_tv);
            textView.setText("暂无数据");
            messageAdapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    /**
     * 加载列表数据
     */
    public final void loadData() {
        // Example: on the first load refreshing is true, so the seven messages go to setListData.
        // After a load-more request refreshing is false, and seven is below 10, so loadMoreEnd
        // runs and pageIndex goes back to 1.
        if (refreshing) {
            setListData();
        } else {
            // 当前页数据 不为空 且 数据条数 >= 指定分页条数，则表示还有下一页数据
            if (messages != null && messages.size() >= 10) {
                messageAdapter.loadMoreComplete();
            } else {
                // 当前页数据为空 或 数据条数小于一页指定条数，则表示无下一页数据了，
                messageAdapter.loadMoreEnd(false);
                // Resetting pageIndex here means a later load-more request counts from 2 again.
                pageIndex = 1;
            }
        }
        finishLoading();
    }

    /**
     * 设置列表数据
     */
    public final void setListData() {
        // An empty list turns off load-more and gives the adapter the empty data.
        if (CollectionUtils.isEmpty(messages)) {
            messageAdapter.setEnableLoadMore(false);
            messageAdapter.setNewData(messages);
            messageAdapter.notifyDataSetChanged();
        } else if (messages.size() < 10) { // 当前页数据 不为空 但数据条数 小于一页指定条数，则表示为没有下一页数据
            messageAdapter.setNewData(messages);
            // 关闭“上拉加载更多”，若为false，则上拉时不会出现"正在加载 xxx "的提示
            messageAdapter.setEnableLoadMore(false);
            // 加载更多完成
            messageAdapter.loadMoreComplete();
        } else {
            // A full page of 10 or more turns load-more back on, so the adapter calls
            // onLoadMoreRequested when the list reaches its end.
            messageAdapter.setNewData(messages);
            messageAdapter.openLoadAnimation();
            messageAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Called by the adapter when the list scrolls to its end while load-more is on.
     */
    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        pageIndex++;
        loadData();
    }

    /**
     * Called by the swipe-refresh layout after a pull; resets paging before reloading.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        pageIndex = 1;
        loadData();
    }
}
