/*
 * Binds one list row for an album post (a forwarded album or a collected album) and handles every
 * tap on that row. bind() looks up the row's views into fields, fills the shared header, then
 * dispatches on the item type to the album binders, then fills up to two preview comments. The
 * current DynamicBean, the album bean parsed from it and the holder stay in fields that the click
 * handler and the network callbacks read later, so bind must run before any click is handled.
 * Network actions show the fragment's loading indicator and update the bean and the views when
 * they finish.
 */
package app.comment.holder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.utils.TextUtils;
import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.media.ImageLoader;
import app.media.TextHelper;
import app.media.ProfileNavigator;
import app.audio.player.AudioPlayer;
import api.client.common.JobFormatter;
import app.user.UserSession;
import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.view.ImageTextView;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CollectDynamic;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.DynamicCommentBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance keeps no per-row state apart from its fields, and bind reassigns those fields on
 * every call. They therefore always describe the holder and item bound most recently.
 */
public class DynamicCardBinder implements View.OnClickListener {

    /**
     * Held weakly so pending callbacks and dialogs don't keep the fragment alive. Most call sites
     * dereference get() directly; dismissLoadingIfAttached is the one path that tolerates a
     * cleared reference.
     */
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * Assigned at the end of bind. deleteDynamic reads its layout position when the delete
     * succeeds, to find which adapter entry to remove.
     */
    public BaseViewHolder viewHolder;
    public TextView labelText;
    public TextView dateText;
    public TextView timeText;
    public Button followButton;
    public ImageView moreButton;
    public RoundedImageView avatarView;
    public TextView nicknameText;
    public TextView actionText;
    public ExpandableTextView detailText;
    public RoundedImageView albumCover;
    public TextView albumTitleText;
    public TextView albumCountText;
    public TextView albumNicknameText;
    public ImageTextView starView;
    public ImageTextView shareView;
    public ImageTextView commentView;
    public ImageTextView collectView;
    public LinearLayout commentLayout;
    public UserCommentTextView firstCommentView;
    public UserCommentTextView secondCommentView;
    public TextView moreCommentText;
    public ExpandableTextView firstCommentUserView;
    public ExpandableTextView secondCommentUserView;
    /**
     * Parsed from the item's extendContent in bindAlbumContent, which only runs for item types 5
     * and 6. For any other type it keeps whatever an earlier bind left, or stays null if no album
     * was bound before.
     */
    public ComplicationBean albumBean;
    public LinearLayout locationLayout;
    public ConstraintLayout albumLayout;
    public RoundedImageView coverOne;
    public RoundedImageView coverTwo;
    public RoundedImageView thumbnailThree;
    public TextView albumListenText;
    public TextView collectCountText;
    public TextView shareCountText;
    public TextView commentCountText;
    public LinearLayout albumInfoLayout;
    public RoundedImageView albumCoverBlur;
    /**
     * Must be set before initViews runs, because initViews reads sex and age from it.
     */
    public DynamicBean dynamicBean;
    public TextView locationText;
    public TextView channelText;

    public View albumClickView;
    public View userClickView;
    public TextView statusText;
    public ConstraintLayout contentLayout;
    public LinearLayout deletedLayout;
    public TextView toppingText;

    /**
     * Its data list is edited in place by deleteDynamic.
     */
    public BaseMultiItemQuickAdapter adapter;

    /**
     * When false, the follow button stays hidden even on other users' posts.
     */
    public boolean showFollow;
    /**
     * Enables the top/untop menu entry and the topping badge, but only on the signed-in user's own
     * posts.
     */
    public boolean manageable;

