/*
 * Shows combined search results for one keyword in four sections (users, albums, topics and
 * dynamics), each in its own RecyclerView under a shared SwipeRefreshLayout. A "key_word" bus
 * event stores the keyword, and onRefresh or onLoadMoreRequested then fires two requests:
 * loadSearchResults for users, albums and topics, and loadDynamicResults for dynamics. Their
 * callbacks either replace the list fields and rebuild every adapter through applyAdapterData, or
 * append a page to the adapters, then call updateSectionVisibility to hide empty sections.
 * initData must run initRecyclerViews before any response arrives, because the callbacks use the
 * adapters without null checks.
 */
package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.ResultFriend;
import com.quaredex.http.bean.SearchBean;
import com.quaredex.http.bean.TopicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.client.callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 搜索结果
 */
public class SearchResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerViewUser)
    public RecyclerView mRecyclerViewUser;
    @BindView(R.id.mRecyclerViewAlbum)
    public RecyclerView mRecyclerViewAlbum;
    @BindView(R.id.mRecyclerViewTopic)
    public RecyclerView mRecyclerViewTopic;
    @BindView(R.id.mRecyclerViewDynamic)
    public RecyclerView mRecyclerViewDynamic;
    @BindView(R.id.mRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mTvUser)
    public TextView mTvUser;
    @BindView(R.id.mTvAlbum)
    public TextView mTvAlbum;
    @BindView(R.id.mTvDynamic)
    public TextView mTvDynamic;
    @BindView(R.id.mTvTopic)
    public TextView mTvTopic;
    @BindView(R.id.mTvUserMore)
    public TextView mTvUserMore;
    @BindView(R.id.mTvAlbumMore)
    public TextView mTvAlbumMore;
    @BindView(R.id.mTvDynamicMore)
    public TextView mTvDynamicMore;
    @BindView(R.id.mTvTopicMore)
    public TextView mTvTopicMore;
    @BindView(R.id.layout_no_data)
    public LinearLayout layout_no_data;
    public SearchUserResultListAdapter userAdapter;
    public SearchAlbumResultListAdapter albumAdapter;
    public SearchDynamicResultListAdapter dynamicAdapter;
    public TopicResultAdapter topicAdapter;
    /**
     * The four result lists are the data behind click positions and bus-driven updates; a refresh
     * replaces each list object with the one from the response.
     */
    public List<ResultFriend> users = new ArrayList<>();
    public List<ComplicationBean> albums = new ArrayList<>();
    public List<AlbumComment> dynamics = new ArrayList<>();
    public List<TopicBean> topics = new ArrayList<>();
    public String keyword;
    /**
     * Zero-based page index shared by both search requests: onRefresh resets it to 0 and
     * onLoadMoreRequested adds one, so a load-more on any section advances all sections together.
     */
    public int page = 0;
    /**
     * Read by both response callbacks when they arrive, not when sent: true means replace the
     * lists, false means append a page to the adapters.
     */
    public boolean refreshing = true;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @OnClick({R.id.mTvUserMore, R.id.mTvAlbumMore, R.id.mTvDynamicMore, R.id.mTvTopicMore})
    public void onClick(View view) {
        // Each "more" link posts a "change_tab" event whose int is the tab index for its category
        // (users 1, dynamics 2, albums 3, topics 4); the tab switch itself happens in whichever
        // subscriber handles that event.
        switch (view.getId()) {
            case R.id.mTvUserMore:
            case R.id.tvUserMore:
                EventBusHelper.post(new ItemData("change_tab", 1));
                break;
            case R.id.mTvAlbumMore:
            case R.id.tvAlbumMore:
                EventBusHelper.post(new ItemData("change_tab", 3));
                break;
            case R.id.mTvDynamicMore:
            case R.id.tvDynamicMore:
                EventBusHelper.post(new ItemData("change_tab", 2));
                break;
            case R.id.mTvTopicMore:
            case R.id.tvTopicMore:
                EventBusHelper.post(new ItemData("change_tab", 4));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate and unregistration in onDestroy keep this fragment on the bus
        // for its whole lifetime, so events are received even while its views are hidden.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    private int getTypePos(String type) {
        // Maps an event name to a switch case; unknown names give -1, which matches no case, so
        // those events are ignored. A null name throws NullPointerException here.
        return type.equals("key_word") ? 0 : type.equals("refresh_collect") ? 1 : type.equals("refresh_attention") ? 2 : type.equals("refresh_attention_topic") ? 3 : -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData m) {
        // Runs on the main thread because every branch touches adapters or views.
        switch (getTypePos(m.getName())) {
            case 0:
                keyword = (String) m.getData();
                // When hidden, only the keyword is stored; lazyLoad starts the search once the
                // fragment becomes visible and is not yet loaded.
                if (isVisibleToUser) {
                    showLoading();
                    onRefresh();
                }
                // falls through: a new keyword also refreshes the album collect state
            case 1:
                if (albumAdapter != null && !CollectionUtils.isEmpty(albums)) {
                    // For the update events, getType carries the list index of the changed item
                    // and isFlag its new state; -1 means no index, so nothing changes.
                    int pos = m.getType();
                    if (isVisibleToUser && pos != -1) {
                        ComplicationBean bean = albums.get(pos);
                        bean.setCollectStatus(m.isFlag());
                        // Passing the bean as a payload lets the adapter rebind only that row
                        // instead of the whole list.
                        albumAdapter.notifyItemChanged(pos, bean);
                    }
                }
                break;
            case 2:
                if (userAdapter != null && !CollectionUtils.isEmpty(users)) {
                    int pos = m.getType();
                    if (isVisibleToUser && pos != -1) {
                        ResultFriend bean = users.get(pos);
                        bean.setUserFollowStatus(m.isFlag());
                        userAdapter.notifyItemChanged(pos, bean);
                    }
                }
                break;
            case 3:
                if (topicAdapter != null && !CollectionUtils.isEmpty(topics)) {
                    int pos = m.getType();
                    if (isVisibleToUser && pos != -1) {
                        TopicBean bean = topics.get(pos);
                        bean.setFollowStatus(m.isFlag());
                        topicAdapter.notifyItemChanged(pos, bean);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        // Only the spinner colour is set here; the listener routes a pull-down to onRefresh.
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.message_num_bg));
        initRecyclerViews();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info(isInitialized + "");
        LogUtils.info(isVisibleToUser + "");
        LogUtils.info(isLoaded + "");
        // Loads only when views are bound (isInitialized from initView), the fragment is visible
        // and isLoaded is false; applyAdapterData clears isLoaded whenever a section gets fewer
        // than 10 items, so such results are fetched again on the next lazyLoad.
        if (isInitialized && isVisibleToUser && !isLoaded) {
            showLoading();
            onRefresh();
        }
    }

    @Override
    public void initView(View view) {
        isInitialized = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Setting refreshing to false before sending makes both callbacks append instead of
        // replace; e.g. page 0 becomes 1 and both requests ask for their second page.
        refreshing = false;
        page += 1;
        loadSearchResults(keyword);
        loadDynamicResults(keyword);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 with refreshing true makes the responses replace all four lists and
        // rebuild the adapters.
        refreshing = true;
        page = 0;
        loadSearchResults(keyword);
        loadDynamicResults(keyword);
    }

    public final void initRecyclerViews() {
        // Change animations are turned off on every list so that the notifyItemChanged calls from
        // follow and collect toggles rebind rows without a cross-fade.
        mRecyclerViewUser.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerViewUser.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewUser.setLayoutManager(new LinearLayoutManager(context));
        userAdapter = new SearchUserResultListAdapter(context);
        userAdapter.isFirstOnly(false);
        userAdapter.setHasStableIds(true);
        userAdapter.setHeaderAndEmpty(true);
        mRecyclerViewUser.setAdapter(userAdapter);
        // Nested scrolling is disabled on all four lists so that their scrolling is left to the
        // enclosing layout instead of each list handling it on its own.
        mRecyclerViewUser.setNestedScrollingEnabled(false);
        mRecyclerViewAlbum.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerViewAlbum.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewAlbum.setLayoutManager(new LinearLayoutManager(context));
        albumAdapter = new SearchAlbumResultListAdapter(context);
        albumAdapter.isFirstOnly(false);
        albumAdapter.setHasStableIds(true);
        albumAdapter.setHeaderAndEmpty(true);
        mRecyclerViewAlbum.setAdapter(albumAdapter);
        mRecyclerViewAlbum.setNestedScrollingEnabled(false);
        mRecyclerViewTopic.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerViewTopic.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new TopicResultAdapter(context, 200, true);
        topicAdapter.isFirstOnly(false);
        topicAdapter.setHasStableIds(true);
        topicAdapter.setHeaderAndEmpty(true);
        mRecyclerViewTopic.setAdapter(topicAdapter);
        mRecyclerViewTopic.setNestedScrollingEnabled(false);
        mRecyclerViewDynamic.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerViewDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewDynamic.setLayoutManager(new LinearLayoutManager(context));
        dynamicAdapter = new SearchDynamicResultListAdapter(context);
        dynamicAdapter.isFirstOnly(false);
        dynamicAdapter.setHasStableIds(true);
        dynamicAdapter.setHeaderAndEmpty(true);
        mRecyclerViewDynamic.setAdapter(dynamicAdapter);
        mRecyclerViewDynamic.setNestedScrollingEnabled(false);
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes users directly, so it must match the list the adapter was
                // last given through setNewData.
                ResultFriend bean = users.get(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_focus:
                        // Unfollowing needs confirmation in a dialog and only sure() sends the
                        // request; following is sent at once. close() does nothing, leaving the
                        // state unchanged.
                        if (bean.isUserFollowStatus()) {
                            CommonDialog dialog = new CommonDialog(context);
                            dialog.setTitle("确定取消关注对方？");
                            dialog.hideMessage();
                            dialog.setCallback(new CommonDialog.DialogCallback() {
                                @Override
                                public void sure() {
                                    toggleUserFollow(bean, position);
                                }

                                @Override
                                public void close() {

                                }
                            });
                            dialog.show();
                        } else {
                            toggleUserFollow(bean, position);
                        }
                        break;
                    case R.id.iv_head:
                        // Tapping the avatar and tapping the row both open the same profile screen
                        // with the user id and row position.
                        ProfileNavigator.openProfile(context, bean.getIdNo(), position);
                        break;
                }

            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileNavigator.openProfile(context, users.get(position).getIdNo(), position);
            }
        });
        albumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the follow-status view and the focus view of an album row toggle its
                // collect state.
                switch (view.getId()) {
                    case R.id.tvFollowStatus:
                    case R.id.tv_focus:
                        toggleAlbumCollect(position);
                        break;
                }

            }
        });
        albumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, CompilationDetailActivity.class);
                // The detail screen gets the album id, its row position and the owner's id from
                // the albums list at the tapped index.
                intent.putExtra("album_id", albums.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("user_id", albums.get(position).getUserIdNo());
                startActivity(intent);
            }
        });
        topicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvFollowStatus:
                case R.id.tv_follow:
                    toggleTopicFollow(topics.get(position), position);
                    break;
            }
        });
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopicBean bean = topics.get(position);
            Intent i = new Intent(context, TopicDetailActivity.class);
            // Topic ids are sent as a String extra by concatenating with an empty string, whatever
            // type getTopicId returns.
            i.putExtra("topic_id", "" + bean.getTopicId());
            startActivity(i);
        });
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamic_id", dynamics.get(position).getDynamicId());
                startActivity(intent);
            }
        });
    }

    public final void loadSearchResults(String query) {
        Map<String, Object> params = new HashMap<>();
        // Users, albums and topics come from one request (searchType 0, ifMore false); dynamics
        // use a separate request with searchType 2. Page and row count are sent as strings, 10
        // rows per page.
        params.put("ifMore", false);
        params.put("keyword", query);
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("searchType", 0);
        ApiClient.getInstance().postObjectMapReport(this, params, new ApiCallback() {
            @Override
            public void onSuccess(final BaseEntity m) {
                // A null data object skips all list updates but still dismisses the loading
                // indicator below.
                SearchBean searchBean = (SearchBean) m.getData();
                LogUtils.info("" + new Gson().toJson(searchBean));
                if (searchBean != null) {
                    try {
                        // A null response DTO for any category throws inside the try, which is
                        // caught and printed, so that response updates no lists and no visibility.
                        List<ResultFriend> friends = searchBean.getUserRespDto().getRows();
                        List<ComplicationBean> cBeans = searchBean.getAlbumRespDto().getRows();
                        List<TopicBean> topicBeans = searchBean.getTopicRespDto().getRows();
                        // On refresh the fields take the response lists and applyAdapterData
                        // rebuilds all four adapters, including dynamics from its current list.
                        if (refreshing) {
                            users = friends;
                            albums = cBeans;
                            topics = topicBeans;
                            applyAdapterData();
                        } else {
                            if (friends != null) {
                                userAdapter.addData(friends);
                            }
                            // A full page (10 or more rows) keeps load-more open; a short or null
                            // page ends it, e.g. 7 new users call loadMoreEnd(false).
                            if (friends != null && friends.size() >= 10) {
                                userAdapter.loadMoreComplete();
                            } else {
                                userAdapter.loadMoreEnd(false);
                            }
                            if (cBeans != null) {
                                albumAdapter.addData(cBeans);
                            }
                            if (cBeans != null && cBeans.size() >= 10) {
                                albumAdapter.loadMoreComplete();
                            } else {
                                albumAdapter.loadMoreEnd(false);
                            }
                        }
                        // Visibility is recomputed from all four lists after each response, so the
                        // result is the same whichever of the two requests returns last.
                        updateSectionVisibility();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dismissLoading();
            }

            @Override
            public void onFail(String respCode, String msg) {
                dismissLoading();
                // Even on failure the refresh spinner is stopped and sections are shown or hidden
                // from the lists already held.
                updateSectionVisibility();
            }
        });
    }

    public final void loadDynamicResults(String query) {
        Map<String, Object> params = new HashMap<>();
        params.put("ifMore", true);
        params.put("keyword", query);
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        params.put("searchType", 2);
        ApiClient.getInstance().postObjectMapReport(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity m) {
                SearchBean searchBean = (SearchBean) m.getData();
                LogUtils.info("" + new Gson().toJson(searchBean));
                if (searchBean != null) {
                    try {
                        // Only the dynamic rows are read from this response; the other categories
                        // come from loadSearchResults.
                        List<AlbumComment> dList = searchBean.getDynamicRespDto().getRows();
                        if (refreshing) {
                            dynamics = dList;
                            applyAdapterData();
                        } else {
                            // Appends the new dynamics page and, like the other sections, ends
                            // load-more when fewer than 10 rows came back.
                            if (dList != null)
                                dynamicAdapter.addData(dList);
                            if (dList != null && dList.size() >= 10) {
                                dynamicAdapter.loadMoreComplete();
                            } else {
                                dynamicAdapter.loadMoreEnd(false);
                            }
                        }
                        updateSectionVisibility();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dismissLoading();
            }

            @Override
            public void onFail(String respCode, String msg) {
                dismissLoading();
                updateSectionVisibility();
            }
        });
    }

    /**
     * Rebuilds every adapter from the current list fields, so each call from either callback
     * resets all four sections, not only the ones that request returned.
     */
    public final void applyAdapterData() {
        // Each section follows the same rule: empty disables load-more and clears the list; 1 to 9
        // items shows them and marks load-more ended because a page holds 10; 10 or more enables
        // load-more with the load animation. For example 9 users end load-more while 10 leave it
        // open.
        if (CollectionUtils.isEmpty(users)) {
            userAdapter.setEnableLoadMore(false);
            userAdapter.setNewData(users);
            userAdapter.notifyDataSetChanged();
        } else {
            if (users.size() < 10) {
                userAdapter.setNewData(users);
                userAdapter.setEnableLoadMore(false);
                userAdapter.loadMoreEnd();
                // A short section clears isLoaded, so lazyLoad will run the search again.
                isLoaded = false;
            } else {
                userAdapter.setNewData(users);
                userAdapter.openLoadAnimation();
                userAdapter.setEnableLoadMore(true);

            }
        }

        if (CollectionUtils.isEmpty(albums)) {
            albumAdapter.setEnableLoadMore(false);
            albumAdapter.setNewData(albums);
            albumAdapter.notifyDataSetChanged();
        } else {
            if (albums.size() < 10) {
                isLoaded = false;
                albumAdapter.setNewData(albums);
                albumAdapter.setEnableLoadMore(false);
                albumAdapter.loadMoreEnd();
            } else {
                albumAdapter.setNewData(albums);
                albumAdapter.openLoadAnimation();
                albumAdapter.setEnableLoadMore(true);
            }
        }
        if (CollectionUtils.isEmpty(topics)) {
            topicAdapter.setEnableLoadMore(false);
            topicAdapter.setNewData(topics);
            topicAdapter.notifyDataSetChanged();
        } else {
            if (topics.size() < 10) {
                isLoaded = false;
                topicAdapter.setNewData(topics);
                topicAdapter.setEnableLoadMore(false);
                topicAdapter.loadMoreEnd();
            } else {
                topicAdapter.setNewData(topics);
                topicAdapter.openLoadAnimation();
                topicAdapter.setEnableLoadMore(true);
            }
        }
        if (CollectionUtils.isEmpty(dynamics)) {
            dynamicAdapter.setEnableLoadMore(false);
            dynamicAdapter.setNewData(dynamics);
            dynamicAdapter.notifyDataSetChanged();
        } else {
            if (dynamics.size() < 10) {
                isLoaded = false;
                dynamicAdapter.setNewData(dynamics);
                dynamicAdapter.setEnableLoadMore(false);
                dynamicAdapter.loadMoreEnd();
            } else {
                dynamicAdapter.setNewData(dynamics);
                dynamicAdapter.openLoadAnimation();
                dynamicAdapter.setEnableLoadMore(true);
            }
        }
    }

    public final void updateSectionVisibility() {
        // Stops the pull-to-refresh spinner first, because both success and failure paths end
        // here.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (CollectionUtils.isEmpty(users)) {
            mTvUser.setVisibility(View.GONE);
            mRecyclerViewUser.setVisibility(View.GONE);
            mTvUserMore.setVisibility(View.GONE);
        } else {
            // A section's "more" link appears only from 5 items up; e.g. 4 topics show the header
            // and list but no link.
            if (users.size() < 5) {
                mTvUserMore.setVisibility(View.GONE);
            } else {
                mTvUserMore.setVisibility(View.VISIBLE);
            }
            mTvUser.setVisibility(View.VISIBLE);
            mRecyclerViewUser.setVisibility(View.VISIBLE);
        }
        if (CollectionUtils.isEmpty(topics)) {
            mTvTopic.setVisibility(View.GONE);
            mRecyclerViewTopic.setVisibility(View.GONE);
            mTvTopicMore.setVisibility(View.GONE);
        } else {
            if (topics.size() < 5) {
                mTvTopicMore.setVisibility(View.GONE);
            } else {
                mTvTopicMore.setVisibility(View.VISIBLE);
            }
            mTvTopic.setVisibility(View.VISIBLE);
            mRecyclerViewTopic.setVisibility(View.VISIBLE);
        }
        if (CollectionUtils.isEmpty(albums)) {
            mTvAlbum.setVisibility(View.GONE);
            mRecyclerViewAlbum.setVisibility(View.GONE);
            mTvAlbumMore.setVisibility(View.GONE);
        } else {
            if (albums.size() < 5) {
                mTvAlbumMore.setVisibility(View.GONE);
            } else {
                mTvAlbumMore.setVisibility(View.VISIBLE);
            }
            mTvAlbum.setVisibility(View.VISIBLE);
            mRecyclerViewAlbum.setVisibility(View.VISIBLE);
        }
        if (CollectionUtils.isEmpty(dynamics)) {
            mTvDynamic.setVisibility(View.GONE);
            mRecyclerViewDynamic.setVisibility(View.GONE);
            mTvDynamicMore.setVisibility(View.GONE);
        } else {
            // Dynamics only shows its header and list here; its "more" link is hidden when the
            // list is empty and otherwise keeps whatever visibility the layout gave it.
            mTvDynamic.setVisibility(View.VISIBLE);
            mRecyclerViewDynamic.setVisibility(View.VISIBLE);
        }
        // The no-data layout shows only when all four categories are empty.
        if (CollectionUtils.isEmpty(users) && CollectionUtils.isEmpty(dynamics) && CollectionUtils.isEmpty(topics) && CollectionUtils.isEmpty(albums)) {
            layout_no_data.setVisibility(View.VISIBLE);
        } else {
            layout_no_data.setVisibility(View.GONE);
        }
        // Posts "show_result" on every call, so one refresh posts it once per completed request.
        EventBusHelper.post(new ItemData("show_result"));
        dismissLoading();
    }

    /**
     * The local follow flag is flipped only after the server call succeeds, then the row rebinds
     * through a payload; on failure only the loading indicator is dismissed.
     */
    public final void toggleUserFollow(final ResultFriend friend, int pos) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("", friend.getIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity m) {
                LogUtils.info("" + new Gson().toJson(m));
                friend.setUserFollowStatus(!friend.isUserFollowStatus());
                userAdapter.notifyItemChanged(pos, friend);
                dismissLoading();
            }

            @Override
            public void onFail(String respCode, String msg) {
                dismissLoading();
            }
        });
    }

    public final void toggleAlbumCollect(final int pos) {
        // The bean is captured when the tap happens, so the callback flips the collect state of
        // that object even if the list is replaced meanwhile.
        final ComplicationBean bean = albums.get(pos);
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("actionEnumCode", 2201);
        params.put("targetId", bean.getId());
        // This request is sent without passing the fragment, unlike the other calls here.
        ApiClient.getInstance().postObjectMapNoTransform(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity m) {
                LogUtils.info("" + new Gson().toJson(m));
                bean.setCollectStatus(!bean.getCollectStatus());
                albumAdapter.notifyItemChanged(pos, bean);
                dismissLoading();
            }

            @Override
            public void onFail(String respCode, String msg) {
                dismissLoading();
            }
        });
    }

    public final void toggleTopicFollow(final TopicBean bean, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("topicId", bean.getTopicId());
        // status asks for the opposite of the current state: not following gives 1 and following
        // gives 0. On success the local flag is flipped the same way, e.g. false becomes true
        // after a status 1 request.
        params.put("status", !bean.isFollowStatus() ? 1 : 0);
        ApiClient.getInstance().postObjectMapSearch(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity m) {
                bean.setFollowStatus(!bean.isFollowStatus());
                // No loading indicator is used for topics; on failure nothing changes and the row
                // keeps its old state.
                topicAdapter.notifyItemChanged(pos, bean);
            }

            @Override
            public void onFail(String respCode, String msg) {

            }
        });
    }
}
