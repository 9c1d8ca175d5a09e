/*
 * Shows topic category tabs: two fixed local entries followed by categories fetched page by page
 * from the server. Tapping a tab makes it the only selected one and posts an "update_topic"
 * ItemData on EventBus, which TopicResultFragment handles by reloading its list. Loading goes
 * lazyLoad, then onRefresh or onLoadMoreRequested, then requestTopics. The callback fills the list
 * through updateTopicList or appends to the adapter, and an empty view appears if nothing is
 * there.
 */
package com.zenterix.vico.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.TopicTabAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.TopicBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;

    public String idNo;
    public int page = 1;
    public TopicTabAdapter adapter;
    /**
     * True means the response goes into topicList through updateTopicList. False means it is
     * appended to the adapter as a further page.
     */
    public boolean isRefresh = true;
    /**
     * Holds the two fixed entries plus every category fetched on refresh.
     */
    public List<TopicBean> topicList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_tab;
    }

    @Override
    public void initView(View view) {
        isInitialized = true;
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mRecycleView.getItemAnimator().setChangeDuration(0);

        if (adapter == null) {
            adapter = new TopicTabAdapter(context);
            adapter.setOnLoadMoreListener(this, mRecycleView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
        }
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clears every flag first, so exactly one tab ends up selected.
                for (TopicBean topic : topicList) {
                    topic.setSelect(false);
                }
                TopicBean topic = topicList.get(position);
                topic.setSelect(true);
                adapter.notifyDataSetChanged();
                // Posts the tab position and its topicTypeId under "update_topic", the name
                // TopicResultFragment reacts to.
                EventBusHelper.post(new ItemData("update_topic", position, topic.getTopicTypeId()));//刷新话题列表
            }
        });

        // Local entries with type ids -1 and -2; the second one starts out selected.
        TopicBean topicMy = new TopicBean();
        topicMy.setTopicTypeName("我的");
        topicMy.setTopicTypeId(-1);
        TopicBean topicHot = new TopicBean();
        topicHot.setTopicTypeName("热门");
        topicHot.setSelect(true);
        topicHot.setTopicTypeId(-2);
        // Added only when the list is empty, so a recreated view does not add them twice.
        if (topicList.isEmpty()) {
            topicList.add(topicMy);
            topicList.add(topicHot);
        }
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
     * 接收消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData itemData) {
        String eventName = itemData.getName();
        switch (eventName) {
            // The switch has only a default branch, so every ItemData received here is ignored.
            default:
                break;
        }
    }

    /**
     * 请求热门话题
     */
    public void requestTopics() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Only paging is sent; there is no type filter.
        paramsMap.put("rows", 10);
        paramsMap.put("page", page);

        ApiClient.getInstance().postObjectMapList(this, paramsMap, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity response) {
                List<TopicBean> list = (List<TopicBean>) response.getData();
                LogUtils.info("获取的热门话题 ---- " + new Gson().toJson(list));
                if (isRefresh) {
                    if (list != null) {
                        // Fetched categories are appended after the fixed entries rather than
                        // replacing them.
                        topicList.addAll(list);
                    }
                    updateTopicList();
                } else {
                    if (list != null) {
                        adapter.addData(list);//上拉加载不用重新替换数据源
                    }
                    // A page shorter than 10 turns load-more off and shows its end state.
                    if (list == null || list.size() < 10) {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

                stopRefreshAndShowEmpty();
            }

            @Override
            public void onFail(String message, String errorCode) {
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page again.
                if (!isRefresh) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
                stopRefreshAndShowEmpty();
            }
        });
    }

    /**
     * 数据为空时显示空数据View
     */
    public final void stopRefreshAndShowEmpty() {
        // There is no refresh spinner here. The empty view appears only when topicList holds
        // nothing at all.
        if (topicList == null || topicList.isEmpty()) {
            View view = View.inflate(context, R.layout.layout_recycle_empty, null);
            ((TextView) view.findViewById(R.id.mTipTv)).setText("暂无关注话题");
            adapter.setEmptyView(view);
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
            // The count includes the two fixed entries. For example, 8 fetched plus 2 makes 10 and
            // enables load-more, while 7 plus 2 makes 9 and ends it.
            if (topicList.size() < 10) {
                isRefresh = false;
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
        LogUtils.info("粉丝列表 ---- " + topicList.size());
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
        // Loads only after initView has set isInitialized and while nothing counts as loaded.
        if (isInitialized && !isLoaded) {
            onRefresh();
        }
    }
}