    /**
     * Only the fragment, the flags and the adapter are set here. Every view field stays null until
     * bind calls initViews.
     */
    public DynamicCardBinder(BaseFragment fragment, boolean showFollow, boolean manageable, BaseMultiItemQuickAdapter adapter) {
        fragmentRef = new WeakReference<>(fragment);
        this.adapter = adapter;
        this.showFollow = showFollow;
        this.manageable = manageable;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the previous one, so a double tap can't send the
        // same request twice.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.more_button:
                showMoreMenu();
                break;
            case R.id.follow_button:
                // Boolean.TRUE.equals treats a null follow status as not following, so only a
                // confirmed follow asks for confirmation before unfollowing. Any other state
                // follows immediately.
                if (Boolean.TRUE.equals(dynamicBean.getUserFollowStatus())) {
                    CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
                    dialog.setTitle("确定取消关注对方？");
                    dialog.hideMessage();
                    // close() is left empty; dismissing the dialog on cancel is left to
                    // CommonDialog itself.
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void sure() {
                            toggleFollow();
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {
                    toggleFollow();
                }
                break;
            case R.id.tv_forward_dynamic_action2:
                showShareDialog();
                break;
            // The comment button, the preview block and the "N条回复" link all open the same comment
            // list.
            case R.id.tv_comment_action2:
            case R.id.comment_layout:
            case R.id.tv_all_comment:
                // The extra named dynamic_id carries the album bean's id, not dynamicBean's id,
                // and goes with type 100.
                Intent intent = new Intent(fragmentRef.get().getContext(), CommentListActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("dynamic_id", albumBean.getId());
                fragmentRef.get().startActivity(intent);
                break;
            case R.id.tv_star_action2:
                likeDynamic();
                break;
            case R.id.tv_collect_action2:
                collectDynamic();
                break;
            case R.id.layout_bottom_album:
            case R.id.layout_album:
                // Taps on a deleted album do nothing, and so do taps on an album with no id. The
                // id is turned into a string before it is passed on.
                if (albumBean != null) {
                    if (albumBean.isDel()) {
                        return;
                    }
                    if (albumBean.getId() != null) {
                        Intent intent1 = new Intent(fragmentRef.get().getContext(), CompilationDetailActivity.class);
                        intent1.putExtra("album_id", albumBean.getId() + "");
                        intent1.putExtra("user_id", albumBean.getUserIdNo());
                        fragmentRef.get().startActivity(intent1);
                    }
                }
                break;
            // The avatar and the user group area both open the poster's profile.
            case R.id.head_image:
                ProfileNavigator.openUserPage(fragmentRef.get().getContext(), dynamicBean.getUserIdNo());
                break;
            case R.id.layout_group:
                ProfileNavigator.openUserPage(fragmentRef.get().getContext(), dynamicBean.getUserIdNo());
                break;
            case R.id.tv_channel:
                // Routes by path through ARouter. The post's dynamic type is passed as the channel
                // id, matching the check in bindCommonInfo that only shows the channel label when
                // that type is non-zero.
                Postcard request = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChannelDetailActivity");
                request.withInt("channelId", dynamicBean.getDynamicType());
                request.navigation();
                break;
        }
    }

    /**
     * The order matters. dynamicBean is set first because initViews reads it, and bindCommonInfo
     * needs the view fields that initViews fills.
     */
    public void bind(BaseViewHolder holder, DynamicBean item) {
        dynamicBean = item;
        initViews(holder);
        bindCommonInfo(item);
        this.viewHolder = holder;
    }

    /**
     * A collected album shows no caption of its own and hides the album info block. Only the album
     * card from bindAlbumContent stays.
     */
    public final void bindCollectedAlbum(DynamicBean item) {
        actionText.setText("收藏了合辑");
        detailText.setVisibility(View.GONE);
        albumInfoLayout.setVisibility(View.GONE);
        bindAlbumContent(item);
    }

    /**
     * Fills the first preview line from index 0 of the comment list. The user part is written as
     * "[label](id)：", and the comment view turns it into a tappable link whose id reaches the
     * listener below. A top-level comment uses its own user name as both label and id; a reply
     * uses the target user's name and id, followed by "回复@name:". Voice comments show a player bar
     * in place of the text.
     */
    public final void bindFirstComment(DynamicBean item) {
        List<DynamicCommentBean> cBeans = item.getCommentRespDtos();
        // The listener and the line limit are set on every bind because the view is recycled
        // across rows.
        firstCommentUserView = firstCommentView.getCommentUserView();
        firstCommentUserView.setMaxLines(3);
        firstCommentUserView.setShowExpend(false);
        firstCommentUserView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String linkItemText, String linkItemUserId) {
                // The third argument carries the id from the link markup. An empty id is ignored,
                // so plain text in the line opens nothing.
                if (TextHelper.isNotEmptyText(linkItemUserId)) {
                    ProfileNavigator.openUserPage(fragmentRef.get().getContext(), linkItemUserId);
                }
            }
        });
        // When the list is empty, nothing is written to the view.
        if (CollectionUtils.isNotEmpty(cBeans)) {
            DynamicCommentBean firstComment = cBeans.get(0);
            // A parentId of 0 selects the own-author form. Any other value selects the reply form,
            // which names the target user.
            if (firstComment.getParentId() == 0) {
                // When contentType is 1, content is treated as an audio file reference and handed
                // to the player on tap, so it is not shown as text.
                if (firstComment.getContentType() == 1) {
                    firstCommentView.setCommentUser("[" + firstComment.getUserName() + "](" + firstComment.getUserName() + ")：");
                    firstCommentView.setVoiceShow(true);
                    if (!TextUtils.isEmpty(firstComment.getFileDesc())) {
                        // fileDesc is parsed as a whole number of seconds. It is used twice:
                        // formatted by secToTime for the label and as the raw number. For example,
                        // "75" gives secToTime(75) and 75. Text that is not a decimal integer
                        // makes parseInt throw NumberFormatException.
                        firstCommentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(firstComment.getFileDesc())), Integer.parseInt(firstComment.getFileDesc()));
                    }
                    // The lambda captures this comment object, so a tap plays the audio that
                    // belongs to this bind and not to a later one.
                    firstCommentView.setVoiceOnClickListener((view, voiceCommentDuration) ->
                            {
                                AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getContext(), firstComment.getContent());
                            }
                    );
                } else {
                    firstCommentView.setCommentUser("[" + firstComment.getUserName() + "](" + firstComment.getUserName() + ")：" + firstComment.getContent());
                    firstCommentView.setVoiceShow(false);
                }
            } else {
                if (firstComment.getContentType() == 1) {
                    // The reply form links to the target user's id and not to the commenter.
                    firstCommentView.setCommentUser("[" + firstComment.getTargetUserName() + "](" + firstComment.getTargetUserIdNo() + ")：回复@" + firstComment.getTargetUserName() + ":");
                    firstCommentView.setVoiceShow(true);
                    if (!TextUtils.isEmpty(firstComment.getFileDesc())) {
                        firstCommentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(firstComment.getFileDesc())), Integer.parseInt(firstComment.getFileDesc()));
                    }
                    firstCommentView.setVoiceOnClickListener((view, voiceCommentDuration) ->
                            {
                                AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getContext(), firstComment.getContent());
                            }
                    );
                } else {
                    firstCommentView.setCommentUser("[" + firstComment.getTargetUserName() + "](" + firstComment.getTargetUserIdNo() + ")：回复@" + firstComment.getTargetUserName() + ":" + firstComment.getContent());
                    firstCommentView.setVoiceShow(false);
                }
            }
        }
    }

    /**
     * Mirrors bindFirstComment for index 1. The extra size check is needed because the comment
     * count used by bindComments can exceed the number of comments actually returned.
     */
    public final void bindSecondComment(DynamicBean item) {
        List<DynamicCommentBean> cBeans = item.getCommentRespDtos();
        secondCommentUserView = secondCommentView.getCommentUserView();
        secondCommentUserView.setMaxLines(3);
        secondCommentUserView.setShowExpend(false);
        secondCommentUserView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String linkItemText, String linkItemUserId) {
                if (TextHelper.isNotEmptyText(linkItemUserId)) {
                    ProfileNavigator.openUserPage(fragmentRef.get().getContext(), linkItemUserId);
                }
            }
        });
        // Both checks are needed: isNotEmpty alone would still let get(1) fail on a one-item list.
        if (CollectionUtils.isNotEmpty(cBeans) && cBeans.size() > 1) {
            DynamicCommentBean secondComment = cBeans.get(1);
            if (secondComment.getParentId() == 0) {
                if (secondComment.getContentType() == 1) {
                    secondCommentView.setCommentUser("[" + secondComment.getUserName() + "](" + secondComment.getUserName() + ")：");
                    secondCommentView.setVoiceShow(true);
                    if (!TextUtils.isEmpty(secondComment.getFileDesc())) {
                        secondCommentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(secondComment.getFileDesc())), Integer.parseInt(secondComment.getFileDesc()));
                    }
                    secondCommentView.setVoiceOnClickListener((view, voiceCommentDuration) ->
                            {
                                AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getContext(), secondComment.getContent());
                            }
                    );
                } else {
                    secondCommentView.setCommentUser("[" + secondComment.getUserName() + "](" + secondComment.getUserName() + ")：" + secondComment.getContent());
                    secondCommentView.setVoiceShow(false);
                }
            } else {
                if (secondComment.getContentType() == 1) {
                    secondCommentView.setCommentUser("[" + secondComment.getTargetUserName() + "](" + secondComment.getTargetUserIdNo() + ")：回复@" + secondComment.getTargetUserName() + ":");
                    secondCommentView.setVoiceShow(true);
                    if (!TextUtils.isEmpty(secondComment.getFileDesc())) {
                        secondCommentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(secondComment.getFileDesc())), Integer.parseInt(secondComment.getFileDesc()));
                    }
                    secondCommentView.setVoiceOnClickListener((view, voiceCommentDuration) ->
                            {
                                AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getContext(), secondComment.getContent());
                            }
                    );
                } else {
                    secondCommentView.setCommentUser("[" + secondComment.getTargetUserName() + "](" + secondComment.getTargetUserIdNo() + ")：回复@" + secondComment.getTargetUserName() + ":" + secondComment.getContent());
                    secondCommentView.setVoiceShow(false);
                }

            }
        }
    }

    /**
     * Picks the preview layout from the item's comment count and not from the list size. A count
     * of 1 shows one line; 2 shows two lines; more than 2 shows two lines plus a "more" link. For
     * example, a count of 5 shows two previews and "5条回复". A count of 0 or less hides the block. A
     * null count leaves every visibility as the recycled row had it.
     */
    public final void bindComments(DynamicBean item) {
        if (item.getCommentCnt() != null) {
            if (item.getCommentCnt() == 1) {
                commentLayout.setVisibility(View.VISIBLE);
                firstCommentView.setVisibility(View.VISIBLE);
                secondCommentView.setVisibility(View.GONE);
                moreCommentText.setVisibility(View.GONE);
                bindFirstComment(item);
            } else if (item.getCommentCnt() == 2) {
                commentLayout.setVisibility(View.VISIBLE);
                firstCommentView.setVisibility(View.VISIBLE);
                secondCommentView.setVisibility(View.VISIBLE);
                moreCommentText.setVisibility(View.GONE);
                bindFirstComment(item);
                bindSecondComment(item);
            } else if (item.getCommentCnt() > 2) {
                commentLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
                firstCommentView.setVisibility(View.VISIBLE);
                secondCommentView.setVisibility(View.VISIBLE);
                moreCommentText.setVisibility(View.VISIBLE);
                moreCommentText.setText(item.getCommentCnt() + "条回复");
                // The link is handled by onClick under the all-comments id and opens the comment
                // list.
                moreCommentText.setOnClickListener(this);
                bindFirstComment(item);
                bindSecondComment(item);
            } else {
                commentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the album card. The follow button shows only on other users' posts and only when
     * showFollow is set. The card then takes one of three states: a deleted notice, a private
     * notice, or the full album content with counts and cover.
     */
    public final void bindAlbumContent(DynamicBean item) {
        moreButton.setVisibility(View.VISIBLE);
        // This compares the session's id with the poster's id by calling equals on the session
        // value, so the session's user id must not be null.
        if ((!UserSession.getInstance().getUserIdNo().equals(item.getUserIdNo())) && showFollow) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.GONE);
        }
        // A new Gson parses the embedded JSON on every bind. The result replaces albumBean, which
        // the album-open and comment-list click paths use.
        albumBean = new Gson().fromJson(item.getExtendContent(), ComplicationBean.class);
        // Deleted is checked before privacy. A deleted album that is also private shows the
        // deleted notice.
        if (albumBean.isDel()) {
            statusText.setText("该合辑已被删除，暂时无法查看");
            timeText.setText(item.getCreateTime());
            contentLayout.setVisibility(View.GONE);
            deletedLayout.setVisibility(View.VISIBLE);
        } else if (albumBean.getIsPrivate() == 0) {
            statusText.setText("私密合辑，暂时无法查看");
            timeText.setText(item.getCreateTime());
            contentLayout.setVisibility(View.GONE);
            deletedLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            deletedLayout.setVisibility(View.GONE);
            albumTitleText.setText(albumBean.getTitle());
            // Counts are shown as a number followed by a unit word. For example, an album count of
            // 8 shows "8条内容", and a comment count of 12 shows "12评论".
            albumCountText.setText(albumBean.getAlbumDynamicCount() + "条内容");
            commentCountText.setText(albumBean.getCommentCnt() + "评论");
            collectCountText.setText(albumBean.getCollectCnt() + "收藏");
            shareCountText.setText(albumBean.getShareCnt() + "转发");
            albumNicknameText.setText(albumBean.getNickname());
            ImageLoader.getInstance().loadImage(fragmentRef.get().getContext(), albumCover, TextHelper.withBaseUrl(albumBean.getCoverPicture()));
            // The same cover is loaded a second time into the blurred background view, with
            // default_bg as the placeholder.
            ImageLoader.getInstance().loadImageWithPlaceholder(fragmentRef.get().getContext(), albumCoverBlur, TextHelper.withBaseUrl(albumBean.getCoverPicture()), R.drawable.default_bg, 4);
            albumListenText.setText(albumBean.getFollowUserPlatCnt() + "位关注的朋友听过");
            if (albumBean.getFollowUserPlatCnt() == 0) {
                albumListenText.setVisibility(View.GONE);
            } else {
                albumListenText.setVisibility(View.GONE); // 两种情况都隐藏
            }
            // The follow label is only refreshed in the visible-content branch, and only when the
            // status is known. A null status leaves the text from the previously bound row.
            if (item.getUserFollowStatus() != null) {
                if (item.getUserFollowStatus()) {
                    followButton.setText("已关注");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("关注");
                    followButton.setSelected(false);
                }
            }
        }
    }

    /**
     * Used for item type 5. It wires the action bar and shows each counter or, when it is zero, a
     * word in its place. For example, a star count of 0 shows "点赞" and a count of 3 shows "3". It
     * then shows the caption only when it is non-empty, and fills the album card.
     */
    public final void bindForwardedAlbum(DynamicBean item) {
        moreButton.setVisibility(View.VISIBLE);
        actionText.setText("转发了合辑");
        starView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        // The counts are compared with == 0. If the getters return boxed values, a null count
        // would throw while unboxing.
        if (item.getStarCnt() == 0) {
            starView.setText("点赞");
        } else {
            starView.setText(item.getStarCnt() + "");
        }
        if (item.getCommentCnt() == 0) {
            commentView.setText("评论");
        } else {
            commentView.setText(item.getCommentCnt() + "");
        }
        if (item.getShareCnt() == 0) {
            shareView.setText("转发");
        } else {
            shareView.setText(item.getShareCnt() + "");
        }
        if (item.getCollectCnt() == 0) {
            collectView.setText("收藏");
        } else {
            collectView.setText(item.getCollectCnt() + "");
        }
        collectView.setOnClickListener(this);

        if (TextUtils.isEmpty(item.getDetails())) {
            detailText.setVisibility(View.GONE);
        } else {
            detailText.setVisibility(View.VISIBLE);
        }
        detailText.setContent(item.getDetails());
        // Mention links in the caption open the linked user's profile, with the same empty-id
        // guard as the comment lines.
        detailText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String linkItemText, String linkItemUserId) {
                if (TextHelper.isNotEmptyText(linkItemUserId)) {
                    ProfileNavigator.openUserPage(fragmentRef.get().getContext(), linkItemUserId);
                }
            }
        });
        bindAlbumContent(item);
        // bindComments runs after this in bindCommonInfo and rewrites the same text when the count
        // is above 2.
        moreCommentText.setText(item.getCommentCnt() + "条回复");
    }

    /**
     * Builds the one-line profile label by joining pieces with "丨". The pieces are the first one
     * to three labels, the job name and the constellation. A job of 0 counts as no job. For
     * example, labels ["a","b"] with job 3 and constellation "x" give "a丨" + getJobName("3") +
     * "丨x". With no labels, job 0 and constellation "x", the result is just "x".
     */
    public final void bindLabels(DynamicBean item) {
        StringBuffer labelInfo = new StringBuffer();
        // With labels present, the four branches below cover the four combinations of job and
        // constellation: both present, both absent, only job present, only constellation present.
        if (CollectionUtils.isNotEmpty(item.getLabel())) {
            if (item.getJob() != 0 && StringUtil.isNotEmpty(item.getConstellation())) {
                labelInfo.append(item.getLabel().get(0));
                labelInfo.append("丨" + JobFormatter.getJobName(item.getJob() + ""));
                labelInfo.append("丨" + item.getConstellation());
            } else if (item.getJob() == 0 && StringUtil.isEmpty(item.getConstellation())) {
                labelInfo.append(item.getLabel().get(0) + "丨");
                if (item.getLabel().size() > 1) {
                    labelInfo.append("丨" + item.getLabel().get(1));
                }
                if (item.getLabel().size() > 2) {
                    labelInfo.append("丨" + item.getLabel().get(2));
                }
            } else if (StringUtil.isEmpty(item.getConstellation())) {
                labelInfo.append(item.getLabel().get(0));
                if (item.getLabel().size() > 1) {
                    labelInfo.append("丨" + item.getLabel().get(1));
                }
                labelInfo.append("丨" + JobFormatter.getJobName(item.getJob() + ""));
            } else if (item.getJob() == 0) {
                labelInfo.append(item.getLabel().get(0));
                labelInfo.append("丨" + JobFormatter.getJobName(item.getJob() + ""));
                if (item.getLabel().size() > 1) {
                    labelInfo.append(JobFormatter.getJobName(item.getJob() + ""));
                    labelInfo.append("丨" + item.getLabel().get(1));
                } else {
                    labelInfo.append("丨" + item.getConstellation());
                }
            }
        } else {
            if (item.getJob() != 0 && StringUtil.isNotEmpty(item.getConstellation())) {
                labelInfo.append(JobFormatter.getJobName(item.getJob() + ""));
                labelInfo.append("丨" + item.getConstellation());
            } else if (item.getJob() == 0) {
                labelInfo.append(item.getConstellation());
            } else if (StringUtil.isEmpty(item.getConstellation())) {
                labelInfo.append(JobFormatter.getJobName(item.getJob() + ""));
            }

        }
        labelText.setText(labelInfo.toString());
    }

    /**
     * Looks up every view of the row by id into fields, sets listeners for the header and album
     * areas, and binds the sex/age badge from dynamicBean. The follow and more buttons get their
     * listeners in bindCommonInfo. The star, comment, share and collect buttons get theirs only in
     * bindForwardedAlbum. Each listener is this binder, and onClick tells the views apart by the
     * same ids.
     */
    public final void initViews(BaseViewHolder holder) {
        userClickView = holder.getView(R.id.layout_group);
        contentLayout = holder.getView(R.id.content_layout);
        deletedLayout = holder.getView(R.id.layout_deleted);
        avatarView = holder.getView(R.id.head_image);
        nicknameText = holder.getView(R.id.nick_name);
        statusText = holder.getView(R.id.tv_album_status);
        actionText = holder.getView(R.id.tv_action);
        albumClickView = holder.getView(R.id.layout_bottom_album);
        labelText = holder.getView(R.id.label);
        followButton = holder.getView(R.id.follow_button);
        moreButton = holder.getView(R.id.more_button);
        detailText = holder.getView(R.id.expend);
        albumCover = holder.getView(R.id.album_cover);
        albumTitleText = holder.getView(R.id.album_title);
        albumCountText = holder.getView(R.id.album_count_text);
        albumNicknameText = holder.getView(R.id.nick_name_album);
        collectCountText = holder.getView(R.id.tv_collect_action);
        commentCountText = holder.getView(R.id.tv_comment_action);
        shareCountText = holder.getView(R.id.tv_forward_action);
        coverOne = holder.getView(R.id.album_thumbnail1);
        coverTwo = holder.getView(R.id.album_thumbnail2);
        thumbnailThree = holder.getView(R.id.album_thumbnail3);
        albumListenText = holder.getView(R.id.album_user_text);
        albumInfoLayout = holder.getView(R.id.layout_album_main);
        albumLayout = holder.getView(R.id.layout_album);
        albumCoverBlur = holder.getView(R.id.album_cover_blur);
        dateText = holder.getView(R.id.date_text);
        timeText = holder.getView(R.id.time_text);
        starView = holder.getView(R.id.tv_star_action2);
        commentView = holder.getView(R.id.tv_comment_action2);
        shareView = holder.getView(R.id.tv_forward_dynamic_action2);
        collectView = holder.getView(R.id.tv_collect_action2);
        commentLayout = holder.getView(R.id.comment_layout);
        firstCommentView = holder.getView(R.id.first_comment);
        secondCommentView = holder.getView(R.id.second_comment);
        moreCommentText = holder.getView(R.id.tv_all_comment);
        locationLayout = holder.getView(R.id.layout_location);
        locationText = holder.getView(R.id.tv_location);
        channelText = holder.getView(R.id.tv_channel);
        toppingText = holder.getView(R.id.tv_topping);
        // The super-manage group is always hidden in this row type.
        holder.getView(R.id.group_super_manage).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks on the item itself
            }
        });
        avatarView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        userClickView.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        albumClickView.setOnClickListener(this);
        channelText.setOnClickListener(this);

        LinearLayout ageSexBg = holder.getView(R.id.layout_gender_age);
        LinearLayout ageArea = holder.getView(R.id.ll_age_background);
        // The age area is made visible before bindSexAge, which receives the same view along with
        // the sex and age values.
        ageArea.setVisibility(View.VISIBLE);
        ImageView sexImage = holder.getView(R.id.iv_dynamic_sex);
        TextView ageText = holder.getView(R.id.tv_age);
        ProfileNavigator.bindSexAge(dynamicBean.getSex(), dynamicBean.getAge(), ageArea, sexImage, ageText);
    }

    /**
     * Deletes the post on the server by its id, sent as a string. On success it removes the entry
     * at the holder's current layout position and redraws the whole list. When the list becomes
     * empty it also posts an event. A failure changes nothing.
     */
    public void deleteDynamic() {
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamicBean.getDynamicId()), new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {

            }

            @Override
            public void onSuccess(BaseEntity be) {
                ToastMaker.show("删除成功");
                // The position is read when the response arrives, not when the request is sent, so
                // it reflects any list changes made in between.
                int pos = viewHolder.getLayoutPosition();
                adapter.getData().remove(pos);
                adapter.notifyDataSetChanged();
                // The event lets whoever listens for delete_dynamic_empty react to the list
                // becoming empty.
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    EventBusHelper.post(new ItemData("delete_dynamic_empty"));
                }
            }
        });
    }

    /**
     * Pins the post. The map it sends is the same as in cancelTopping; only the ApiClient method
     * differs. Neither method changes myIsTopping locally; the top_dynamic event is the only
     * signal that the state changed.
     */
    public final void setTopping() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicBean.getDynamicId());
        map.put("userId", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postObjectMapRecord(map, new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity be) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Reuses the photo picker dialog as a two-entry menu. The camera() slot is the first entry: it
     * tops or untops the user's own post when manageable, and otherwise reports the post. The
     * album() slot is delete, behind a confirmation dialog.
     */
    public final void showMoreMenu() {
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(fragmentRef.get().getContext(), dynamicBean.getUserIdNo(), manageable);
        String firstItem = "";
        if (manageable && (dynamicBean.getUserIdNo().equals(UserSession.getInstance().getUserIdNo()))) {
            // myIsTopping equal to 1 means already pinned, so the entry offers to unpin.
            firstItem = dynamicBean.getMyIsTopping() == 1 ? "取消置顶" : "置顶";
        } else {
            firstItem = "举报";
        }
        photoPickerDialog.setTexts(firstItem, "删除", new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void camera() {
                // The choice between topping and reporting follows the same rule as the first
                // entry's text: manageable and the user's own post.
                if (manageable && (dynamicBean.getUserIdNo().equals(UserSession.getInstance().getUserIdNo()))) {
                    if (dynamicBean.getMyIsTopping() == 1) {
                        cancelTopping();
                    } else {
                        setTopping();
                    }
                } else {
                    Intent intent = new Intent(fragmentRef.get().getContext(), ReportActivity.class);
                    // The report screen gets type 2, the poster's id and the post id as a string.
                    intent.putExtra("type", 2);
                    intent.putExtra("user_id", dynamicBean.getUserIdNo());
                    intent.putExtra("dynamic_id", dynamicBean.getDynamicId() + "");
                    fragmentRef.get().startActivity(intent);
                }
            }

            @Override
            public void album() {
                CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
                dialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        // The dialog is dismissed before the request, so the user can't confirm
                        // twice while it is running.
                        dialog.dismiss();
                        deleteDynamic();
                    }
                });
                dialog.setTitle("确定要删除该条动态？");
                dialog.hideMessage();
                dialog.show();
            }
        });
        photoPickerDialog.show();
    }

    /**
     * Undoes setTopping with the same dynamicId and userId map. Only the ApiClient method differs.
     */
    public final void cancelTopping() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicBean.getDynamicId());
        map.put("userId", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postObjectMapSilent(map, new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity be) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Unlike the other callbacks, this one still works after the fragment has been collected. In
     * that case it skips dismissing the loading indicator.
     */
    private void dismissLoadingIfAttached() {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }

    /**
     * Sends action code 1101 with the post as the target. On success it flips the like state
     * locally without reading the response, then moves the count by one in the direction of the
     * new state. For example, not liked with 4 stars becomes liked with 5, and liked with 1
     * becomes not liked with 0, which shows "点赞".
     */
    public final void likeDynamic() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("actionEnumCode", 1101);
        map.put("targetId", dynamicBean.getDynamicId());
        map.put("", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postObjectMapNoTransform(map, new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity be) {
                fragmentRef.get().dismissLoading();
                dynamicBean.setUserLikeStatus(!dynamicBean.getUserLikeStatus());
                // The status is flipped before the count, so the ternary reads the new state.
                // Swapping these two lines would move the count the wrong way.
                dynamicBean.setStarCnt(dynamicBean.getStarCnt() + (dynamicBean.getUserLikeStatus() ? 1 : -1));
                starView.setText(dynamicBean.getStarCnt() == 0 ? "点赞" : dynamicBean.getStarCnt() + "");
                starView.setSelected(dynamicBean.getUserLikeStatus());
            }
        });
    }

    /**
     * Toggles the collect state on the server. The response says whether the action removed a
     * collection and whether a popup should still show. Adding always opens the compilation picker
     * for this post. Removing opens it only when ifPop is set, and otherwise shows the server's
     * message as a toast.
     */
    public final void collectDynamic() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicBean.getDynamicId());
        ApiClient.getInstance().postObjectMapMerge(fragmentRef.get(), map, new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity be) {
                // The cast assumes this endpoint's payload is a CollectDynamic. Any other payload
                // type throws ClassCastException.
                CollectDynamic data = (CollectDynamic)be.getData();
                if (!data.isIfCancelCollect()) {
                    CollectCompilationDialog collectCompilationDialog = new CollectCompilationDialog(fragmentRef.get().getActivity(), dynamicBean.getDynamicId());
                    collectCompilationDialog.show();
                }else{
                    if(data.isIfPop()){
                        CollectCompilationDialog collectCompilationDialog = new CollectCompilationDialog(fragmentRef.get().getActivity(), dynamicBean.getDynamicId());
                        collectCompilationDialog.show();
                    }else{
                        ToastMaker.show(be.getMessage());
                    }
                }
                fragmentRef.get().dismissLoading();
                followButton.setVisibility(View.GONE);
            }
        });
    }

    public final void showShareDialog() {
        // Opens the share dialog for this post id, with the fixed mode argument 1.
        ShareCommentDialog shareCommentDialog = new ShareCommentDialog(fragmentRef.get().getContext(), dynamicBean.getDynamicId(), 1);
        shareCommentDialog.show();
    }

    /**
     * Fills the header shared by all item types, runs the type-specific binder, then the comment
     * previews, location, channel and topping badge. Item type 5 is a forwarded album and 6 a
     * collected album. Any other type gets only the header and the comments, and its album area is
     * left as the recycled row had it.
     */
    public final void bindCommonInfo(DynamicBean dynamicBean) {
        nicknameText.setText(dynamicBean.getNickname());
        bindLabels(dynamicBean);
        followButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        dateText.setText(dynamicBean.getCreateTime());
        ImageLoader.getInstance().loadImage(fragmentRef.get().getActivity(), avatarView, TextHelper.withBaseUrl(dynamicBean.getHeadUrl()));
        // The type binder must run before bindComments, because bindForwardedAlbum writes the
        // reply-count text that bindComments rewrites when the count is above 2.
        switch (dynamicBean.getItemType()) {
            case 5:
                bindForwardedAlbum(dynamicBean);
                break;
            case 6:
                bindCollectedAlbum(dynamicBean);
                break;
            default:
                break;
        }
        bindComments(dynamicBean);
        if (!showFollow) {
            if (UserSession.getInstance().getUserIdNo().equals(dynamicBean.getUserIdNo())) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        // The location row shows only for a non-empty location. The text is still written
        // afterwards either way.
        if (!TextUtils.isEmpty(dynamicBean.getPublishLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        // The channel label needs both a name and a non-zero type. The type is the id that the
        // channel click passes on.
        if (!TextUtils.isEmpty(dynamicBean.getDynamicTypeName()) && dynamicBean.getDynamicType() != 0) {
            channelText.setVisibility(View.VISIBLE);
            channelText.setText(dynamicBean.getDynamicTypeName());
        } else {
            channelText.setVisibility(View.GONE);
        }
        locationText.setText(dynamicBean.getPublishLocation());

        // The pinned badge shows only in manageable lists, matching the menu rule in showMoreMenu.
        if (manageable && dynamicBean.getMyIsTopping() == 1) {
            toppingText.setVisibility(View.VISIBLE);
        } else {
            toppingText.setVisibility(View.GONE);
        }
    }


    /**
     * Follows or unfollows the poster through one request keyed by the poster's idNo. The server
     * toggles the state, so the client only flips its local flag on success and never reads the
     * response. Calls from onClick pass through the confirmation dialog first when the user is
     * already following.
     */
    public final void toggleFollow() {
        fragmentRef.get().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("idNo", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(fragmentRef.get(), map, new ApiCallback() {
            @Override
            public void onFail(String errorMsg, String eCode) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity be) {
                fragmentRef.get().dismissLoading();
                // A null status counts as not following, so it becomes true. For example, null
                // turns into followed and the button shows "已关注" in the selected state.
                dynamicBean.setUserFollowStatus(!Boolean.TRUE.equals(dynamicBean.getUserFollowStatus()));
                if (dynamicBean.getUserFollowStatus()) {
                    followButton.setText("已关注");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("关注");
                    followButton.setSelected(false);
                }
            }
        });
    }
}
