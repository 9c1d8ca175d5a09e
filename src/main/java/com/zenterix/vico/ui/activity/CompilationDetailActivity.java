/*
 * Shows one album with a header (cover, author, follow button, collect/comment/share counts) above
 * a paged list of its comments. initView wires the RecyclerView and header, then loadAlbumDetail
 * fills the header through bindAlbum. onRefresh and onLoadMoreRequested drive loadComments, which
 * shares page, refreshMode and comments with refreshCommentList and finishRefreshing. Scrolling
 * fades the title bar from transparent to opaque as the header leaves view. Comment menus, album
 * settings and the image clip flow come back into this activity through dialogs, activity results
 * and EventBus events.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.dialog.BottomMenuDialog;
import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.core.base.image.bean.Image;
import app.user.UserSession;
import app.util.log.LogUtils;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.DetailCommentListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.CompilationTipDialog;
import com.zenterix.vico.dialog.NewCompilationDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.ComplicationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for pull-to-refresh, adapter load-more, row and child clicks,
 * and audio player events, so all of these callbacks share the fields below.
 */
public class CompilationDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AudioListener {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_setting)
    public ImageView mIvSetting;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecycleView;
    /**
     * The scroll listener set up in initView repaints this bar's background, with alpha based on
     * how far the header has scrolled.
     */
    @BindView(R.id.top_rl_title)
    public LinearLayout top_rl_title;//顶部区域
    /**
     * Inflated in initView and added as the adapter header, so it sits at layout position 0.
     * computeScrollOffset relies on that position.
     */
    public View headerView;

    /**
     * Read from the "album_id" extra and sent with every album and comment request, so it is null
     * when the extra is absent.
     */
    public String albumId;
    public String userId;
    /**
     * Selects the "1"/"0" ifStar flag sent with each request, and decides which bottom bar and
     * setting icon are visible.
     */
    public boolean isStarred;
    /**
     * Zero-based page index sent with each comment request. It goes up before a load-more request
     * and comes back down if that request fails.
     */
    public int page = 0;
    /**
     * True makes the next comment reply replace the list; false appends it as a further page.
     */
    public boolean refreshMode = true;
    /**
     * Server total from the last comment reply, reduced locally by one after each successful
     * deletion.
     */
    public int totalCount;
    /**
     * List handed to the adapter by setNewData on refresh. It is replaced wholesale by each
     * refresh reply, so it may end up holding whatever the server returned, including null.
     */
    public List<AlbumComment> comments = new ArrayList<>();

    public DetailCommentListAdapter commentAdapter;

    public int headerViewHeight;

    public RoundedImageView authorAvatar;
    public RoundedImageView coverImage;
    public RoundedImageView coverBlurImage;
    public TextView titleView;
    public TextView tipView;
    public TextView nicknameView;
    public TextView followButton;
    public TextView collectView;
    public TextView commentCountView;
    public TextView shareCountView;
    public TextView totalCountView;
    public TextView secondTotalCountView;
    /**
     * Exactly one of these is visible. isStarred shows the restar bar and hides the owner bar,
     * otherwise the reverse.
     */
    public RelativeLayout bottomBarOwner, bottomBarStarred;

    /**
     * Null until loadAlbumDetail succeeds. Most header and menu handlers return early while it is
     * null.
     */
    public ComplicationBean album;
    /**
     * Stays -1 unless a "position" extra was passed. When set, a successful collect toggle reports
     * the new status for that position over EventBus.
     */
    public int itemPosition = -1;
    /**
     * Header height, recorded by computeScrollOffset whenever the header is the first visible
     * item. It serves as the fade distance and as the offset added for rows below it.
     */
    public int firstItemHeight;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_compilation_detail;
    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDestroy, so dynamic_refresh events reach this
        // screen only while it exists.
        EventBusHelper.register(this);
        compatStatusBar(false, R.color.color_33363D);
        mRefreshLayout.setOnRefreshListener(this);
        albumId = getIntent().getStringExtra("album_id");
        if (getIntent().hasExtra("user_id")) {
            userId = getIntent().getStringExtra("user_id");
        }

        if (getIntent().hasExtra("position")) {
            itemPosition = getIntent().getIntExtra("position", -1);
        }
        UserSession.getInstance().getUserIdNo().equals(userId);
        // isStarred must be set before bindHeaderViews runs, because that method picks bar and
        // setting icon visibility from it.
        isStarred = getIntent().getBooleanExtra("isStar", false);
        LogUtils.info("" + albumId);
        LogUtils.info("" + isStarred);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, 2131099885));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        // bindHeaderViews must run right after inflation so every header field is assigned before
        // any network callback writes to it.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_view_compilation_detail, null, false);
        bindHeaderViews();
        // Creates the adapter only when absent, so the header and load-more listener are attached
        // once. The first refreshCommentList sees no comments, so load-more stays disabled until a
        // page arrives.
        if (commentAdapter == null) {
            commentAdapter = new DetailCommentListAdapter(context);
            commentAdapter.setOnLoadMoreListener(this, mRecycleView);
            commentAdapter.isFirstOnly(false);
            commentAdapter.setHasStableIds(true);
            mRecycleView.setAdapter(commentAdapter);
            commentAdapter.addHeaderView(headerView);
            commentAdapter.setHeaderAndEmpty(true);
            refreshCommentList();
        }

        // Example: with firstItemHeight 600 and an offset of 150, the ratio is 0.25 and alpha is
        // 63.75, cast to 63. While firstItemHeight is still 0, any positive offset takes the
        // opaque branch, so the division never sees zero.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.info("" + computeScrollOffset());
                int scrollHeight = computeScrollOffset();
                if (scrollHeight == 0) {
                    top_rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollHeight >= firstItemHeight) {
                    top_rl_title.setBackgroundColor(Color.argb(255, 26, 27, 30));
                } else {
                    float ratio = (float) scrollHeight / (float) firstItemHeight;
                    float alpha = ratio * 255;
                    top_rl_title.setBackgroundColor(Color.argb((int) alpha, 26, 27, 21));
                }
            }
        });

        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemClickListener(this);
        // The spinner stays on until finishRefreshing. Header and list come from separate requests
        // with their own callbacks, and nothing here orders their replies.
        mRefreshLayout.setRefreshing(true);
        loadAlbumDetail();
        onRefresh();
        // Removed again in onDestroy, so the player singleton stops calling into this activity
        // once it is destroyed.
        AudioPlayer.getInstance().addListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 300:
                    if (resultCode == RESULT_OK) {
                        LogUtils.info("" + NewCompilationDialog.photoPath);
                        Intent intent = new Intent(CompilationDetailActivity.this, CilpImageActivity.class);
                        intent.putExtra("file", NewCompilationDialog.photoPath);
                        startActivityForResult(intent, 400);
                    }
                    break;
                case 400:
                    if (resultCode == RESULT_OK) {
                        LogUtils.info("" + data);
                        if (data != null) {
                            String file = data.getStringExtra("file");
                            LogUtils.info("" + file);
                            EventBusHelper.post(new ItemData("img_url", file));
                        }
                    }
                    break;
                case 100:
                    if (resultCode == RESULT_OK) {
                        // Only the first selected image is used; a null or empty list starts
                        // nothing.
                        ArrayList<Image> images = (ArrayList<Image>) data.getSerializableExtra("image_result");
                        if (images != null && !images.isEmpty()) {
                            LogUtils.info("" + images.get(0).path);
                            Intent intent = new Intent(CompilationDetailActivity.this, CilpImageActivity.class);
                            intent.putExtra("file", images.get(0).path);
                            startActivityForResult(intent, 400);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
            case R.id.iv_unpack_setting:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        AudioPlayer.getInstance().listeners.remove(this);
    }

    /**
     * Only the dynamic_refresh event is handled. It reloads comments from page 0 but does not
     * reload the album header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData itemData) {
        switch (itemData.getName()) {
            case "dynamic_refresh":
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the comments list. A null comment, or an album that has not loaded yet,
        // ignores the tap, and ClickThrottle drops rapid repeats.
        AlbumComment data = comments.get(position);
        if (data == null || album == null) {
            return;
        }
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_action:
                BottomMenuDialog menuDialog = new BottomMenuDialog(context);
                String title = "" + data.getCommentCnt() + ")";
                // The menu is told whether the signed-in user owns the album. The listener
                // captures this comment and position so a later delete removes the right row.
                boolean isOwner = UserSession.getInstance().getUserIdNo().equals(album.getUserIdNo());
                menuDialog.setContent(title, isOwner, new CommentActionListener(this, data, position));
                menuDialog.show();
                break;
            // Both the avatar and the nickname open the comment author's profile.
            case R.id.iv_head:
            case R.id.tv_nickname:
                ProfileNavigator.openProfile(context, data.getUserIdNo());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Opens the dynamic detail screen for the tapped comment's dynamic id.
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", comments.get(position).getDynamicId());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 0, this requests page 1. If that fails, onFail restores page to 0,
        // so the retry asks for page 1 again.
        refreshMode = false;
        page++;
        loadComments();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the whole list, starting from page 0.
        refreshMode = true;
        page = 0;
        loadComments();
    }

    /**
     * Runs after every comment reply and after a deletion. It stops the spinner, installs an empty
     * view when there are no comments, and closes any loading dialog.
     */
    public final void finishRefreshing() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (comments == null || comments.isEmpty()) {
            View view = View.inflate(context, R.layout.item_empty, null);
            TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
            tv_empty.setText("");
            commentAdapter.setEmptyView(view);
        }
        dismissLoading();
    }

    /**
     * Called only from showMoreMenu's confirm path, after that method has checked album is
     * non-null. On success the screen closes and del_album is posted; a failure changes nothing
     * and shows nothing.
     */
    public final void deleteAlbum() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("albumId", album.getId());
        hashMap.put("ifStar", isStarred ? "1" : "0");
        ApiClient.getInstance().postToIdParams(this, hashMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("" + new Gson().toJson(entity));
                finish();
                EventBusHelper.post(new ItemData("del_album"));
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * 获取合辑详情
     */
    public final void loadAlbumDetail() {
        // The loading dialog is closed by bindAlbum on success, by onFail, or by finishRefreshing
        // when a comment reply arrives.
        showLoading();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("albumId", albumId);
        hashMap.put("ifStar", isStarred ? "1" : "0");
        ApiClient.getInstance().postStringMapOnce(this, hashMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("" + new Gson().toJson(entity));
                // The header handlers all read this field, so they start working only after this
                // reply.
                album = (ComplicationBean) entity.getData();
                if (album != null) {
                    bindAlbum(album);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * 获取合辑评论列表
     */
    public final void loadComments() {
        // Pages hold 10 rows, which is also the threshold refreshCommentList and the load-more
        // branch use to decide whether more pages exist.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("albumId", albumId);
        // The user_id extra is sent only for a starred album, and only when that extra is
        // non-empty.
        if (isStarred && !TextUtils.isEmpty(userId)) {
            hashMap.put("", userId);
        }
        hashMap.put("ifStar", isStarred ? "1" : "0");
        hashMap.put("page", String.valueOf(page));
        hashMap.put("rows", "10");
        ApiClient.getInstance().postStringMapEnqueue(this, hashMap, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity result) {
                // Both count views show the server total on every reply, in either mode.
                totalCount = result.getTotal();
                totalCountView.setText(totalCount + "");
                secondTotalCountView.setText(totalCount + "");
                List<AlbumComment> resultData = (List<AlbumComment>) result.getData();
                // Example with 23 comments: pages 0 and 1 return 10 rows each and keep load-more
                // open. Page 2 returns 3 rows, which ends load-more and resets page to 0. A null
                // page also ends it.
                if (refreshMode) {
                    comments = resultData;
                    refreshCommentList();
                } else {
                    if (resultData != null) {
                        commentAdapter.addData(resultData);
                    }
                    if (resultData != null && resultData.size() >= 10) {
                        commentAdapter.loadMoreComplete();
                    } else {
                        commentAdapter.loadMoreEnd(false);
                        page = 0;
                    }
                }
                finishRefreshing();
            }

            @Override
            public void onFail(String code, String msg) {
                // Only a failed load-more rolls back the page and shows the retry footer; a failed
                // refresh keeps the current list.
                if (!refreshMode) {
                    page--;
                    commentAdapter.loadMoreFail();
                }
                finishRefreshing();
            }
        });
    }

    /**
     * Estimates the pixel scroll offset, assuming rows share the height of the first visible one.
     * Example: with the header visible and its top at -150, the result is 150. With row 3 first,
     * 200 px tall, top -50 and a 600 px header, the result is 3*200+50+600 = 1250. Any exception,
     * such as no view at position 0, yields 0.
     */
    public final int computeScrollOffset() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
            if (layoutManager != null) {
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition == 0) {
                    //当第一个item是headerView时，找到他的高度
                    firstItemHeight = layoutManager.findViewByPosition(0).getHeight();
                }
                View firstItemView = layoutManager.findViewByPosition(firstItemPosition);
                if (firstItemView != null) {
                    int firstItemHeight2 = firstItemView.getHeight();
                    if (firstItemPosition == 0) {
                        return firstItemPosition * firstItemHeight2 - firstItemView.getTop();
                    } else {
                        return firstItemPosition * firstItemHeight2 - firstItemView.getTop() + firstItemHeight;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Looks up every header widget and sets click handlers. Handlers that need album check it for
     * null, except the share one, which relies on its try block. Must run before any reply writes
     * to these fields.
     */
    public final void bindHeaderViews() {
        coverImage = (RoundedImageView) headerView.findViewById(R.id.cover_image);
        coverBlurImage = (RoundedImageView) headerView.findViewById(R.id.cover_blur_image);
        titleView = (TextView) headerView.findViewById(2131297717);
        tipView = (TextView) headerView.findViewById(R.id.tip_view2);
        nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        followButton = (TextView) headerView.findViewById(R.id.tip_view);
        collectView = (TextView) headerView.findViewById(R.id.tv_collect);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_comment);
        TextView commentView = (TextView) headerView.findViewById(R.id.tv_comment);
        shareCountView = (TextView) headerView.findViewById(R.id.tv_share);
        TextView shareView = (TextView) headerView.findViewById(R.id.tv_share);
        authorAvatar = (RoundedImageView) headerView.findViewById(R.id.author_avatar);
        totalCountView = (TextView) headerView.findViewById(2131297721);
        secondTotalCountView = (TextView) headerView.findViewById(2131297723);
        RelativeLayout layoutShare = (RelativeLayout) headerView.findViewById(R.id.layout_share);
        RelativeLayout layoutComment = (RelativeLayout) headerView.findViewById(R.id.layout_comment);
        RelativeLayout layoutCollect = headerView.findViewById(R.id.layout_collect);
        bottomBarOwner = (RelativeLayout) headerView.findViewById(R.id.bottom_bar);
        bottomBarStarred = (RelativeLayout) headerView.findViewById(R.id.bottom_bar_restar);
        // A starred view shows the restar bar and hides the setting icon; otherwise the owner bar
        // is shown.
        bottomBarOwner.setVisibility(isStarred ? View.GONE : View.VISIBLE);
        mIvSetting.setVisibility(isStarred ? View.GONE : View.VISIBLE);
        bottomBarStarred.setVisibility(isStarred ? View.VISIBLE : View.GONE);
        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The album id is parsed as an int for the dialog. A null album or non-numeric
                    // id throws here and is caught, so the tap just does nothing.
                    ShareCommentDialog shareCommentDialog = new ShareCommentDialog(context, Integer.parseInt(album.getId()), 2, isStarred, album.getUserIdNo());
                    shareCommentDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (album == null) {
                    return;
                }
                Intent intent = new Intent(context, CommentListActivity.class);
                // Opens the same comment list screen as CommentActionListener.onSave, but with
                // type 100 and the album id instead of a comment's dynamic id.
                intent.putExtra("type", 100);
                intent.putExtra("dynamic_id", Integer.valueOf(album.getId()));
                startActivity(intent);
            }
        });
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });
        // This view and tipView both open the same tip dialog.
        headerView.findViewById(R.id.view_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (album == null) {
                    return;
                }
                // When the user is already followed, attention runs only after confirmation;
                // otherwise it runs at once. attention toggles the status either way.
                if (album.isUserFollowStatus()) {
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void close() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sure() {
                            dialog.dismiss();
                            attention();
                        }
                    });
                    dialog.setTitle("");
                    dialog.hideMessage();
                    dialog.show();
                } else {
                    attention();
                }
            }
        });

    }

    /**
     * Three cases. With no comments, load-more is disabled and the list is cleared. With fewer
     * than 10 (for example 7), the single page is shown and load-more is marked ended at once.
     * With 10 or more, load-more stays open so reaching the bottom calls onLoadMoreRequested.
     */
    public final void refreshCommentList() {
        if (CollectionUtils.isEmpty(comments)) {
            commentAdapter.setEnableLoadMore(false);
            commentAdapter.setNewData(comments);
            commentAdapter.notifyDataSetChanged();
        } else {
            if (comments.size() < 10) {
                commentAdapter.setNewData(comments);
                commentAdapter.setEnableLoadMore(true);
                commentAdapter.loadMoreComplete();
                commentAdapter.loadMoreEnd();
            } else {
                commentAdapter.setNewData(comments);
                commentAdapter.openLoadAnimation();
                commentAdapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Sends action code 2201 with the album id. On success the local collect flag flips and the
     * icon, color and label are redrawn.
     */
    public final void toggleCollect() {
        if (album == null) {
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("actionEnumCode", 2201);
        map.put("targetId", albumId);
        ApiClient.getInstance().postObjectMapNoTransform(map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity result) {
                album.setCollectStatus(!album.getCollectStatus());
                if (album.getCollectStatus()) {
                    collectView.setTextColor(context.getResources().getColor(R.color.main_color_600));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_like_dynamic);
                    collectView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    // getCollectCnt still holds the count from the detail load, so one is added
                    // for display. Example: loaded uncollected with 5, collecting shows 6, and
                    // uncollecting afterwards shows 5 again.
                    collectView.setText("" + TextHelper.formatCount(album.getCollectCnt() + 1) + ")");
                } else {
                    collectView.setTextColor(context.getResources().getColor(R.color.white_high));
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_dislike_dynamic);
                    collectView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    collectView.setText("" + TextHelper.formatCount(album.getCollectCnt()) + ")");

                }
                dismissLoading();
                // The list screen is told about the new status only when this screen was opened
                // with a position.
                if (itemPosition != -1) {
                    EventBusHelper.post(new ItemData("refresh_collect", itemPosition, album.getCollectStatus()));
                }
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * Called only from the follow button handler after album has been checked for null. On success
     * the follow flag and the button's selected state flip together; the loading dialog closes on
     * either outcome.
     */
    public final void attention() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("", album.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity result) {
                LogUtils.info("" + new Gson().toJson(result));
                album.setUserFollowStatus(!album.isUserFollowStatus());
                followButton.setSelected(album.isUserFollowStatus());
                if (followButton.isSelected()) {
                    followButton.setText("");
                } else {
                    followButton.setText("");
                }
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    /**
     * Uses PhotoPickerDialog's two callbacks as album actions. camera() opens NewCompilationDialog
     * with the loaded album, and album() asks for confirmation before deleteAlbum. Does nothing
     * until the album has loaded.
     */
    public final void showMoreMenu() {
        if (album == null) {
            return;
        }
        PhotoPickerDialog dialog = new PhotoPickerDialog(context);
        dialog.setTexts("", "", new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void camera() {
                new NewCompilationDialog(CompilationDetailActivity.this, album, "").show();
            }

            @Override
            public void album() {
                CommonDialog dialog2 = new CommonDialog(context);
                dialog2.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog2.dismiss();
                    }

                    @Override
                    public void sure() {
                        // deleteAlbum finishes the activity only when the server call succeeds.
                        deleteAlbum();
                        dialog2.dismiss();
                    }
                });
                dialog2.setTitle("");
                dialog2.hideMessage();
                dialog2.show();
            }
        });
        dialog.show();
    }

    public final void showTipDialog() {
        if (album == null) {
            return;
        }
        new CompilationTipDialog(CompilationDetailActivity.this, album.getId(), isStarred).show();
    }

    /**
     * Fills the header from the album reply. The follow button's selected state mirrors the follow
     * status, and counts are shown only when greater than zero.
     */
    public final void bindAlbum(ComplicationBean album) {
        ImageLoader.getInstance().loadImage(context, coverImage, TextHelper.withBaseUrl(album.getCoverPicture()));
        // The same cover URL is loaded a second time as a blurred image.
        ImageLoader.getInstance().loadBlurred(context, coverBlurImage, TextHelper.withBaseUrl(album.getCoverPicture()), 2131231113, 4);

        ImageLoader.getInstance().loadImage(context, authorAvatar, TextHelper.withBaseUrl(album.getHeadUrl()));
        titleView.setText(album.getTitle());
        tipView.setText(album.getIntroduce());
        nicknameView.setText(album.getNickname());

        if (album.isUserFollowStatus()) {
            followButton.setText("");
            followButton.setSelected(true);
        } else {
            followButton.setText("");
            followButton.setSelected(false);
        }
        if (UserSession.getInstance().getUserIdNo().equals(album.getUserIdNo())) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }

        // Collected albums get the accent color and filled icon, others the plain color and
        // outline icon. Both show the count only when it is positive.
        if (album.getCollectStatus()) {
            collectView.setTextColor(context.getResources().getColor(R.color.main_color_600));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_like_dynamic);
            collectView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            if (album.getCollectCnt() > 0) {
                collectView.setText("" + TextHelper.formatCount(album.getCollectCnt()) + ")");
            } else {
                collectView.setText("");
            }
        } else {
            if (album.getCollectCnt() > 0) {
                collectView.setText("" + TextHelper.formatCount(album.getCollectCnt()) + ")");
            } else {
                collectView.setText("");
            }
            collectView.setTextColor(context.getResources().getColor(R.color.white_high));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_dislike_dynamic);
            collectView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        // This owner check also decides the setting icon: it is shown only for the owner in a
        // non-starred view and hidden in every other case.
        if (UserSession.getInstance().getUserIdNo().equals(album.getUserIdNo())) {
            followButton.setVisibility(View.GONE);
            mIvSetting.setVisibility(View.VISIBLE);
            if (isStarred) {
                mIvSetting.setVisibility(View.GONE);
            }
        } else {
            followButton.setVisibility(View.VISIBLE);
            mIvSetting.setVisibility(View.GONE);
        }

        if (album.getCommentCnt() > 0) {
            commentCountView.setText("" + TextHelper.formatCount(album.getCommentCnt()) + ")");
        } else {
            commentCountView.setText("");
        }
        if (album.getForwardCnt() > 0) {
            shareCountView.setText("" + TextHelper.formatCount(album.getForwardCnt()) + ")");
        } else {
            shareCountView.setText("");
        }
        // The height is read in a posted runnable because it is still 0 until the header has been
        // laid out.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                headerViewHeight = headerView.getHeight();
            }
        });
        dismissLoading();
        // These profile listeners are attached only once an album is bound, and they read the
        // bound album's owner id.
        nicknameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileNavigator.openProfile(context, album.getUserIdNo());
            }
        });
        authorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileNavigator.openProfile(context, album.getUserIdNo());
            }
        });
    }

    /**
     * Position must index comments. On success the row is removed, the total drops by one in both
     * counters (e.g. 11 becomes 10), and finishRefreshing shows the empty view if that was the
     * last row. Failure leaves everything unchanged.
     */
    public final void deleteComment(AlbumComment data, int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("albumId", albumId);
        hashMap.put("dynamicId", String.valueOf(data.getDynamicId()));
        hashMap.put("ifStar", isStarred ? "1" : "0");
        ApiClient.getInstance().postStringMapUpdate(this, hashMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity result) {
                comments.remove(position);
                commentAdapter.notifyDataSetChanged();
                totalCount--;
                totalCountView.setText(totalCount + "");
                secondTotalCountView.setText(totalCount + "");
                finishRefreshing();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    @Override
    public void onPlayerEvent(int state, AudioInfo info) {
        if (commentAdapter!=null){
            commentAdapter.notifyDataSetChanged();
        }

    }
}
