/*
 * Shows a pageable list of topics inside a SelectTopicActivity. Tapping a topic either opens its
 * detail screen or, in pick mode, returns the topic as the activity result. Loading starts in
 * lazyLoad and goes through onRefresh or onLoadMoreRequested, which set page and isRefresh before
 * requestTopics posts the query. The response callback either replaces topicList through
 * updateTopicList or appends the page to the adapter, then stopRefreshAndShowEmpty ends the
 * spinner. An "update_topic" EventBus event, such as the one TopicTabFragment posts, changes
 * topicType and queryType and reloads from page 1. Follow buttons go through followTopic, which
 * flips the follow flag only after the server confirms.
 */
package com.zenterix.vico.ui.fragment;

import android.app.Activity;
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

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;
import app.core.base.helper.ItemData;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.TopicResultAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.SelectTopicActivity;
import com.zenterix.vico.ui.activity.TopicDetailActivity;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.TopicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;

    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public String idNo;
    /**
     * Page numbers start at 1. A refresh resets it to 1, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    public int page = 1;
    public TopicResultAdapter adapter;
    /**
     * True means the next response replaces the list. False means the response is appended as a
     * further page.
     */
    public boolean isRefresh = true;
    /**
     * Sent as "topicType" with every request. Only an "update_topic" event carrying a different
     * code changes it.
     */
    public int topicType;
    public List<TopicBean> topicList = new ArrayList<>();
    /**
     * Mapped in requestTopics: 0 sends server queryType 1 with 10 rows, 1 sends 2 with 20 rows,
     * and any other value sends 3 with 10 rows.
     */
    public int queryType = 1; //查询不同的话题类型
    /**
     * The value 100 means pick mode. Any other value makes a tap open the topic detail screen.
     */
    public int selectType; //选择话题的类型（选择话题、查看话题）
    /**
     * Ids taken from the host activity. Matching topics are marked selected after each response.
     */
    public ArrayList<Integer> selectedIds; //已选的话题id

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_result;
    }

    @Override
    public void initView(View view) {
        isInitialized = true;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mRecycleView.getItemAnimator().setChangeDuration(0);
        // Both casts require the host to be SelectTopicActivity; any other host throws
        // ClassCastException here.
        selectType = ((SelectTopicActivity) getActivity()).topicType;
        selectedIds = ((SelectTopicActivity) getActivity()).selectedTopicIds;
        LogUtils.info("选择话题的类型 --- " + selectType);

        // The adapter outlives a recreated view and is built only once, but it is reattached to
        // each new RecyclerView.
        if (adapter == null) {
            adapter = new TopicResultAdapter(context, selectType);
            adapter.setOnLoadMoreListener(this, mRecycleView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
        }
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view1, int position) -> {
            TopicBean temp = topicList.get(position);
            if (selectType != 100) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("topic_id", "" + temp.getTopicId());
                startActivity(intent);
                return;
            }

            //已经选中
            if (temp.isSelect()) {
                return;
            }

            // Because selected topics returned above, this always sets the flag to true, so the
            // block below always runs and finishes the activity with RESULT_OK.
            temp.setSelect(!temp.isSelect());
            adapter.notifyDataSetChanged();
            //更新列表之后把选中的话题关闭页面
            if (temp.isSelect()) {
                Intent intent = new Intent();
                intent.putExtra("result_topic", temp);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            TopicBean temp = topicList.get(position);
            // Either follow view id routes to followTopic with the row's topic and position.
            if (view1.getId() == R.id.mFollowTv || view1.getId() == R.id.tv_follow) {
                followTopic(temp, position);
            }
        });
        lazyLoad();
    }

    /**
     * 关注或取消关注话题
     */
    public final void followTopic(TopicBean topic, int position) {
        // The loading indicator is dismissed in both callbacks.
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("topicId", topic.getTopicId());
        // Sends the requested new state: a followed topic sends 0 and an unfollowed one sends 1.
        paramsMap.put("status", topic.isFollowStatus() ? 0 : 1);

        ApiClient.getInstance().postObjectMapSearch(this, paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity response) {
                // The local flag flips only on success, so after a failure the row still matches
                // the server.
                topic.setFollowStatus(!topic.isFollowStatus());
                adapter.notifyItemChanged(position, topic);
                dismissLoading();

                //取消成功和重新获取数据
                if (!topic.isFollowStatus()) {
                    onRefresh();
                }
            }

            @Override
            public void onFail(String message, String errorCode) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy. EventBus rejects a second registration of
        // the same object, so the two calls must stay paired.
        EventBus.getDefault().register(this); //注册eventbus
        if (getArguments() != null) {
            idNo = getArguments().getString("idNo");
        }
    }

    @Override
    public void initData() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册eventbus
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        requestTopics();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        page += 1;
        requestTopics();
    }

    /**
     * 接收话题分类切换的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData itemData) {
        String eventName = itemData.getName();
        switch (eventName) {
            case "update_topic":
                //顶部分类
                if (topicType != itemData.getCode()) {
                    topicType = itemData.getCode();
                    queryType = itemData.getType();
                    // onRefresh does not show the spinner itself, so it is turned on here and
                    // cleared by stopRefreshAndShowEmpty.
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(ItemData itemData) {
        String eventName = itemData.getName();
        switch (eventName) {
            case "topic_type":
                //选择话题的类型
                LogUtils.info("选择话题的类型 --- " + selectType);
                break;
            default:
                break;
        }
    }


    /**
     * 请求热门话题
     */
    public void requestTopics() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (queryType == 0) {
            paramsMap.put("queryType", 1);
            paramsMap.put("rows", 10);
        } else if (queryType == 1) {
            paramsMap.put("queryType", 2);
            paramsMap.put("rows", 20);
        } else {
            paramsMap.put("queryType", 3);
            paramsMap.put("rows", 10);
        }
        paramsMap.put("topicType", topicType);
        paramsMap.put("page", page);

        ApiClient.getInstance().postObjectMapPrepare(this, paramsMap, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity response) {
                List<TopicBean> list = (List<TopicBean>) response.getData();
                LogUtils.info("获取的热门话题 ---- " + new Gson().toJson(list));
                // The response list, possibly null, replaces topicList outright before
                // updateTopicList hands it to the adapter.
                if (isRefresh) {
                    topicList = list;
                    updateTopicList();
                    //需要刷新数据后选中话题
                    if (CollectionUtils.isNotEmpty(selectedIds) && CollectionUtils.isNotEmpty(topicList)) {
                        for (TopicBean topic : topicList) {
                            for (Integer selectedId : selectedIds) {
                                if (selectedId == topic.getTopicId()) {
                                    topic.setSelect(true);
                                }
                            }
                        }
                    }
                } else {
                    //需要刷新数据后选中话题
                    if (CollectionUtils.isNotEmpty(selectedIds) && CollectionUtils.isNotEmpty(list)) {
                        for (TopicBean topic : list) {
                            for (Integer selectedId : selectedIds) {
                                if (selectedId == topic.getTopicId()) {
                                    topic.setSelect(true);
                                }
                            }
                        }
                    }
                    if (list != null) {
                        adapter.addData(list);//上拉加载不用重新替换数据源
                    }
                    // A page shorter than 10 is treated as the last one. For example, 7 items end
                    // loading, and false keeps the end footer visible.
                    if (list == null || list.size() < 10) {
                        adapter.loadMoreEnd(false); //没有更多的数据
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

                stopRefreshAndShowEmpty();
            }

            @Override
            public void onFail(String message, String errorCode) {
                // Only a failed load-more rolls back the page. For example, a failure on page 3
                // leaves page at 2, so the next load-more asks for 3 again.
                if (!isRefresh) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
                stopRefreshAndShowEmpty();
            }
        });
    }

    /**
     * 停止刷新并且显示空数据View
     */
    public final void stopRefreshAndShowEmpty() {
        // The layout may already be null because unbind clears the bound views.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The check reads topicList, which a load-more leaves unchanged, so it reflects the last
        // refresh.
        if (topicList == null || topicList.isEmpty()) {
            View view = View.inflate(context, R.layout.layout_recycle_empty, null);
            ((TextView) view.findViewById(R.id.mTipTv)).setText("暂无话题");
            adapter.setEmptyView(view);
            // Reset so the next lazyLoad fetches again.
            isLoaded = false;
        }
    }

    /**
     * 刷新话题列表
     */
    public final void updateTopicList() {
        if (CollectionUtils.isEmpty(topicList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(topicList);
            adapter.notifyDataSetChanged();
            isLoaded = false;//需要重新调用数据
        } else {
            // Fewer than 10 topics means this is the only page, so load-more is turned off and
            // isRefresh is cleared.
            if (topicList.size() < 10) {
                isRefresh = false;
                adapter.setNewData(topicList);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
                isLoaded = true;//返回true，不能再请求数据
            } else {
                // With queryType 1, load-more stays off even when a page is full.
                if (this.queryType == 1) {
                    adapter.setNewData(topicList);
                    adapter.setEnableLoadMore(false);
                    adapter.loadMoreEnd();
                    isLoaded = true;//返回true，不能再请求数据
                } else {
                    adapter.setNewData(topicList);
                    adapter.openLoadAnimation();
                    adapter.setEnableLoadMore(true);
                    isLoaded = true;//返回true，不能再请求数据
                }
            }
        }
        LogUtils.info("粉丝列表 ---- " + (topicList == null ? 0 : topicList.size()));
    }

    /**
     * 懒加载数据
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info("懒加载数据 ---- isPrepare " + isInitialized);
        LogUtils.info("懒加载数据 ---- isVisible " + isVisibleToUser);
        LogUtils.info("懒加载数据 ---- isHasLoadOnce " + isLoaded);
        // Fetches only after initView has run and while nothing counts as loaded.
        if (isInitialized && !isLoaded) {
            onRefresh();
        }
    }
}
