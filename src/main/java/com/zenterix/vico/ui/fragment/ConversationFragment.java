package com.zenterix.vico.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.api.client.callback.ApiCallback;
import api.client.ApiClient;
import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.MessageModel;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.ui.activity.AddFriendActivity;
import com.zenterix.vico.ui.activity.AtMeActivity;
import com.zenterix.vico.ui.activity.AttentionMessageActivity;
import com.zenterix.vico.ui.activity.LikeAndCollectActivity;
import com.zenterix.vico.ui.activity.NoticeMessageActivity;
import com.zenterix.vico.ui.activity.ShareAndCommentActivity;
import com.zenterix.vico.ui.activity.SystemMessageActivity;

import java.util.List;

/**
 * Messages tab: the message categories (top system-message list, each with its unread count),
 * refreshed on every visit; a row opens that category's screen. Below them the recent chats
 * (UIKit's list, with each contact's online state). tv_add_friend opens AddFriendActivity.
 */
public class ConversationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.comment_recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add_friend)
    public TextView tv_add_friend;

    public MessageTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initView(View rootView) {
        isInitialized = true;
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.main_color_500));
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageTypeAdapter();
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openCategory(adapter.getItem(position)));
        tv_add_friend.setOnClickListener(v -> startActivity(new Intent(context, AddFriendActivity.class)));
        getChildFragmentManager().beginTransaction().replace(R.id.recent_contacts, new RecentContactsFragment()).commit();
        onRefresh();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Counts change while the user is away (the message screens post "refresh_red" on close).
        if (isInitialized && isVisibleToUser && adapter != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        ApiClient.getInstance().postSavedParamsDefault(this, new ApiCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(BaseEntity<List<MessageModel>> entity) {
                adapter.setNewData(entity == null ? null : entity.getData());
                stopRefreshing();
            }

            @Override
            public void onFail(String code, String msg) {
                stopRefreshing();
            }
        });
    }

    public final void stopRefreshing() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The category codes are the msgTypeCode values the message screens request: 2 at-me,
     * 3 share and comment, 4/7/8 system message types 1/2/3, 6 review notices. 1 (likes and
     * collects) and 5 (follows) are the two screens that request without a code.
     */
    public final void openCategory(MessageModel model) {
        if (model == null || TextUtils.isEmpty(model.getMsgTypeCode())) {
            return;
        }
        Intent intent;
        switch (model.getMsgTypeCode()) {
            case "MTC_0000000001":
                intent = new Intent(context, LikeAndCollectActivity.class);
                break;
            case "MTC_0000000002":
                intent = new Intent(context, AtMeActivity.class);
                break;
            case "MTC_0000000003":
                intent = new Intent(context, ShareAndCommentActivity.class);
                break;
            case "MTC_0000000004":
                intent = new Intent(context, SystemMessageActivity.class);
                intent.putExtra("type", 1);
                break;
            case "MTC_0000000005":
                intent = new Intent(context, AttentionMessageActivity.class);
                break;
            case "MTC_0000000006":
                intent = new Intent(context, NoticeMessageActivity.class);
                break;
            case "MTC_0000000007":
                intent = new Intent(context, SystemMessageActivity.class);
                intent.putExtra("type", 2);
                break;
            case "MTC_0000000008":
                intent = new Intent(context, SystemMessageActivity.class);
                intent.putExtra("type", 3);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * One row per message category: icon, name, latest content, unread badge.
     */
    public static class MessageTypeAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {
        public MessageTypeAdapter() {
            super(R.layout.item_conversation);
        }

        @Override
        public void convert(BaseViewHolder helper, MessageModel item) {
            ImageView icon = helper.getView(R.id.iv_icon);
            ImageLoader.getInstance().load(mContext, icon, TextHelper.withBaseUrl(item.getMsgTypeIcon()));
            helper.setText(R.id.tv_name, item.getMsgTypeName());
            helper.setText(R.id.tv_content, item.getContent());
            int unread = item.getUnreadMsgCount();
            helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
            helper.setVisible(R.id.tv_unread, unread > 0);
        }
    }
}
