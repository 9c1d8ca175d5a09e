/*
 * Shows a paged list of forward and comment notices, with pull-to-refresh and load-more. initView
 * sets the title and status bar, then calls setupRecyclerView, which builds the adapter, wires the
 * clicks, shows the spinner and makes the first request. requestData and its callback share the
 * page and isRefresh fields with onRefresh and onLoadMoreRequested: a refresh resets page to 0 and
 * replaces dataList, while load-more advances page and appends rows to the adapter. Tapping a row
 * parses its msgAttr JSON and opens a detail screen, and onDestroy detaches this screen's
 * collection holders from the shared audio player.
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
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.comment.holder.CollectNoticeHolder;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.ForwardBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/****
 * describe:转发与评论
 **/
public class ShareAndCommentActivity  extends BaseActivity implements 
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Created once in setupRecyclerView. Every list update goes through it.
     */
    public ShareCommentAdapter adapter;
    /**
     * Each refresh result replaces this list outright, even when the result is null. Item clicks
     * index into it by adapter position, and finishLoading checks it to decide on the empty view.
     */
    public List<LikeAndCollectBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_and_comments_layout;
    }

    @Override
    public void initView() {
        mTvTitle.setText("转发与评论");
        compatStatusBar(false, R.color.white);
        setupRecyclerView();
    }

    /**
     * Zero-based page index sent to the server, with 10 rows requested per page.
     */
    public int page = 0;

    /**
     * The callback decides between refresh and load-more by reading isRefresh when it runs, not by
     * the value it had when the request was sent.
     */
    public final void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("msgTypeCode", "MTC_0000000003");
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        ApiClient.getInstance().postStringMapBrowse(this, map, new ApiListCallback<List<LikeAndCollectBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<LikeAndCollectBean>> response) {
                List<LikeAndCollectBean> list = response.getData();
                // On a refresh, the returned list object itself becomes dataList, and refreshData
                // then sets the load-more state.
                if (isRefresh) {
                    dataList = list;
                    refreshData();
                } else {
                    if (list != null) {
                        adapter.addData(list);
                    }
                    // A full page of 10 rows means more may follow. A shorter page ends load-more
                    // and resets page to 0: for example, 4 rows on page 3 does this.
                    if (list!=null && list.size() >=10){
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd();
                        page = 0;
                    }
                }
                finishLoading();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again. For example, page 3 fails and becomes 2, and the next onLoadMoreRequested
                // raises it back to 3. A failed refresh leaves the shown list as it was.
                if (!isRefresh) {
                    page--;
                    adapter.loadMoreFail();
                }
                finishLoading();
            }
        });
    }


    public final void finishLoading(){
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        // finishLoading runs after both success and failure. So the spinner always stops, and the
        // empty hint is attached whenever dataList is null or has no rows.
        if (dataList == null || dataList.isEmpty()) {
            View noDataView = View.inflate(context, R.layout.layout_no_data_view, null);
            TextView noDataText = noDataView.findViewById(R.id.tv_no_data);
            noDataText.setText("暂无数据");
            adapter.setEmptyView(noDataView);
        }
        dismissLoading();
    }

    public final void setupRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.lakeSide));
        // Change animations are turned off so that a row updated through notify is redrawn in
        // place instead of cross-fading.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The null check stops a repeat call from making a second adapter. The listeners below are
        // still set again on every call.
        if (adapter == null) {
            adapter = new ShareCommentAdapter(dataList, this);
            adapter.setOnLoadMoreListener(this, mRecyclerView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecyclerView.setAdapter(adapter);
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter but is looked up in dataList, so both must
                // hold the same rows in the same order.
                LikeAndCollectBean bean = dataList.get(position);
                LikeAndCollectBean.UserInfo user = bean.getUserInfo();
                if (user == null) {
                    return;
                }
                switch (view.getId()) {
                    // Both ids open the profile of the row's user. A row without user info ignores
                    // the tap.
                    case 2131297209:
                    case 2131297213: {
                        ProfileNavigator.openProfile(context, user.getIdNo());
                        break;
                    }
                }
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LikeAndCollectBean bean = dataList.get(position);
            if (bean == null) {
                return;
            }
            // A row whose isParseAttr is false does nothing when tapped. Otherwise msgAttr is
            // parsed as a compilation for types 5 and 8, as a dynamic comment for type 9, and as a
            // forward for any other type. A null result or a deleted flag shows a toast instead of
            // opening a screen.
            if (bean.isParseAttr()){
                if (bean.getItemType() == 5 || bean.getItemType() == 8) {
                    ComplicationBean albumBean = new Gson().fromJson(bean.getMsgAttr(), ComplicationBean.class);
                    if (albumBean == null || albumBean.isDel()) {
                        ToastMaker.show("内容已被删除");
                        return;
                    }
                    Intent intent = new Intent(context, CompilationDetailActivity.class);
                    intent.putExtra("album_id", albumBean.getId());
                    intent.putExtra("user_id", albumBean.getUserIdNo());
                    startActivity(intent);
                } else if (bean.getItemType() == 9) {
                    DynamicCommentBean entity = new Gson().fromJson(bean.getMsgAttr(), DynamicCommentBean.class);
                    if (entity == null || entity.getIsDel() == 1) {
                        ToastMaker.show("内容已被删除");
                        return;
                    }
                    Intent intent = new Intent(context, DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", entity.getDataId());
                    startActivity(intent);
                } else {
                    ForwardBean itemBean = new Gson().fromJson(bean.getMsgAttr(), ForwardBean.class);
                    if (itemBean == null || itemBean.getIsDel() == 1) {
                        ToastMaker.show("内容已被删除");
                        return;
                    }
                    Intent intent = new Intent(context, DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", itemBean.getDynamicId());
                    startActivity(intent);
                }
            }
        });
        // isRefresh starts true and page starts at 0, so this first request is handled as a
        // refresh.
        mRefreshLayout.setRefreshing(true);

        requestData();
    }


    /**
     * Sets the load-more state from the size of the refreshed list. An empty list disables
     * load-more. Fewer than 10 rows, for example 7, enables load-more and then ends it at once, so
     * the end footer shows. 10 or more rows leaves it open for onLoadMoreRequested.
     */
    public final void refreshData(){
        if (CollectionUtils.isEmpty(dataList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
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

    @OnClick({ R.id.btn_back })
    public void onClick(View v) {
        // Only the back button is handled. Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every close posts an ItemData event tagged refresh_red. The adapter's timers are also
        // cancelled.
        EventBusHelper.post(new ItemData("refresh_red"));
        if (adapter != null) {
            adapter.cancelTimers();
        }
        // the collection rows' holders stop listening to the player with the screen
        for (Iterator<AudioListener> it = AudioPlayer.getInstance().listeners.iterator(); it.hasNext(); ) {
            // Entries are removed through the iterator, because removing them inside a for-each
            // loop could throw ConcurrentModificationException. Holders tied to other activities
            // stay registered.
            AudioListener listener = it.next();
            if (listener instanceof CollectNoticeHolder && ((CollectNoticeHolder) listener).activityRef.get() == this) it.remove();
        }
    }

    /**
     * Set by onRefresh and onLoadMoreRequested before each request. The callback reads it to
     * choose between replacing and appending the rows.
     */
    public boolean isRefresh = true;
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // page is raised before the request is sent, and onFail lowers it again if the load-more
        // fails.
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts from page 0.
        page = 0;
        requestData();
    }
}
