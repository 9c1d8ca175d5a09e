/*
 * Shows the signed-in user's "@ me" messages in a paged, pull-to-refresh list and opens the item
 * each message points to. initView sets the title and calls setupRecyclerView, which wires the
 * adapter and its tap handlers and then starts the first loadData. Refresh and load-more both go
 * through loadData, and the shared page and isRefresh fields decide whether a result replaces the
 * list or is appended to it. Each response ends in updateEmptyState, which stops the spinner and
 * shows the empty view when nothing is there. Closing the screen posts a "refresh_red" event on
 * the event bus.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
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
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.AtMeAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.ForwardBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the swipe-refresh listener and the adapter's load-more listener, so both gestures
 * reach loadData with different page and isRefresh values.
 */
public class AtMeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.refresh_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Built only once, in setupRecyclerView, around the current msgList.
     */
    public AtMeAdapter adapter;
    /**
     * Replaced outright by each refresh result, so code that reads msgList sees the latest
     * refreshed page.
     */
    public List<LikeAndCollectBean> msgList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request: onRefresh sets it to 0, load-more adds 1, a
     * failed load-more takes that 1 back, and a short load-more page resets it to 0.
     */
    public int page = 0;
    /**
     * True while the pending request is a refresh, whose result replaces the list; false for
     * load-more, whose result is appended.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_at_me;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        //设置标题
        mTvTitle.setText("@我的");
        compatStatusBar(false, 2131100033);

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        mRefreshLayout.setOnRefreshListener(AtMeActivity.this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.color2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The null check means a second call keeps the existing adapter, but the listeners below
        // are set again and another load is started.
        if (adapter == null) {
            adapter = new AtMeAdapter(msgList, this);
            adapter.openLoadAnimation();
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without user info ignore child taps.
                LikeAndCollectBean.UserInfo userInfo = msgList.get(position).getUserInfo();
                if (userInfo == null) {
                    return;
                }
                // Only the avatar and the nickname open the sender's profile, looked up by idNo;
                // any other child view does nothing.
                switch (view.getId()) {
                    case R.id.iv_avatar:
                    case R.id.tv_nickname:
                        //去主页
                        ProfileNavigator.openProfile(context, userInfo.getIdNo());
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            LikeAndCollectBean bean = msgList.get(position);
            if (bean == null) {
                return;
            }
            // A message whose attribute is not marked as parseable is left alone, because msgAttr
            // is read as JSON below.
            if (!bean.isParseAttr()) {
                return;
            }
            // Item type 13 holds a compilation, type 14 a dynamic comment, and every other type is
            // read as a forward; each type parses msgAttr into its own bean and takes the target
            // id from a different field.
            if (bean.getItemType() == 13) {
                ComplicationBean compilationDetail = new Gson().fromJson(bean.getMsgAttr(), ComplicationBean.class);
                // A null parse or a deleted compilation only shows a toast.
                if (compilationDetail == null || compilationDetail.isDel()) {
                    ToastMaker.show("内容已被删除");
                    return;
                }
                // When isPrivate is 0 a toast is shown and the detail screen is not opened.
                if (!compilationDetail.isDel() && compilationDetail.getIsPrivate() == 0) {
                    ToastMaker.show("私密合辑，暂时无法查看");
                    return;
                }
                Intent intent = new Intent(context, CompilationDetailActivity.class);
                intent.putExtra("album_id", compilationDetail.getId());
                intent.putExtra("user_id", compilationDetail.getUserIdNo());
                startActivity(intent);
            } else if (bean.getItemType() == 14) {

                // A comment message opens the dynamic detail screen using the comment's dataId as
                // dynamic_id.
                DynamicCommentBean dynamicDetail = new Gson().fromJson(bean.getMsgAttr(), DynamicCommentBean.class);
                if (dynamicDetail == null || dynamicDetail.getIsDel() == 1) {
                    ToastMaker.show("内容已被删除");
                    return;
                }
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", dynamicDetail.getDataId());
                startActivity(intent);
            } else {
                // A forward message opens the same detail screen but takes dynamic_id from
                // dynamicId.
                ForwardBean forwardDetail = new Gson().fromJson(bean.getMsgAttr(), ForwardBean.class);
                if (forwardDetail == null || forwardDetail.getIsDel() == 1) {
                    ToastMaker.show("内容已被删除");
                    return;
                }
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", forwardDetail.getDynamicId());
                startActivity(intent);
            }
        });
        // Shows the spinner before the first request; updateEmptyState turns it off when the
        // response arrives.
        mRefreshLayout.setRefreshing(true);
        loadData();
    }


    public final void loadData() {
        Map<String, String> params = new HashMap<>();
        // The type code chooses which message category the browse call returns.
        params.put("msgTypeCode", "MTC_0000000002");
        params.put("page", String.valueOf(page));
        // A page size of 10 that the size checks in onSuccess and updateAdapterData compare
        // against.
        params.put("rows", "10");
        ApiClient.getInstance().postStringMapBrowse(this, params, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity t) {
                List result = (List) t.getData();
                // A refresh replaces msgList and rebuilds the adapter's data.
                if (isRefresh) {
                    msgList = result;
                    updateAdapterData();
                } else {
                    if (result != null) {
                        adapter.addData(result);
                    }
                    // Example: a load-more result of 10 items keeps paging open, while 4 items (or
                    // null) marks the end and sets page back to 0.
                    if (result != null && result.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                        page = 0;
                    }
                }
                updateEmptyState();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // A failed load-more steps page back so that the retry requests the same page
                // again; a failed refresh leaves page and the list as they were.
                if (!isRefresh) {
                    page--;
                    adapter.loadMoreFail();
                }
                updateEmptyState();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes the refresh fetch the first page again.
        isRefresh = true;
        page = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent, so the request asks for the next page.
        isRefresh = false;
        page++;
        loadData();
    }

    /**
     * Chooses the footer state from the size of the refreshed list: with 0 items load-more is
     * turned off, with 1 to 9 items the end footer is shown at once, and with 10 or more load-more
     * stays enabled.
     */
    public final void updateAdapterData() {
        if (CollectionUtils.isEmpty(msgList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(msgList);
            adapter.notifyDataSetChanged();
        } else {
            if (msgList.size() < 10) { // 数目不足
                adapter.setNewData(msgList);
                // Load-more is enabled before loadMoreEnd so that the end footer can be shown.
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(msgList);
                adapter.openLoadAnimation();
                adapter.setEnableLoadMore(true);
            }
        }
    }

    public final void updateEmptyState() {
        // Called after success and failure alike, so the spinner always stops once a response
        // comes back.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null or empty list gets a freshly inflated "暂无数据" view as the adapter's empty view.
        if (msgList == null || msgList.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.view_nothing, null);
            TextView tv = emptyView.findViewById(R.id.tv_empty);
            tv.setText("暂无数据");
            adapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells other screens listening on the event bus to refresh their red-dot state once this
        // screen is destroyed.
        EventBusHelper.post(new ItemData("refresh_red"));
    }

}
