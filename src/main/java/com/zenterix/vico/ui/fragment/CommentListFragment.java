/*
 * Shows a paged, pull-to-refresh list of comments on one dynamic item and lets the user like,
 * reply to, copy or delete them. newInstance stores index, type and mDynamicId as arguments, and
 * onCreate reads them back. initView builds the adapter and calls lazyLoad, which starts onRefresh
 * once the fragment is initialized, visible and not yet loaded. onRefresh and onLoadMoreRequested
 * set page and refreshMode, then loadComments posts the request and either replaces or appends to
 * treeList before refreshListData hands it to the adapter. A long press opens a menu whose
 * callbacks pass through PhotoChoiceListener and DeleteConfirmListener to deleteComment.
 */
package com.zenterix.vico.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ProfileNavigator;
import app.audio.player.AudioPlayer;
import app.audio.player.AudioListener;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.CommentListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.ui.activity.MoreCommentActivity;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.DynamicCommentTreeBean;
import com.quaredex.http.bean.TreeListBean;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态评论列表Fragment
 */
public class CommentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AudioListener {

    @BindView(R.id.comment_recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Page numbers start at 1. onRefresh resets the page to 1, a load-more request increments it
     * before sending, and a failed load-more decrements it again.
     */
    public int page = 1;
    /**
     * Number of comments asked for per page, sent as "rows".
     */
    public int pageSize = 10;

    /**
     * When this is 100, the list and like requests use one pair of action codes, and any other
     * value uses the other pair. It is also forwarded to MoreCommentActivity under the "position"
     * key.
     */
    public int index;

    /**
     * Sent as "soreCode" and forwarded to MoreCommentActivity. A "more_comment" event is acted on
     * only when its type equals this value, so fragments with other types ignore it.
     */
    public int type;
    public int mDynamicId;
    /**
     * When true, a successful load replaces treeList. When false, the load appends, and a failure
     * rolls page back.
     */
    public boolean refreshMode = true;
    public CommentListAdapter adapter;
    /**
     * Backing list given to the adapter through setNewData. Click positions from the adapter index
     * straight into it.
     */
    public List<TreeListBean> treeList = new ArrayList<>();

    /**
     * 结束刷新，列表为空时显示空视图
     */
    public final void updateEmptyView() {
        // Both load callbacks end here, so the refresh spinner stops whether the request succeeded
        // or failed.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A new empty view is inflated each time the list is empty. Resetting isLoaded lets the
        // next lazyLoad try again.
        if (treeList == null || treeList.isEmpty()) {
            View inflate = View.inflate(context, R.layout.item_empty_dynamic, null);
            TextView textView = inflate.findViewById(R.id.tv_hint);

            textView.setText("");
            adapter.setEmptyView(inflate);
            isLoaded =false;
        }

        dismissLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = getArguments().getInt("index");
            type = getArguments().getInt("type");
            mDynamicId = getArguments().getInt("mDynamicId");
        }

        // These registrations are paired with the removals in onDestroy, so events and player
        // callbacks stop reaching the fragment once it is destroyed.
        EventBusHelper.register(this);
        AudioPlayer.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        AudioPlayer.getInstance().listeners.remove(this);
        if (adapter != null) {
            // Stops any timers the adapter is running before the fragment goes away.
            adapter.cancelAllTimers();
        }
        // Clearing the listener keeps a late network callback from reporting a count to a host
        // that no longer uses this fragment.
        commentCountListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        // Only these two event names are handled, and any other name falls through without effect.
        switch (event.getName()) {
            case "refresh_comment_list":
                onRefresh();
                break;
            case "more_comment":
                TreeListBean postDataBean = (TreeListBean) event.getData();

                LogUtils.info("" + new Gson().toJson(postDataBean));
                LogUtils.info("" + event.getType());
                LogUtils.info(postDataBean.getPosition() + "");
                LogUtils.info(type+"");

                // Updates the row whose position the bean carries, using the bean as a payload,
                // and then reloads the list from page 1.
                if (postDataBean != null && event.getType() == type) {

                    adapter.notifyItemChanged(postDataBean.getPosition(), postDataBean);
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Appending mode, with the page moved on by one, for example from 2 to 3, before the
        // request.
        refreshMode = false;
        page++;
        loadComments();
    }

    @Override
    public void onRefresh() {
        refreshMode = true;
        page = 1;
        loadComments();
    }

    /**
     * 加载评论列表
     */
    public final void loadComments() {
        // Request body: the action code, the item id, the sort code from type, and the paging
        // values.
        Map<String, Object> postData = new HashMap<>();

        if (index == 100) {
            postData.put("actionEnumCode", 2205);
        } else {
            postData.put("actionEnumCode", 1106);
        }
        postData.put("dataId", mDynamicId);
        postData.put("soreCode", type);
        postData.put("page", page);
        postData.put("rows", pageSize);

        ApiClient.getInstance().postObjectMapSave(this, postData, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseBean) {
                dismissLoading();
                DynamicCommentTreeBean dynamicCommentTreeBean = (DynamicCommentTreeBean) baseBean.getData();
                // A non-empty page is cleared first in refresh mode, so page 1 replaces the old
                // list. In load-more mode it is appended, for example 10 shown plus 10 new gives
                // 20.
                if (CollectionUtils.isNotEmpty(dynamicCommentTreeBean.getTreeList())) {
                    if (refreshMode) {
                        treeList.clear();
                    }

                    // The server total is reported only when a page came back with items.
                    if (commentCountListener != null) {
                        commentCountListener.onCountChanged(dynamicCommentTreeBean.getTotal());
                    }

                    treeList.addAll(dynamicCommentTreeBean.getTreeList());

                    refreshListData();
                } else {
                    // An empty page while items are already shown marks the end of load-more. When
                    // nothing is shown either, updateEmptyView shows the empty view instead.
                    if (CollectionUtils.isNotEmpty(treeList)) {
                        adapter.loadMoreEnd();
                    }
                }
                updateEmptyView();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
                // A failed load-more restores the page, so the next attempt asks for the same one.
                // For example, page 3 fails, page goes back to 2, and the next load-more requests
                // 3 again.
                if (!refreshMode) {
                    page--;
                    adapter.loadMoreFail();
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Chooses the load-more state from the list size. An empty list turns load-more off and clears
     * the rows. With 1 to 9 items, for example 7, load-more is off and the end footer shows. With
     * 10 or more it stays on. isLoaded records whether any data is present.
     */
    public final void refreshListData() {
        if (adapter == null) return;
        if (CollectionUtils.isEmpty(treeList)) {
            adapter.setEnableLoadMore(false);
            adapter.setNewData(treeList);
            adapter.notifyDataSetChanged();

            isLoaded =false;
        } else if (treeList.size() < 10) {
            adapter.setNewData(treeList);
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();

            isLoaded =true;
        } else {
            adapter.setNewData(treeList);
            adapter.setEnableLoadMore(true);

            isLoaded =true;
        }
        LogUtils.info("" + treeList.size());
    }

    /**
     * Sends the like or unlike request for one comment. On success it flips the local state and
     * count without reloading the list.
     */
    public final void toggleStar(TreeListBean treeListBean) {
        showLoading();
        Map<String, Object> postData = new HashMap<>();

        if (index == 100) {
            postData.put("actionEnumCode", 2203);
        } else {
            postData.put("actionEnumCode", 1104);
        }
        postData.put("dataId", mDynamicId);
        if (treeListBean != null) {
            postData.put("targetId", treeListBean.getId());
        }

        ApiClient.getInstance().postObjectMapMark(postData, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseBean) {
                dismissLoading();
                Integer starCount = treeListBean.getStar();

                // Worked case: star 4 with state 0 becomes star 5 with state 1. Star 5 with state
                // 1 becomes star 4 with state 0.
                if (treeListBean.getStarState() == 0) {// 未点赞
                    treeListBean.setStarState(1);
                    treeListBean.setStar(starCount + 1);
                } else {// 已点赞
                    treeListBean.setStarState(0);
                    treeListBean.setStar(starCount - 1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    public void initView(View root) {
        // Set before lazyLoad at the end of this method, so its first gate check can pass.
        isInitialized =true;

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));

        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is created only once and reused if the view is built again. The click
        // listeners below are reattached every time.
        if (adapter == null) {
            adapter = new CommentListAdapter(context);
            adapter.setOnLoadMoreListener(this, mRecycleView);
            adapter.isFirstOnly(false);
            adapter.setHasStableIds(true);
            mRecycleView.setAdapter(adapter);
            mRecycleView.getItemAnimator().setChangeDuration(0);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row posts "show_input" with the commenter's name, the comment id and
                // the user id, so a reply input can target that comment.
                TreeListBean treeListBean = treeList.get(position);
                if (treeListBean == null) return;
                EventBusHelper.post(new ItemData("show_input", treeListBean.getUserName(), treeListBean.getId(), treeListBean.getUserIdNo()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreeListBean treeListBean = treeList.get(position);
                if (treeListBean == null) return;

                // The two reply-item cases below read the first and second child replies from this
                // list.
                List<DynamicCommentBean> children = treeListBean.getCommentRespDtoChildrenList();

                switch (view.getId()) {
                    case R.id.tv_more_replay:// 查看更多
                    case R.id.rl_more_replys:
                    case R.id.tv_replys:
                    case R.id.tv_replay_item_reply:// 回复
                        // onEventMainThread later reads this stored position from a "more_comment"
                        // event's bean to update the matching row.
                        treeListBean.setPosition(position);
                        Intent intent = new Intent(context, MoreCommentActivity.class);
                        intent.putExtra("dynamic_id", mDynamicId);
                        intent.putExtra("type", type);
                        intent.putExtra("position", index);

                        intent.putExtra("info", treeListBean);
                        intent.putExtra("comment_id", treeList.get(position).getId());

                        startActivity(intent);
                        break;
                    case R.id.tv_item_reply_item1:// 回复评论人
                        EventBusHelper.post(new ItemData("show_input", children.get(0).getUserName(), children.get(0).getId(), children.get(0).getUserIdNo()));
                        break;
                    case R.id.tv_item_reply_item2:
                        EventBusHelper.post(new ItemData("show_input", children.get(1).getUserName(), children.get(1).getId(), children.get(1).getUserIdNo()));
                        break;
                    case R.id.tv_item_comment_like:// 点赞评论
                    case R.id.iv_like:
                        toggleStar(treeList.get(position));
                        break;
                    case R.id.tv_item_comment_name:// 评论人
                    case R.id.iv_replay_item_head:// 头像
                    case R.id.tv_nickname:
                    case R.id.iv_headimg:
                        // The name and avatar views of the comment all open the commenter's
                        // profile.
                        ProfileNavigator.openProfile(context, treeListBean.getUserIdNo());
                        break;
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TreeListBean treeListBean = treeList.get(position);
                showCommentMenu(treeListBean, position);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });

        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        LogUtils.info(isInitialized + "");
        LogUtils.info(isVisibleToUser + "");
        LogUtils.info(isLoaded + "");
        // A load starts only after the view is set up, while the fragment is visible, and before
        // any data has been loaded, so repeated visibility changes do not reload.
        if (isInitialized && isVisibleToUser && !isLoaded) {
            mRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @param position 评论位置
     */
    public final void deleteComment(String commentId, int position) {
        showLoading();
        ApiClient.getInstance().postIdSubmit(this, commentId, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseBean) {
                // position is an int, so this removes by index rather than by object.
                treeList.remove(position);
                adapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }


    /**
     * 显示评论菜单
     * @param treeListBean 评论信息
     * @param position 评论位置
     */
    public final void showCommentMenu(TreeListBean treeListBean, int position) {
        // The menu opens only when the current user wrote the comment or published the item, or
        // when contentType is 2. Otherwise the long press does nothing.
        if (!treeListBean.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())
                && !UserSession.getInstance().getUserIdNo().equals(treeListBean.getPublishIdNo())
                && treeListBean.getContentType() != 2) {
            return;
        }
        // The last argument is true exactly when contentType is not 2.
        PhotoPickerDialog dialog = new PhotoPickerDialog(context, treeListBean.getUserIdNo(), treeListBean.getPublishIdNo(), treeListBean.getContentType() != 2);
        // The menu's two callbacks go to a PhotoChoiceListener bound to this comment and its
        // position.
        dialog.setTexts("", "", new PhotoChoiceListener(this, treeListBean, position));
        dialog.show();
    }


    /**
     * 复制文本到剪切板
     * @param copyStr 要复制的文本
     */
    public final void copyToClipboard(String copyStr) {
        // Puts the text on the clipboard as a plain-text clip with no label, then shows a toast if
        // a clip is present.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, copyStr));
        if (cm.hasPrimaryClip()) {
            ClipData clipData = cm.getPrimaryClip();
            clipData.getItemAt(0).getText();
            ToastMaker.show("");
        }
    }

    /**
     * The keys written here are the same ones onCreate reads back.
     */
    public static CommentListFragment newInstance(int index, int type, int id) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("type", type);
        args.putInt("mDynamicId", id);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the server's total comment count after each load that returns a non-empty page.
     */
    public interface CommentCountListener {
        void onCountChanged(int commentCount);
    }

    public CommentCountListener commentCountListener;

    public void setCommentCountListener(CommentCountListener l) {
        this.commentCountListener = l;
    }

    /**
     * 评论菜单回调：复制或删除
     */
    public class PhotoChoiceListener implements PhotoPickerDialog.PhotoPickCallback {
        /**
         * The comment and its position are captured when the menu opens. camera copies the
         * comment's content, and album asks for confirmation before deleting.
         */
        public final TreeListBean bean;
        public final int position;
        public final CommentListFragment fragment;

        PhotoChoiceListener(CommentListFragment fragment, TreeListBean bean, int position) {
            this.fragment = fragment;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void camera() {
            fragment.copyToClipboard(bean.getContent());
        }

        @Override
        public void album() {
            // Opens a title-only confirmation dialog whose buttons are handled by
            // DeleteConfirmListener.
            CommonDialog dialog1 = new CommonDialog(context);
            dialog1.setCallback(new DeleteConfirmListener(this, dialog1));
            dialog1.setTitle("");
            dialog1.hideMessage();
            dialog1.show();
        }
    }

    /**
     * 删除确认回调
     */
    public class DeleteConfirmListener implements CommonDialog.DialogCallback {
        /**
         * Holds the dialog so either button can dismiss it, and the menu listener so it can reach
         * the chosen comment.
         */
        public final CommonDialog dialog;
        public final PhotoChoiceListener photoChoiceListener;

        DeleteConfirmListener(PhotoChoiceListener photoChoiceListener, CommonDialog dialog) {
            this.photoChoiceListener = photoChoiceListener;
            this.dialog = dialog;
        }

        @Override
        public void close() {
            dialog.dismiss();
        }

        @Override
        public void sure() {
            dialog.dismiss();
            // The dialog is dismissed first. Then the comment id is converted to a string and sent
            // to deleteComment with the row position.
            photoChoiceListener.fragment.deleteComment(photoChoiceListener.bean.getId() + "", photoChoiceListener.position);
        }
    }

    /**
     * 音频事件回调，此处无需处理
     * @param type 事件类型
     * @param info AudioInfo 信息
     */
    @Override
    public void onPlayerEvent(int type, AudioInfo info) {

    }
}
