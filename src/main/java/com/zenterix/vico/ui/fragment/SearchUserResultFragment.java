/*
 * Shows one category of search results (users, dynamics, albums or topics) in a pull-to-refresh
 * list that pages ten rows at a time. The category comes from the "index" argument set by
 * newInstance and read in onCreate. initData then calls setupAdapter, which builds only that
 * category's adapter and click handlers. A keyword arrives through an EventBus "key_word" event,
 * and onRefresh or onLoadMoreRequested sets page and firstPage before loadSearchResults sends the
 * request. On success a first page replaces the category's list and goes through bindResultData,
 * later pages are appended, and updateEmptyState ends the refresh and posts "show_result". Other
 * events and the follow toggles update single rows in place by position.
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
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.SearchAlbumResultListAdapter;
import com.zenterix.vico.adapter.SearchDynamicResultListAdapter;
import com.zenterix.vico.adapter.SearchUserResultListAdapter;
import com.zenterix.vico.adapter.TopicResultAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.TopicDetailActivity;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.AlbumSearchBean;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.DynamicSearchBean;
import com.quaredex.http.bean.ResultFriend;
import com.quaredex.http.bean.SearchBean;
import com.quaredex.http.bean.TopicBean;
import com.quaredex.http.bean.TopicSearchBean;
import com.quaredex.http.bean.UserSearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the swipe listener and as every adapter's load-more listener, so
 * pull-to-refresh lands in onRefresh and scrolling to the end lands in onLoadMoreRequested.
 */
