/*
 * Lists the users the current user has blocked, ten per page, with pull-to-refresh, load-more
 * paging and an unblock action. setupRecyclerView builds the adapter and its click handlers and
 * makes the first request. requestBlackList then either replaces the list on refresh or appends a
 * page on load-more, steered by the pageIndex and isRefresh fields that onRefresh and
 * onLoadMoreRequested set. applyBlackList decides whether more pages may load, and
 * finishRefreshing stops the spinner and shows an empty-state view when nothing is blocked.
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

import app.media.ProfileNavigator;
import app.user.UserSession;
import app.util2.CollectionUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.BlackListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.BlackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created once in setupRecyclerView. The click handlers index blackList by adapter position,
     * so both must hold the same users in the same order.
     */
    public BlackListAdapter blackListAdapter;
    public List<BlackBean> blackList = new ArrayList<>();
    /**
     * Zero-based page sent to the server. Refresh and the last page reset it to 0; each load-more
     * raises it by one, and a failed load-more lowers it again.
     */
    public int pageIndex = 0;
    /**
     * True while the request in flight is a refresh that replaces the list, false for a load-more
     * that appends.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        compatStatusBar(false, R.color.colorWhite);
        setupRecyclerView();
    }

    public final void requestBlackList() {
        Map<String, String> params = new HashMap<>();
        params.put("tagertUserIdNo", UserSession.getInstance().getUserIdNo());
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", "10");
        ApiClient.getInstance().postStringMapSecure(this, params, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity entity) {
                List<BlackBean> data = (List<BlackBean>) entity.getData();
                if (isRefresh) {
                    blackList = data;
                    applyBlackList();
                } else {
                    if (data != null) {
                        blackListAdapter.addData(data);
                    }

                    // A page counts as full at 10 rows, the rows value sent above. For example,
                    // with pages 0 and 1 full, page 2 returns 4 users: they are appended,
                    // load-more is ended and pageIndex goes back to 0.
                    if (data != null && data.size() >= 10) {
                        blackListAdapter.loadMoreComplete();
                    } else {
                        blackListAdapter.loadMoreEnd(false);
                        pageIndex = 0;
                    }
                }
                finishRefreshing();
            }

            @Override
            public void onFail(String code, String msg) {
                // Only a failed load-more is undone: pageIndex steps back so the next attempt asks
                // for the same page, and the adapter shows its load-failure state.
                if (!isRefresh) {
                    pageIndex--;
                    blackListAdapter.loadMoreFail();
                }
                finishRefreshing();
            }
        });
    }

    /**
     * Runs after every response, success or failure. A null or empty blackList gets the
     * empty-state view; load-more does not reassign blackList, so this check reflects the last
     * refresh.
     */
    public final void finishRefreshing() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        if (blackList == null || blackList.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.layout_empty, null);
            TextView tv = emptyView.findViewById(R.id.tip_tv);
            tv.setText("暂无被拉黑用户");
            blackListAdapter.setEmptyView(emptyView);
        }

        dismissLoading();
    }

    public final void setupRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Adapter and load-more listener are set up only once, even if this method runs again.
        if (blackListAdapter == null) {
            blackListAdapter = new BlackListAdapter(context);
            blackListAdapter.setOnLoadMoreListener(this, mRecyclerView);
            blackListAdapter.isFirstOnly(false); // 设置是否只第一次开启动画
            blackListAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(blackListAdapter);
        }

        blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (CollectionUtils.isEmpty(blackList)) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_head:
                        ProfileNavigator.openProfile(context, blackList.get(position).getIdNo());
                        break;
                    case R.id.tv_unblock:
                        // Confirming calls unblockUser with the tapped position, then closes the
                        // dialog; cancelling only closes it.
                        final CommonDialog dialog = new CommonDialog(context);
                        dialog.setTitle("确定要取消拉黑对方？");
                        dialog.setMessage("确定后，对方将可以关注你，向你发送私信或评论你的动态等。");
                        dialog.setOkButton("", new CommonDialog.DialogCallback() {
                            @Override
                            public void sure() {
                                unblockUser(position);
                                dialog.dismiss();
                            }

                            @Override
                            public void close() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

        blackListAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (CollectionUtils.isEmpty(blackList)) {
                return;
            }

            ProfileNavigator.openProfile(context, blackList.get(i).getIdNo());
        });

        // First load: isRefresh starts true and pageIndex 0, so the first page replaces the list.
        requestBlackList();

    }

    /**
     * Three cases: no users turns load-more off; fewer than 10 is a single page, so load-more is
     * ended; 10 or more enables load-more, and the adapter then calls onLoadMoreRequested near the
     * end of the list.
     */
    public final void applyBlackList() { // 向适配器填充数据
        if (CollectionUtils.isEmpty(blackList)) {
            blackListAdapter.setEnableLoadMore(false);
            blackListAdapter.setNewData(blackList);
            blackListAdapter.notifyDataSetChanged();
        } else if (blackList.size() < 10) {
            blackListAdapter.setNewData(blackList);
            blackListAdapter.setEnableLoadMore(false);
            blackListAdapter.loadMoreComplete();
            blackListAdapter.loadMoreEnd();
        } else {
            blackListAdapter.setNewData(blackList);
            blackListAdapter.openLoadAnimation();
            blackListAdapter.setEnableLoadMore(true);
        }
    }

    @OnClick({R.id.image_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 0;
        requestBlackList();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        pageIndex = pageIndex + 1;
        requestBlackList();
    }

    /**
     * position is the adapter position of the tapped row. The row is removed only after the server
     * succeeds; on failure the list stays unchanged and nothing is shown.
     */
    public void unblockUser(final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("tagertUserIdNo", blackList.get(position).getIdNo());
        ApiClient.getInstance().postObjectMapBackground(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                blackList.remove(position);
                blackListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

}
