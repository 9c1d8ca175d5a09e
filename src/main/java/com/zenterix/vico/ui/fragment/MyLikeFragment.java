/*
 * Shows a paged list of users in a swipe-to-refresh RecyclerView, choosing one of two list
 * requests by the type passed in its arguments, and lets the user open a profile or toggle
 * following from a row. initView sets up the list and adapter, then lazyLoad starts the first
 * refresh once the fragment is initialized and visible. onRefresh and onLoadMoreRequested adjust
 * page and isRefresh before loadData. Its callbacks either replace the list through updateList or
 * append to the adapter, and finishLoading stops the spinner and shows an empty view. isLoaded
 * records whether a non-empty first page arrived, so lazyLoad does not fetch again.
 */
package com.zenterix.vico.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.AttentionAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.FansBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLikeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both views are filled in by the matching ViewBinding class and nulled again by its unbind.
     */
    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * One-based page number sent with each request. Load more increments it before loading and a
     * failed load more decrements it, so a retry asks for the same page.
     */
    public int page = 1;
    /**
     * True while a refresh is in flight, so results replace the list; false means results are
     * appended. updateList also sets it false when the first page is short.
     */
    public boolean isRefresh = true;
    /**
     * Taken from the index argument. 0 selects the postStringMapLookup request and the no-fans
     * empty text; any other value selects postStringMapTransfer and the no-follows text. It is
     * also passed to the adapter.
     */
    public int listType;
    /**
     * Rows of the first page, replaced on each successful refresh; row clicks read it by adapter
     * position.
     */
    public List<FansBean> fansList = new ArrayList<>();
    public AttentionAdapter adapter;
    /**
     * Optional search text from the arguments, added to the request only when non-empty.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follow_like;
    }

    @Override
    public void initData() {

    }

    /**
     * 懒加载
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtils.info(isInitialized + "");
        LogUtils.info(isVisibleToUser + "");
        LogUtils.info(isLoaded  + "");
        // Loads only when the view has been set up, the fragment is visible and no non-empty data
        // has arrived yet; any failing check makes the call a no-op.
        if (!isInitialized || !isVisibleToUser || isLoaded) {
            return;
        }
        // The spinner is turned on by hand because onRefresh is called directly here, not from a
        // swipe.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public final void finishLoading() {
        // Runs after every response, success or failure, so the spinner is stopped; the null check
        // covers a callback arriving after unbind.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        // An empty result installs a fresh empty view whose text depends on listType, and clears
        // isLoaded so a later lazyLoad fetches again.
        if (fansList == null || fansList.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.layout_empty_view, null);
            TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
            if (listType == 0){
                tv_tip.setText("暂无粉丝用户");
            }else {
                tv_tip.setText("暂无关注用户");
            }
            adapter.setEmptyView(emptyView);
            isLoaded = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment receives events for its
        // whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null){
            // Bundle.getInt returns 0 when the key is missing, and listType also stays 0 without
            // arguments, so either case shows the first list type.
            listType = getArguments().getInt("index");
            keyword = getArguments().getString("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a first page of 10, this asks for page 2, and its result is appended
        // rather than swapped in.
        isRefresh = false;
        page++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData msg) {
        switch (msg.getName()){
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 and isRefresh to true makes the result replace whatever was loaded
        // before.
        isRefresh = true;

        page = 1;
        loadData();
    }

    /**
     * 加载我的关注和粉丝数据
     */
    public void loadData() {
        // Both branches build the same parameters and handle the reply the same way; only the
        // request method differs. rows is fixed at 10, which is why 10 is the full-page threshold
        // below.
        if (listType == 0) { // 获取我的粉丝
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(keyword)) {
                map.put("", keyword);
            }
            map.put("page", String.valueOf(page));
            map.put("rows", "10");
            ApiClient.getInstance().postStringMapLookup(this, map, new ApiListCallback() {
                @Override
                public void onSuccess(BaseListEntity listEntity) {
                    // The spinner is stopped before the activity check, so it clears even when the
                    // rest of the handler is skipped.
                    mRefreshLayout.setRefreshing(false);
                    if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                        dismissLoading();
                        return;
                    }
                    LogUtils.info("" + new Gson().toJson(listEntity));
                    // A null payload becomes an empty list on refresh and adds nothing on load
                    // more.
                    List<FansBean> data = (List<FansBean>) listEntity.getData();
                    if (isRefresh) {
                        fansList = data != null ? data : new ArrayList<>();
                        updateList();
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                        // A full page of 10 or more means more may follow; fewer ends paging.
                        // Example: page 3 returning 4 rows calls loadMoreEnd(false), which keeps
                        // the end footer visible.
                        if (data != null && data.size() >= 10) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                    finishLoading();
                }

                @Override
                public void onFail(String code, String msg) {
                    // On a failed load more, the page counter is rolled back and the adapter shows
                    // its retry state; a failed refresh leaves page at 1.
                    if (!isRefresh) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    finishLoading();
                }
            });
        } else { //获取我的关注
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(keyword)) {
                map.put("", keyword);
            }
            map.put("page", String.valueOf(page));
            map.put("rows", "10");
            ApiClient.getInstance().postStringMapTransfer(this, map, new ApiListCallback() {
                @Override
                public void onSuccess(BaseListEntity listEntity) {
                    mRefreshLayout.setRefreshing(false);
                    if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                        dismissLoading();
                        return;
                    }
                    LogUtils.info("" + new Gson().toJson(listEntity));
                    List<FansBean> data = (List<FansBean>) listEntity.getData();
                    if (isRefresh) {
                        fansList = data != null ? data : new ArrayList<>();
                        updateList();
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                        if (data != null && data.size() >= 10) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                    finishLoading();
                }

                @Override
                public void onFail(String code, String msg) {
                    if (!isRefresh) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    finishLoading();
                }
            });
        }
    }

    /**
     * Chooses paging from the first page's size. An empty list disables load more and leaves
     * isLoaded false; one to nine rows shows the end of the list at once; 10 or more enables load
     * more. Example: 7 rows take the middle branch and set isRefresh false.
     */
    public final void updateList() {
        if (CollectionUtils.isEmpty(fansList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(fansList);
            adapter.notifyDataSetChanged();
            isLoaded = false;
        }
        else {
            if (fansList.size() < 10) {
                isRefresh = false;
                adapter.setNewData(fansList);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
                isLoaded = true;
            }
            else {
                adapter.setNewData(fansList);
                adapter.openLoadAnimation();
                adapter.setEnableLoadMore(true);
                isLoaded = true;
            }
        }
        LogUtils.info(fansList.size() + "");
    }

    @Override
    public void initView(View view) {
        // Set first so the lazyLoad call at the end of this method passes its initialization
        // check.
        isInitialized = true;
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.color_FE6C35));
        //解决RecyclerView更新数据时，闪烁问题
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        // With change animations off and a zero change duration, the notifyItemChanged in
        // toggleAttention redraws the row without a fade.
        mRecycleView.getItemAnimator().setChangeDuration(0);

        // The adapter is created only once per fragment instance and keeps the listType it was
        // built with; the listeners below are set again on every initView.
        if (adapter == null) {
            adapter = new AttentionAdapter(context, listType);
            //开启自动加载功能
            adapter.setOnLoadMoreListener(this, mRecycleView);
            //只有在数据首次初始化的时候才展示动画， 默认true只显示1次
            adapter.isFirstOnly(false);
            //解决添加header和footer时候，闪烁问题
            adapter.setHasStableIds(true);

            mRecycleView.setAdapter(adapter);
        }
        //Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickThrottle.isRapidClick()) return;
            }
        });
        /**
         * 设置item子View的Click事件
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from fansList by adapter position; a null entry is
                // ignored.
                FansBean fansBean = fansList.get(position);
                if (fansBean == null){
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_head:
                        ProfileNavigator.openProfile(context, fansBean.getIdNo());
                        break;
                    case R.id.tv_attention:
                        if (fansBean.getEachType() == 1){ //互相关注  取消关注
                            CommonDialog commonDialog = new CommonDialog(context);
                            commonDialog.setTitle("确定取消关注对方？");
                            commonDialog.hideMessage();
                            commonDialog.setCallback(new CommonDialog.DialogCallback() {
                                @Override
                                public void sure() {
                                    toggleAttention(fansBean, position);
                                }

                                @Override
                                public void close() {
                                }
                            });
                            commonDialog.show();
                        }else {
                            // Any eachType other than 1 toggles without asking for confirmation.
                            toggleAttention(fansBean, position);
                        }

                        break;
                }
            }
        });
        // Setting this listener again replaces the earlier one, so a row tap opens that user's
        // profile by idNo.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileNavigator.openProfile(context, fansList.get(position).getIdNo());
            }
        });

        // Triggers the first load if the fragment is already visible.
        lazyLoad();
    }

    /**
     * Sends the same request with the user's idNo for both follow and unfollow. The local eachType
     * flag and the row change only after success, so a failure just hides the loading indicator.
     */
    public final void toggleAttention(FansBean fansBean, int position) {
        showLoading();

        //关注/取消关注接口
        Map<String, String> map = new HashMap<>();
        map.put("", fansBean.getIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity result) {
                LogUtils.info("" + new Gson().toJson(result));

                // Flips the flag: 1 becomes 0, and any other value becomes 1.
                if (fansBean.getEachType() == 1) {
                    fansBean.setEachType(0);
                } else {
                    fansBean.setEachType(1);
                }
                // Passing the bean as payload updates just this row.
                adapter.notifyItemChanged(position, fansBean);

                dismissLoading();
            }
        });
    }

    /**
     * Stores type under index, plus the text, in the bundle that onCreate reads back into listType
     * and keyword.
     */
    public static MyLikeFragment newInstance(int type, String text) {
        MyLikeFragment fragment = new MyLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        bundle.putString("", text);
        fragment.setArguments(bundle);
        return fragment;
    }
}