public class SearchUserResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    /**
     * 1 selects users, 2 dynamics and 3 albums, and any other value selects topics. It stays 0,
     * and so means topics, when the fragment has no arguments.
     */
    public int searchType;

    public SearchUserResultListAdapter userAdapter;
    public SearchAlbumResultListAdapter albumAdapter;
    public SearchDynamicResultListAdapter dynamicAdapter;
    public TopicResultAdapter topicAdapter;
    /**
     * Only the list for searchType is used. A first page replaces the list object with the
     * response rows, and setNewData gives that same list to the adapter. Rows added later through
     * addData land in it too, which is why the click handlers can index these lists by adapter
     * position.
     */
    public List<ResultFriend> friends = new ArrayList<>();
    public List<ComplicationBean> complications = new ArrayList<>();
    public List<AlbumComment> dynamics = new ArrayList<>();
    public List<TopicBean> topics = new ArrayList<>();

    /**
     * Set only by the "key_word" event, so a refresh from lazyLoad before any such event sends a
     * null keyword.
     */
    public String keyword;
    /**
     * Zero-based page index sent with each request. Load-more raises it before the call, and a
     * failed load-more lowers it again.
     */
    public int page = 0;
    /**
     * True while a response should replace the list and false while it should be appended.
     * bindResultData also clears it when the first page is already the last.
     */
    public boolean firstPage = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user_result;
    }

    @Override
    public void initView(View view) {
        // Part of the gate in lazyLoad, which will not start a request before the view exists.
        isInitialized = true;
    }

    @Override
    public void initData() {
        // Wiring must wait until the views are bound and searchType has been read, because
        // setupAdapter branches on it.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.httpui_colorPrimary));
        setupAdapter();
    }

    @SensorsDataInstrumented
    @OnClick({})
    public void onClick(View view) {
        // No view ids are bound, so every click reaches only the analytics tracking call.
        switch (view.getId()) {
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Loads the first page once the view is ready, visible and not loaded yet.
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Logs the three flags that decide whether the first load runs.
        LogUtils.info(isInitialized + "");
        LogUtils.info(isVisibleToUser + "");
        LogUtils.info(isLoaded + "");
        if (isInitialized && isVisibleToUser && !isLoaded) {
            showLoading();
            onRefresh();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so a keyword
        // can arrive before this tab becomes visible.
        EventBusHelper.register(this);
        if (getArguments() != null) {
            // Each tab is created with its own index, which makes each instance serve one category
            // only.
            searchType = getArguments().getInt("index");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData msg) {
        int itemPosition;
        // msg.getType() carries an item position for the two refresh events, where -1 means there
        // is no row to update.
        switch (msg.getName()) {
            case "key_word":
                keyword = (String) msg.getData();
                // Only the visible tab reloads at once. A hidden tab only stores the keyword here.
                if (isVisibleToUser) {
                    showLoading();
                    onRefresh();
                }
                break;
            case "refresh_collect":
                itemPosition = msg.getType();
                if (!isVisibleToUser || itemPosition == -1) {
                    return;
                } else if (searchType == 3) {
                    ComplicationBean complicationBean = complications.get(itemPosition);
                    complicationBean.setCollectStatus(msg.isFlag());
                    albumAdapter.notifyItemChanged(itemPosition, complicationBean);
                }
                break;
            case "refresh_attention":
                itemPosition = msg.getType();
                // An empty user list or a missing adapter means there is no row to patch.
                if (userAdapter == null || CollectionUtils.isEmpty(friends)) {
                    return;
                } else if (!isVisibleToUser || itemPosition == -1) {
                    return;
                } else {
                    // Attention state exists only on user rows, so the other tabs ignore this
                    // event.
                    if (searchType == 1) {
                        ResultFriend attentionFriend = friends.get(itemPosition);
                        attentionFriend.setUserFollowStatus(msg.isFlag());
                        userAdapter.notifyItemChanged(itemPosition, attentionFriend);
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 0, scrolling to the end requests page 1. If that request fails,
        // onFail sets page back to 0, so the next attempt asks for page 1 again.
        firstPage = false;
        page++;
        loadSearchResults(keyword);
    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes the coming response replace the list rather than append to
        // it.
        firstPage = true;
        page = 0;
        loadSearchResults(keyword);
    }

    /**
     * Exactly one of the four adapters is created, matching searchType. All later code reaches
     * only that adapter, so the others stay null. Every branch uses the same list setup and
     * registers this fragment for load-more.
     */
    public final void setupAdapter() {
        if (searchType == 1) {
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setLayoutManager(new LinearLayoutManager(context));
            userAdapter = new SearchUserResultListAdapter(context);
            userAdapter.isFirstOnly(false);
            userAdapter.setHasStableIds(true);
            userAdapter.setHeaderAndEmpty(true);
            userAdapter.setOnLoadMoreListener(this);
            mRecycleView.setAdapter(userAdapter);
            mRecycleView.setNestedScrollingEnabled(false);
            userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter position indexes friends directly, which relies on the adapter
                    // showing that same list.
                    ResultFriend item = friends.get(position);
                    if (item == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_head:
                            ProfileNavigator.openUserProfile(context, item.getIdNo(), position);
                            break;
                        case R.id.tv_focus:
                            // Unfollowing asks for confirmation first, and only sure() sends the
                            // request. Following a user is sent at once with no dialog.
                            if (item.isUserFollowStatus()) {
                                CommonDialog mIOSCommonDialog = new CommonDialog(context);
                                mIOSCommonDialog.setTitle("确定取消关注对方？");
                                mIOSCommonDialog.hideMessage();
                                mIOSCommonDialog.setCallback(new CommonDialog.DialogCallback() {
                                    @Override
                                    public void sure() {
                                        toggleUserFollow(item, position);
                                    }

                                    @Override
                                    public void close() {

                                    }
                                });
                                mIOSCommonDialog.show();
                            } else {
                                toggleUserFollow(item, position);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ResultFriend item = friends.get(position);
                    ProfileNavigator.openUserProfile(context, item.getIdNo(), position);
                }
            });
        } else if (searchType == 2) {
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setLayoutManager(new LinearLayoutManager(context));
            dynamicAdapter = new SearchDynamicResultListAdapter(context);
            dynamicAdapter.isFirstOnly(false);
            dynamicAdapter.setHasStableIds(true);
            dynamicAdapter.setHeaderAndEmpty(true);
            dynamicAdapter.setOnLoadMoreListener(this);
            mRecycleView.setAdapter(dynamicAdapter);
            mRecycleView.setNestedScrollingEnabled(false);
            dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent dynamicDetail = new Intent(context, DynamicDetailActivity.class);
                    // The detail screen receives only the dynamic's id.
                    dynamicDetail.putExtra("dynamic_id", dynamics.get(position).getDynamicId());
                    startActivity(dynamicDetail);
                }
            });
        } else if (searchType == 3) {
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setLayoutManager(new LinearLayoutManager(context));
            albumAdapter = new SearchAlbumResultListAdapter(context);
            albumAdapter.isFirstOnly(false);
            albumAdapter.setHasStableIds(true);
            albumAdapter.setHeaderAndEmpty(true);
            albumAdapter.setOnLoadMoreListener(this);
            mRecycleView.setAdapter(albumAdapter);
            mRecycleView.setNestedScrollingEnabled(false);
            albumAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent albumIntent = new Intent(context, CompilationDetailActivity.class);
                // The album screen gets its id, the list position and the owner's id.
                albumIntent.putExtra("album_id", complications.get(position).getId());
                albumIntent.putExtra("position", position);
                albumIntent.putExtra("user_id", complications.get(position).getUserIdNo());
                startActivity(albumIntent);
            });
        } else {
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setLayoutManager(new LinearLayoutManager(context));
            topicAdapter = new TopicResultAdapter(context, 200, true);
            topicAdapter.isFirstOnly(false);
            topicAdapter.setHasStableIds(true);
            topicAdapter.setHeaderAndEmpty(true);
            topicAdapter.setOnLoadMoreListener(this);
            mRecycleView.setAdapter(topicAdapter);
            mRecycleView.setNestedScrollingEnabled(false);
            topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                TopicBean topic = topics.get(position);
                Intent topicIntent = new Intent(context, TopicDetailActivity.class);
                // The topic id is converted to a String extra.
                topicIntent.putExtra("topic_id", topic.getTopicId() + "");
                startActivity(topicIntent);
            });
            topicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                TopicBean topic = topics.get(position);
                switch (view.getId()) {
                    // Topic follow toggles with no confirmation dialog, unlike the user tab.
                    case R.id.tv_follow:
                        toggleTopicFollow(topic, position);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Applies a first page to the active adapter. An empty list turns load-more off. Fewer than 10
     * rows means there is no next page, so load-more is ended at once. Exactly 10 or more keeps it
     * on. Example: 7 rows leads to loadMoreEnd, while 10 rows enables load-more so the next scroll
     * requests page 1.
     */
    public final void bindResultData() {
        if (searchType == 1) {
            if (CollectionUtils.isEmpty(friends)) {
                userAdapter.setEnableLoadMore(false);
                userAdapter.setNewData(friends);
                userAdapter.notifyDataSetChanged();
            } else {
                // 10 matches the "rows" value in loadSearchResults, so a short page means the
                // server has no more rows.
                if (friends.size() < 10) {
                    firstPage = false;
                    userAdapter.setNewData(friends);
                    userAdapter.setEnableLoadMore(false);
                    userAdapter.loadMoreEnd();
                } else {
                    userAdapter.setNewData(friends);
                    userAdapter.openLoadAnimation();
                    userAdapter.setEnableLoadMore(true);
                }
            }
        } else if (searchType == 2) {
            if (CollectionUtils.isEmpty(dynamics)) {
                dynamicAdapter.setEnableLoadMore(false);
                dynamicAdapter.setNewData(dynamics);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                if (dynamics.size() < 10) {
                    firstPage = false;
                    dynamicAdapter.setNewData(dynamics);
                    dynamicAdapter.setEnableLoadMore(false);
                    dynamicAdapter.loadMoreEnd();
                } else {
                    dynamicAdapter.setNewData(dynamics);
                    dynamicAdapter.openLoadAnimation();
                    dynamicAdapter.setEnableLoadMore(true);
                }
            }
        } else if (searchType == 3) {
            if (CollectionUtils.isEmpty(complications)) {
                albumAdapter.setEnableLoadMore(false);
                albumAdapter.setNewData(complications);
                albumAdapter.notifyDataSetChanged();
            } else {
                if (complications.size() < 10) {
                    firstPage = false;
                    albumAdapter.setNewData(complications);
                    albumAdapter.setEnableLoadMore(false);
                    albumAdapter.loadMoreEnd();
                } else {
                    albumAdapter.setNewData(complications);
                    albumAdapter.openLoadAnimation();
                    albumAdapter.setEnableLoadMore(true);
                }
            }
        } else {
            if (CollectionUtils.isEmpty(topics)) {
                topicAdapter.setEnableLoadMore(false);
                topicAdapter.setNewData(topics);
                topicAdapter.notifyDataSetChanged();
            } else {
                if (topics.size() < 10) {
                    firstPage = false;
                    topicAdapter.setNewData(topics);
                    topicAdapter.setEnableLoadMore(false);
                    topicAdapter.loadMoreEnd();
                } else {
                    topicAdapter.setNewData(topics);
                    topicAdapter.openLoadAnimation();
                    topicAdapter.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * Runs after every request that reaches a result or a failure. It stops the pull-to-refresh
     * spinner and, for an empty list, attaches an inflated empty view.
     */
    public final void updateEmptyState() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        View empty;
        if (searchType == 1) {
            if (CollectionUtils.isEmpty(friends)) {
                empty = View.inflate(context, R.layout.layout_empty_view, null);
                TextView emptyView = empty.findViewById(R.id.tv_empty);
                emptyView.setText("");
                userAdapter.setEmptyView(empty);
                // Clearing isLoaded lets lazyLoad try again the next time this tab becomes
                // visible.
                isLoaded = false;
            }
        } else if (searchType == 2) {
            if (CollectionUtils.isEmpty(dynamics)) {
                empty = View.inflate(context, R.layout.layout_empty_view, null);
                TextView emptyView = empty.findViewById(R.id.tv_empty);
                emptyView.setText("");
                dynamicAdapter.setEmptyView(empty);
                isLoaded = false;
            }
        } else if (searchType == 3) {
            if (CollectionUtils.isEmpty(complications)) {
                empty = View.inflate(context, R.layout.layout_empty_view, null);
                TextView emptyView = empty.findViewById(R.id.tv_empty);
                emptyView.setText("");
                albumAdapter.setEmptyView(empty);
                isLoaded = false;
            }
        } else {
            if (CollectionUtils.isEmpty(topics)) {
                empty = View.inflate(context, R.layout.layout_empty_view, null);
                TextView emptyView = empty.findViewById(R.id.tv_empty);
                emptyView.setText("");
                topicAdapter.setEmptyView(empty);
                isLoaded = false;
            }
        }
        // Posted on success and on failure alike, so listeners learn that a search finished either
        // way.
        EventBusHelper.post(new ItemData("show_result"));
    }

    /**
     * The keyword is passed in, but page, searchType and firstPage are read from fields, so
     * callers must set them first, as onRefresh and onLoadMoreRequested do. "page" and "rows" are
     * sent as Strings, while "searchType" and "ifMore" keep their own types.
     */
    public final void loadSearchResults(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("ifMore", true);
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("searchType", searchType);
        ApiClient.getInstance().postObjectMapReport(this, params, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String msg) {
                // Only a failed load-more rolls back page and marks the adapter's load-more as
                // failed. A failed first page only falls through to the empty state.
                if (!firstPage) {
                    page--;
                    ((BaseQuickAdapter) mRecycleView.getAdapter()).loadMoreFail();
                }
                dismissLoading();
                updateEmptyState();
            }

            @Override
            public void onSuccess(BaseEntity response) {
                SearchBean searchBean = (SearchBean) response.getData();
                // When the body has no data, the only step taken is dismissing the loading
                // indicator.
                if (searchBean != null) {
                    if (searchType == 1) {
                        UserSearchBean userSearchBean = searchBean.getUserRespDto();
                        if (userSearchBean == null) {
                            // A missing section for this category is treated as a failure, so a
                            // load-more page is rolled back. Returning skips the dismissLoading
                            // below because onFail already calls it.
                            onFail("", "");
                            return;
                        }
                        List<ResultFriend> rows = userSearchBean.getRows();
                        // A first page replaces the list and rebinds it. Later pages are appended
                        // through the adapter.
                        if (firstPage) {
                            friends = rows;
                            bindResultData();
                        } else {
                            if (rows != null) {
                                userAdapter.addData(rows);
                            }
                            // A full page of 10 keeps load-more going. A short or null page ends
                            // it. Example: if page 2 returns 4 rows, loadMoreEnd stops further
                            // requests.
                            if (rows != null && rows.size() >= 10) {
                                userAdapter.loadMoreComplete();
                            } else {
                                userAdapter.loadMoreEnd(false);
                            }
                        }
                    } else if (searchType == 2) {
                        DynamicSearchBean dynamicSearchBean = searchBean.getDynamicRespDto();
                        if (dynamicSearchBean == null) {
                            onFail("", "");
                            return;
                        }
                        List<AlbumComment> rows = dynamicSearchBean.getRows();
                        if (firstPage) {
                            dynamics = rows;
                            bindResultData();
                        } else {
                            if (rows != null) {
                                dynamicAdapter.addData(rows);
                            }
                            if (rows != null && rows.size() >= 10) {
                                dynamicAdapter.loadMoreComplete();
                            } else {
                                dynamicAdapter.loadMoreEnd(false);
                            }
                        }
                    } else if (searchType == 3) {
                        AlbumSearchBean albumRespDto = searchBean.getAlbumRespDto();
                        if (albumRespDto == null) {
                            onFail("", "");
                            return;
                        }
                        List<ComplicationBean> rows = albumRespDto.getRows();
                        if (firstPage) {
                            complications = rows;
                            bindResultData();
                        } else {
                            if (rows != null) {
                                albumAdapter.addData(rows);
                            }
                            if (rows != null && rows.size() >= 10) {
                                albumAdapter.loadMoreComplete();
                            } else {
                                albumAdapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        TopicSearchBean topicRespDto = searchBean.getTopicRespDto();
                        if (topicRespDto == null) {
                            onFail("", "");
                            return;
                        }
                        List<TopicBean> rows = topicRespDto.getRows();
                        if (firstPage) {
                            topics = rows;
                            bindResultData();
                        } else {
                            if (rows != null) {
                                topicAdapter.addData(rows);
                            }
                            if (rows != null && rows.size() >= 10) {
                                topicAdapter.loadMoreComplete();
                            } else {
                                topicAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                    // After a later page the list is not empty, so this call only stops the
                    // spinner and posts "show_result".
                    updateEmptyState();
                }
                dismissLoading();
            }
        });
    }

    /**
     * Shows the loading indicator, sends the user's id and, on success, flips the local follow
     * flag and rebinds that row. On failure the flag is left as it was.
     */
    public final void toggleUserFollow(final ResultFriend rf, final int position) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("", rf.getIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, params, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity response) {
                // Logs the whole response as JSON.
                LogUtils.info(new Gson().toJson(response));
                rf.setUserFollowStatus(!rf.isUserFollowStatus());
                userAdapter.notifyItemChanged(position, rf);
                dismissLoading();
            }
        });
    }

    public final void toggleTopicFollow(final TopicBean topic, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", topic.getTopicId());
        // Sends the target state. A followed topic sends 0 and an unfollowed one sends 1.
        params.put("status", topic.isFollowStatus() ? 0 : 1);
        ApiClient.getInstance().postObjectMapSearch(this, params, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseEntity response) {
                // The local flag flips only after the server succeeds, and that row is rebound. A
                // failure leaves the row unchanged.
                topic.setFollowStatus(!topic.isFollowStatus());
                topicAdapter.notifyItemChanged(position, topic);
            }
        });
    }


    /**
     * The value is stored under "index", the key onCreate reads back into searchType.
     */
    public static SearchUserResultFragment newInstance(int searchType) {
        SearchUserResultFragment f = new SearchUserResultFragment();
        Bundle args = new Bundle();
        args.putInt("index", searchType);
        f.setArguments(args);
        return f;
    }

}
