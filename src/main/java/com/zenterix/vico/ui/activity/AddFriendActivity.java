package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ContactUtils;
import app.media.ProfileNavigator;
import app.user.UserSession;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenterix.vico.adapter.AddFriendAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.PhoneDto;
import com.quaredex.http.bean.ResultFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友：同步通讯录、搜索好友。
 */
public class AddFriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_save)
    public TextView mTvSave;

    @BindView(R.id.et_content)
    public TextView mEtContent;

    @BindView(R.id.rv_list)
    public RecyclerView mRecycleView;

    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout mRefreshLayout;

    public View headerView;

    public AddFriendAdapter friendAdapter;

    /**
     * Reassigned to the server's page on every refresh. Item clicks and follow events index into
     * it by adapter position.
     */
    public List<ResultFriend> friendList = new ArrayList<>();

    // 页码
    public int pageNumber = 1;

    // 是否是下拉刷新
    public boolean isRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initView() {
        compatStatusBar(false, R.color.background);
        mTvTitle.setText(R.string.add_friend);
        mTvSave.setVisibility(View.VISIBLE);

        // 注册
        EventBusHelper.register(this);
        setupViews();
    }

    /**
     * 结束刷新和加载，列表为空时显示空视图。
     */
    public final void onFriendsLoaded() {
        // Called after every outcome: a success, a failed upload or a failed page load.
        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // With setHeaderAndEmpty(true), the empty view shows below the header instead of replacing
        // it.
        if (friendList == null || friendList.isEmpty()) {
            View emptyView = View.inflate(context, R.layout.view_empty, null);
            TextView textView = emptyView.findViewById(R.id.tv_hint_value);
            textView.setText("暂无通讯录好友");
            friendAdapter.setEmptyView(emptyView);
        }
        dismissLoading();
    }

    /**
     * 加载视图。
     */
    public final void setupViews() {
        // 配置下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_color));

        // 处理RecyclerView
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mRecycleView.getItemAnimator().setChangeDuration(0);

        headerView = LayoutInflater.from(context).inflate(R.layout.layout_shop_header, null, false);
        // The adapter is built only once, but the click listeners below are set on every call.
        if (null == friendAdapter) {
            friendAdapter = new AddFriendAdapter(context);
            friendAdapter.setOnLoadMoreListener(this, mRecycleView);
            friendAdapter.isFirstOnly(false);
            friendAdapter.setHasStableIds(true);
            friendAdapter.addHeaderView(headerView);
            friendAdapter.setHeaderAndEmpty(true);
            mRecycleView.setAdapter(friendAdapter);
        }

        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResultFriend friend = friendList.get(position);
                if (friend == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_follow:
                        // 取消关注前需要确认
                        if (friend.isUserFollowStatus()) {
                            CommonDialog dialog = new CommonDialog(context);
                            dialog.setTitle("确定取消关注对方？");
                            dialog.hideMessage();
                            dialog.setCallback(new CommonDialog.DialogCallback() {
                                @Override
                                public void sure() {
                                    toggleFollow(friend, position);
                                }

                                @Override
                                public void close() {
                                }
                            });
                            dialog.show();
                        } else {
                            toggleFollow(friend, position);
                        }
                        break;
                    case R.id.iv_head:
                        ProfileNavigator.openProfile(context, friend.getIdNo(), position);
                        break;
                }
            }
        });
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileNavigator.openProfile(context, friendList.get(position).getIdNo(), position);
            }
        });

        // 获取通讯录
        showLoading();
        // The friend list is requested only after the address book upload succeeds.
        List<PhoneDto> phoneList = ContactUtils.readContacts(context);
        LogUtils.info("获取的通讯录 ----- " + new Gson().toJson(phoneList));

        uploadAddressBook(phoneList);
    }

    /**
     * 上传通讯录
     *
     * @param phoneList 通讯录列表
     */
    public void uploadAddressBook(List<PhoneDto> phoneList) {
        // For a null or empty contact list, only the loading indicator is hidden. No friends are
        // requested and no empty view is set.
        if (CollectionUtils.isEmpty(phoneList)) {
            dismissLoading();
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("addressList", phoneList);
        ApiClient.getInstance().postObjectMapUpdate(this, paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                LogUtils.info("上传通讯录 --- " + new Gson().toJson(data));
                // 刷新
                isRefresh = true;
                pageNumber = 1;
                loadFriends();
            }

            @Override
            public void onFail(String errno, String error) {
                onFriendsLoaded();
            }
        });
    }

    /**
     * 获取搜索的好友或通讯录列表。
     */
    public final void loadFriends() {
        Map<String, Object> paramsMap = new HashMap<>();
        // An empty name requests the unfiltered list. The page size "10" has to match the 10 used
        // in the end-of-data checks.
        paramsMap.put("name", "");
        paramsMap.put("page", pageNumber);
        paramsMap.put("rows", "10");
        ApiClient.getInstance().postObjectMapConfirmList(this, paramsMap, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity list) {
                mRefreshLayout.setRefreshing(false);
                LogUtils.info("搜索好友列表 ---- " + new Gson().toJson(list));
                List<ResultFriend> recommendList = (List<ResultFriend>) list.getData();
                if (isRefresh) {
                    friendList = recommendList;
                    updateList();
                } else {
                    if (recommendList != null) {
                        friendAdapter.addData(recommendList);
                    }
                    // 没有更多了
                    if (recommendList == null || recommendList.size() < 10) {
                        friendAdapter.loadMoreEnd(false);
                    } else {
                        friendAdapter.loadMoreComplete();
                    }
                }
                onFriendsLoaded();
            }

            @Override
            public void onFail(String errno, String error) {
                if (!isRefresh) {
                    pageNumber--;
                    friendAdapter.loadMoreFail();
                }
                onFriendsLoaded();
            }
        });
    }

    public final void updateList() {
        // Empty first page: load-more is off. Under 10 items: it is the only page, so load-more is
        // off. 10 or more items: load-more is enabled.
        if (CollectionUtils.isEmpty(friendList)) {
            friendAdapter.setEnableLoadMore(false);
            friendAdapter.setNewData(friendList);
            friendAdapter.notifyDataSetChanged();
        } else {
            if (friendList.size() < 10) {
                isRefresh = false;
                friendAdapter.setNewData(friendList);
                friendAdapter.setEnableLoadMore(false);
                friendAdapter.loadMoreEnd();
            } else {
                friendAdapter.setNewData(friendList);
                friendAdapter.openLoadAnimation();
                friendAdapter.setEnableLoadMore(true);
            }
        }
        LogUtils.info("粉丝列表 ---- " + (friendList == null ? 0 : friendList.size()));
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.et_content, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent(context, ShareActivity.class);
                intent.putExtra("user_id", UserSession.getInstance().getUserIdNo());
                startActivity(intent);
                break;
            case R.id.et_content:
            case R.id.tv_search:
                // 搜索好友
                startActivity(new Intent(context, SearchFriendActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消注册
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData itemData) {
        switch (itemData.getName()) {
            case "refresh_attention":
                int position = itemData.getType();
                // The event's type carries the list position, and -1 means there is no position to
                // update. This reflects follow changes made on another screen.
                if (null != friendAdapter && !CollectionUtils.isEmpty(friendList) && position != -1) {
                    friendList.get(position).setUserFollowStatus(itemData.isFlag());
                    friendAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        pageNumber++;
        loadFriends();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNumber = 1;
        loadFriends();
    }

    /**
     * 关注或取消关注
     *
     * @param target 好友信息
     */
    public final void toggleFollow(final ResultFriend target, final int index) {
        showLoading();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("idNo", target.getIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                LogUtils.info("关注用户 ----- " + new Gson().toJson(data));
                // On success the local follow state is flipped instead of reloading the page; on
                // failure it is left unchanged.
                target.setUserFollowStatus(!target.isUserFollowStatus());
                friendAdapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void onFail(String errno, String error) {
                dismissLoading();
            }
        });
    }
}
