/*
 * Shows a paged list of like and collect messages with pull-to-refresh and load-more, and opens
 * the related detail screen when a row is tapped. initRecyclerView builds the adapter once, wires
 * the clicks and starts the first load. onRefresh and onLoadMoreRequested set the shared page and
 * isRefresh fields before calling loadPage. loadPage's callbacks either replace beanList through
 * refreshAdapterData or append to the adapter, then stopRefreshAndCheckEmpty stops the spinner and
 * shows an empty view when needed. The activity also listens to the shared AudioPlayer, redrawing
 * rows on each player event, and posts "refresh_red" when destroyed.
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

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.util2.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.LikeAndCollectAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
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
 * 赞与收藏
 */
public class LikeAndCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AudioListener {
    @BindView(R.id.rvList)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl_root)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * 数据集合
     */
    public List<LikeAndCollectBean> beanList = new ArrayList<>();
    public LikeAndCollectAdapter adapter;
    /**
     * Zero-based page index sent to the server; refresh resets it to 0 and load-more increments it
     * before each request.
     */
    public int page = 0;
    /**
     * Read by loadPage to decide whether the response replaces the list or is appended to it.
     */
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_announcement_layout;
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        compatStatusBar(false, R.color.white);
        initRecyclerView();
        AudioPlayer.getInstance().addListener(this);
    }

    public final void loadPage() {
        Map<String, String> bodyParam = new HashMap<>();
        bodyParam.put("msgTypeCode", "");
        bodyParam.put("page", String.valueOf(page));
        // Page size is 10; the same number is the threshold in the success callback and in
        // refreshAdapterData for deciding whether more pages exist.
        bodyParam.put("rows", "10");
        ApiClient.getInstance().postStringMapBrowse(this, bodyParam, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity result) {
                List<LikeAndCollectBean> dataList = (List<LikeAndCollectBean>) result.getData();
                // On refresh the returned list becomes beanList itself; if it is null,
                // stopRefreshAndCheckEmpty treats it as empty.
                if (isRefresh) {
                    beanList = dataList;
                    refreshAdapterData();
                } else {
                    if (dataList != null)
                        adapter.addData(dataList);

                    // A full page of 10 means more may follow. Fewer, for example 7, ends
                    // load-more and resets page to 0.
                    if (dataList != null && dataList.size() >= 10) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                        page = 0;
                    }
                }
                stopRefreshAndCheckEmpty();
            }

            @Override
            public void onFail(String msg, String status) {
                // A failed load-more steps page back so the next request asks for the same page
                // again: page 2 fails and becomes 1, and the next load-more raises it to 2. A
                // failed refresh leaves the list unchanged.
                if (!isRefresh) {
                    page--;
                    adapter.loadMoreFail();
                }
                stopRefreshAndCheckEmpty();
            }
        });
    }

    public final void stopRefreshAndCheckEmpty() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // The empty view is installed when beanList is null or empty; dismissLoading runs in every
        // case.
        if (beanList == null || beanList.isEmpty()) {
            View view = View.inflate(context, R.layout.layout_empty, null);
            ((TextView) view.findViewById(R.id.tv_tip)).setText("");
            adapter.setEmptyView(view);
        }
        dismissLoading();
    }

    public final void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.text_black));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is created only once and receives beanList as its initial data.
        if (adapter == null) {
            adapter = new LikeAndCollectAdapter(beanList, this);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without user info ignore child taps; the avatar and the nickname both open
                // that user's profile.
                LikeAndCollectBean.UserInfo item = beanList.get(position).getUserInfo();
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // 头像
                    case R.id.iv_header:
                        // 昵称
                    case R.id.common_nick_name:
                        ProfileNavigator.openProfile(LikeAndCollectActivity.this.context, item.getIdNo());
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                LikeAndCollectBean bean = beanList.get(i);
                // Only beans flagged as parseable react to taps. Their msgAttr is parsed from JSON
                // with Gson into a class chosen by item type.
                if (bean != null && bean.isParseAttr()) {
                    // Type 6 parses a ComplicationBean and opens CompilationDetailActivity with
                    // its album and user ids. A null parse or isDel true shows the deleted toast
                    // instead.
                    if (bean.getItemType() == 6) {
                        ComplicationBean heart = new Gson().fromJson(bean.getMsgAttr(), ComplicationBean.class);
                        if (heart != null && !heart.isDel()) {
                            Intent intent = new Intent(LikeAndCollectActivity.this.context, CompilationDetailActivity.class);
                            intent.putExtra("album_id", heart.getId());
                            intent.putExtra("user_id", heart.getUserIdNo());
                            LikeAndCollectActivity.this.startActivity(intent);
                        } else {
                            ToastMaker.show("内容已被删除");
                        }
                    } else if (bean.getItemType() == 10) {
                        // Type 10 parses a DynamicCommentBean: an isDel of 1 counts as deleted,
                        // and any other value opens DynamicDetailActivity with its data id.
                        DynamicCommentBean heart = new Gson().fromJson(bean.getMsgAttr(), DynamicCommentBean.class);
                        if (heart != null && heart.getIsDel() != 1) {
                            Intent intent = new Intent(LikeAndCollectActivity.this.context, DynamicDetailActivity.class);
                            intent.putExtra("dynamic_id", heart.getDataId());
                            LikeAndCollectActivity.this.startActivity(intent);
                        } else {
                            ToastMaker.show("内容已被删除");
                        }
                    } else {
                        // Every other type is read as a ForwardBean and opens the same detail
                        // screen with its dynamic id.
                        ForwardBean heart = new Gson().fromJson(bean.getMsgAttr(), ForwardBean.class);
                        if (heart != null && heart.getIsDel() != 1) {
                            Intent intent = new Intent(LikeAndCollectActivity.this.context, DynamicDetailActivity.class);
                            intent.putExtra("dynamic_id", heart.getDynamicId());
                            LikeAndCollectActivity.this.startActivity(intent);
                        } else {
                            ToastMaker.show("内容已被删除");
                        }
                    }
                }
            }
        });
        // The spinner is shown by hand because setRefreshing does not call onRefresh, so loadPage
        // is invoked directly with page 0 and isRefresh still true.
        mRefreshLayout.setRefreshing(true);
        loadPage();
    }

    public final void refreshAdapterData() {
        // An empty first page disables load-more. Fewer than 10 items disables it and marks the
        // end, and a full page of 10 enables it.
        if (CollectionUtils.isEmpty(beanList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(beanList);
            adapter.notifyDataSetChanged();
        } else {
            if (beanList.size() < 10) {
                adapter.setNewData(beanList);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setNewData(beanList);
                adapter.openLoadAnimation();
                adapter.setEnableLoadMore(true);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every destroy posts "refresh_red" to EventBus subscribers and removes this activity from
        // the AudioPlayer listeners it joined in initView.
        EventBusHelper.post(new ItemData("refresh_red"));
        AudioPlayer.getInstance().listeners.remove(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more appends the next page, so page rises before the request; onFail undoes the
        // increment.
        isRefresh = false;
        page++;
        loadPage();
    }

    @Override
    public void onRefresh() {
        // Refresh starts over from page 0 and replaces the whole list.
        isRefresh = true;
        page = 0;
        loadPage();
    }

    @Override
    public void onPlayerEvent(int state, AudioInfo audioInfo) {
        // Any player event, whatever its state or track, redraws all rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
