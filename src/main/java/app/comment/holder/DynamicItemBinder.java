/*
 * Binds one feed row for a user's post (a DynamicBean) to a RecyclerView holder and reacts to taps
 * on that row. bind stores the bean, bindViews looks up every child view and attaches the first
 * listeners, and bindData fills the views, calling bindTags, bindCovers, updatePlayState,
 * bindComments and bindTopics along the way. All taps arrive in onClick, which routes by view id
 * to navigation, follow, audio, like, share, collect or the more menu. Network actions show the
 * host fragment's loading indicator and call ApiClient; on success they change the same bean and
 * the row's views in place, so counters and selected states match the bean until the row is bound
 * again. The fragment is held weakly; only setTop and cancelTop check it for null, so every other
 * path needs the fragment to still be alive.
 */
package app.comment.holder;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import app.util.log.LogUtils;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.feature.image.preview.ImageInfo;
import app.module.feature.image.grid.adapter.NineGridAdapter;
import app.login.PlayMusicManager;
import app.user.UserSession;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.zenterix.vico.image.ninegrid.NineGridView;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.ui.activity.TopicDetailActivity;
import com.zenterix.vico.view.ImageTextView;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CollectDynamic;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.TopicBean;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态列表项UI绑定辅助类。
 *
 * <p>封装动态列表项的视图绑定、事件处理、音频播放、互动操作（点赞/评论/收藏/分享）、
 * 话题标签、九宫格图片等逻辑。</p>
 */
public class DynamicItemBinder implements View.OnClickListener, AudioListener {

    /** 当前绑定的动态数据。 */
    public DynamicBean dynamic;
    /** 当前绑定的RecyclerView ViewHolder。 */
    public BaseViewHolder viewHolder;
    /** 宿主Fragment弱引用，用于显示加载框、打开Activity等UI操作。 */
    public WeakReference<BaseFragment> fragmentRef;
    /** 是否显示关注按钮。 */
    public boolean showFollowButton;
    /** 是否可管理动态（置顶/取消置顶）。 */
    public boolean canManage;
    /** 当前列表的适配器。 */
    public BaseMultiItemQuickAdapter adapter;

    /** 九宫格图片布局。 */
    public NineGridView imageGrid;

    /**
     * One binder serves one row; the flags and adapter are fixed here, while the bean and views
     * are swapped on each bind call.
     */
    public DynamicItemBinder(BaseFragment fragment, boolean showFollowButton, boolean canManage, BaseMultiItemQuickAdapter adapter) {
        // A weak reference keeps this binder from holding the fragment in memory; callers of
        // fragmentRef.get() depend on the fragment still being attached.
        this.fragmentRef = new WeakReference<>(fragment);
        this.showFollowButton = showFollowButton;
        this.canManage = canManage;
        this.adapter = adapter;
    }

    /**
     * Assigned by bindFirstComment and bindSecondComment from the comment widgets, so they stay
     * null until a row with comments has been bound.
     */
    public ExpandableTextView firstCommentView;
    public ExpandableTextView secondCommentView;

    // ========== 语音动画 ==========
    public LottieAnimationView voiceAnim;

    /** 语音Lottie动画视图。 */
    public LottieAnimationView voiceAnimView;
    /** 话题标签列表。 */
    public LabelsView topicLabels;

    /** 用户头像。 */
    public RoundedImageView avatarImage;
    /** 头像区域的点击跳转容器。 */
    public View avatarLayout;
    /** 用户昵称文本。 */
    public TextView nicknameText;
    /** 不显示关注按钮时清空的提示文本。 */
    public TextView followHintText;
    /** 标签文本（标签、职业、星座拼接展示）。 */
    public TextView tagsText;
    /** 关注按钮。 */
    public Button followButton;
    /** 更多操作按钮。 */
    public ImageView moreButton;
    /** 封面轮播图组件。 */
    public Banner coverBanner;
    /** 角标文本。 */
    public TextView badgeText;
    /** 语音播放按钮。 */
    public ImageView playImage;
    /** 语音播放整体容器。 */
    public LinearLayout audioLayout;
    /** 语音时长文本。 */
    public TextView audioTimeText;
    /** 动态标题。 */
    public TextView titleText;
    /** 动态正文详情（支持可展开折叠）。 */
    public ExpandableTextView detailsView;
    /** 地理位置容器，有值时显示。 */
    public LinearLayout locationLayout;
    /** 位置文本。 */
    public TextView locationText;
    /** 动态类型名称标签，点击跳转到频道详情。 */
    public TextView typeTag;
    /** 发布时间文本。 */
    public TextView timeText;
    /** 播放量文本。 */
    public TextView playCountText;
    /** 点赞按钮。 */
    public ImageTextView likeView;
    /** 评论按钮。 */
    public ImageTextView commentView;
    /** 分享按钮。 */
    public ImageTextView shareView;
    /** 收藏按钮。 */
    public ImageTextView collectView;
    // ========== 动态列表项控件 ==========
    /** 评论区域容器。 */
    public LinearLayout commentsLayout;
    /** 第一条评论控件。 */
    public UserCommentTextView firstComment;
    /** 第二条评论控件。 */
    public UserCommentTextView secondComment;
    /** "查看全部评论"文本。 */
    public TextView moreCommentsText;
    /** 封面区域容器。 */
    public RelativeLayout coverLayout;
    /** 置顶标记。 */
    public TextView topBadge;

    /**
     * 分享动态，弹出分享对话框。
     */
    public final void shareDynamic() {
        // Passes the post id with share type 1; the dialog does the rest, and no local share count
        // is changed.
        new ShareCommentDialog(fragmentRef.get().getContext(), dynamic.getDynamicId(), 1).show();
    }

    /**
     * 置顶动态。
     */
    public final void setTop() {
        // Starts the spinner before the request; both callbacks close it through
        // dismissLoadingIfAttached, which tolerates a fragment that has already gone.
        fragmentRef.get().showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("dynamicId", dynamic.getDynamicId());
        param.put("userId", dynamic.getUserIdNo());
        // Sends the post id and its author id; neither callback reads the response body.
        ApiClient.getInstance().postObjectMapRecord(param, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity data) {
                // Instead of changing this row, success broadcasts a "top_dynamic" event so
                // listeners can reload the list and show the new pinned order.
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * 统一处理所有控件的点击事件分发。
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A tap during the throttle window is dropped, but it is still reported to the analytics
        // tracker before returning, because the instrumented method has to report the view on
        // every exit path.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        // Routes by view id; ids that are not listed fall through to the tracking call below with
        // no action.
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.avatar_layout:
                // The avatar image and its wrapper both open the author's profile by the author's
                // user id.
                ProfileNavigator.openProfile(fragmentRef.get().getContext(), dynamic.getUserIdNo());
                break;
            case R.id.comments_layout:
                // Same screen and extras as the comment and more-comments taps below: type 1 with
                // the post id.
                Intent intentDetail = new Intent(fragmentRef.get().getContext(), CommentListActivity.class);
                intentDetail.putExtra("type", 1);
                intentDetail.putExtra("dynamic_id", dynamic.getDynamicId());
                fragmentRef.get().startActivity(intentDetail);

                break;
            case R.id.tv_type:
                // Uses the post's type number as the channel id for the route, so it only makes
                // sense when bindData has shown this tag, which needs a non-zero type.
                com.alibaba.android.arouter.facade.Postcard routeRequest = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChannelDetailActivity");
                routeRequest.withInt("channelId", dynamic.getDynamicType());
                routeRequest.navigation();
                break;
            case R.id.bt_follow_user:
                // Boolean.TRUE.equals treats a null follow status as not followed, so null goes
                // straight to followUser; only an explicit true asks for confirmation before
                // unfollowing.
                if (Boolean.TRUE.equals(dynamic.getUserFollowStatus())) {
                    CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
                    dialog.setTitle("\u786e\u5b9a\u53d6\u6d88\u5173\u6ce8\u5bf9\u65b9\uff1f");
                    dialog.hideMessage();
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void sure() {
                            // Unfollowing happens only when the confirm button is pressed; closing
                            // the dialog does nothing.
                            followUser();
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {
                    followUser();
                }
                break;
            case R.id.audio_layout:
                // Four cases. If this post is playing, it pauses. If another post owns the player,
                // the position resets to 0 and this post starts. If this post is loaded but paused
                // with source "music_pause", it resumes. Otherwise it replays only when saved
                // audio info exists. Example: post 42 is paused and another tap arrives, so
                // getMusicId() is 42, the source is "music_pause", and resume runs.
                if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == dynamic.getDynamicId()) {
                    AudioPlayer.getInstance().pause();
                } else {
                    if (PlayMusicManager.getInstance().getMusicId() != dynamic.getDynamicId()) {
                        // Resetting the position first makes the new track start from its
                        // beginning rather than from the previous track's offset.
                        PlayMusicManager.getInstance().setPosition(0);
                        playAudio();
                    } else {
                        if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
                            AudioPlayer.getInstance().resume();
                        } else {
                            if (PlayMusicManager.getInstance().getAudioInfo() != null) {
                                playAudio();
                            }
                        }
                    }

                }
                break;
            case R.id.tv_like:
                // Likes and unlikes share this call; which one happens is decided by the bean's
                // current like status.
                likeDynamic();
                break;
            case R.id.tv_comment:
            case R.id.tv_more_comments:
                Intent intent = new Intent(fragmentRef.get().getContext(), CommentListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("dynamic_id", dynamic.getDynamicId());
                fragmentRef.get().startActivity(intent);
                break;
            case R.id.tv_share:
                shareDynamic();
                break;
            case R.id.tv_more:
                // Opens delete, pin or report options; which of them appear depends on canManage
                // and ownership.
                showMoreMenu();
                break;
            case R.id.bt_collect:
                // Collecting and uncollecting share this call; the server reply decides which one
                // happened.
                collectDynamic();
                break;
        }
        // Reached after every handled or unhandled id, so each tap that was not throttled is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fills the first comment widget from index 0 of the post's comment list. The text is built as
     * link markup whose tag carries a user id, and the link listener opens that user's profile.
     * bindComments calls this only when the list is not empty.
     */
    public final void bindFirstComment(DynamicBean dynamic) {
        List<DynamicCommentBean> list = dynamic.getCommentRespDtos();
        firstCommentView = firstComment.getCommentUserView();
        // Limits the text to three lines and turns off the expand toggle, so long comments stay
        // cut off inside the feed row.
        firstCommentView.setMaxLines(3);
        firstCommentView.setShowExpend(false);
        firstCommentView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String content, String tag) {
                // An empty tag is ignored, so text that is not a link opens nothing.
                if (StringUtil.isNotEmpty(tag)) {
                    ProfileNavigator.openProfile(fragmentRef.get().getContext(), tag);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(list)) {
            DynamicCommentBean commentType = list.get(0);
            // A parent id of 0 marks a top-level comment, shown with only its author; any other
            // value is a reply, whose text also carries the target user's name and id.
            if (commentType.getParentId() == 0) {
                // Content type 1 is a voice comment, where content holds the audio path rather
                // than text, so the voice bar is shown and no body text is appended.
                if (commentType.getContentType() == 1) {
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + "";
                    firstComment.setCommentUser(sb);
                    firstComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentType.getFileDesc())) {
                        // fileDesc must hold a whole number of seconds, otherwise parseInt throws.
                        // Example: "75" gives the formatted text from secToTime(75) plus the raw
                        // value 75 for the widget.
                        firstComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentType.getFileDesc())), Integer.parseInt(commentType.getFileDesc()));
                    }
                    // The lambda captures this comment, so a tap plays the audio of whatever
                    // comment was bound last; the relative path is made absolute with
                    // TextHelper.withBaseUrl.
                    firstComment.setVoiceOnClickListener((voiceLayout, durationText) ->
                            AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getActivity(), TextHelper.withBaseUrl(commentType.getContent())));
                } else {
                    // For a text comment the body follows the author markup, and
                    // setVoiceShow(false) hides any voice bar left over from a recycled row.
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + "" + commentType.getContent();
                    firstComment.setCommentUser(sb);
                    firstComment.setVoiceShow(false);
                }
            } else {
                if (commentType.getContentType() == 1) {
                    // Reply markup for a voice reply: the author first, then the target user's
                    // name and id, ending with a colon and no body text.
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + ""
                            + commentType.getTargetUserName() + "](" + commentType.getTargetUserIdNo() + "):";
                    firstComment.setCommentUser(sb);
                    firstComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentType.getFileDesc())) {
                        firstComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentType.getFileDesc())), Integer.parseInt(commentType.getFileDesc()));
                    }
                    firstComment.setVoiceOnClickListener((voiceLayout, durationText) ->
                            AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getActivity(), TextHelper.withBaseUrl(commentType.getContent())));
                } else {
                    // Reply markup for a text reply: the same author and target pair as above,
                    // followed by the comment body.
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + ""
                            + commentType.getTargetUserName() + "](" + commentType.getTargetUserIdNo() + "):" + commentType.getContent();
                    firstComment.setCommentUser(sb);
                    firstComment.setVoiceShow(false);
                }

            }

        }
    }


    /**
     * Same as bindFirstComment but for index 1; the extra size check keeps a one-item list from
     * reaching list.get(1).
     */
    public final void bindSecondComment(DynamicBean dynamic) {
        List<DynamicCommentBean> list = dynamic.getCommentRespDtos();
        secondCommentView = secondComment.getCommentUserView();
        secondCommentView.setMaxLines(3);
        secondCommentView.setShowExpend(false);
        secondCommentView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String content, String tag) {
                if (StringUtil.isNotEmpty(tag)) {
                    ProfileNavigator.openProfile(fragmentRef.get().getContext(), tag);
                }
            }
        });
        // When fewer than two comments exist, the widget's text stays unchanged; bindComments
        // hides it in that case.
        if (CollectionUtils.isNotEmpty(list) && list.size() > 1) {
            DynamicCommentBean commentType = list.get(1);
            // Same split as the first comment: parent id 0 shows only the author, any other value
            // shows the author and the target user.
            if (commentType.getParentId() == 0) {
                if (commentType.getContentType() == 1) {
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + "";
                    secondComment.setCommentUser(sb);
                    secondComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentType.getFileDesc())) {
                        // As with the first comment, fileDesc is parsed as whole seconds and a
                        // non-numeric value throws.
                        secondComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentType.getFileDesc())), Integer.parseInt(commentType.getFileDesc()));
                    }
                    secondComment.setVoiceOnClickListener((voiceLayout, durationText) ->
                            AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getActivity(), TextHelper.withBaseUrl(commentType.getContent())));
                } else {
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + "" + commentType.getContent();
                    secondComment.setCommentUser(sb);
                    secondComment.setVoiceShow(false);
                }
            } else {
                if (commentType.getContentType() == 1) {
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + ""
                            + commentType.getTargetUserName() + "](" + commentType.getTargetUserIdNo() + "):";
                    secondComment.setCommentUser(sb);
                    secondComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentType.getFileDesc())) {
                        secondComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentType.getFileDesc())), Integer.parseInt(commentType.getFileDesc()));
                    }
                    // The captured comment's audio path is resolved through TextHelper.withBaseUrl
                    // when the voice bar is tapped.
                    secondComment.setVoiceOnClickListener((voiceLayout, durationText) ->
                            AudioPlayer.getInstance().playCommentFile(fragmentRef.get().getActivity(), TextHelper.withBaseUrl(commentType.getContent())));
                } else {
                    String sb = "[" + commentType.getUserName() + "](" + commentType.getUserIdNo() + ""
                            + commentType.getTargetUserName() + "](" + commentType.getTargetUserIdNo() + "):" + commentType.getContent();
                    secondComment.setCommentUser(sb);
                    secondComment.setVoiceShow(false);
                }
            }

        }

    }

    /**
     * 绑定评论区域（最多展示2条评论）。
     *
     */
    public final void bindComments(DynamicBean dynamic) {
        // Shows at most two comments even when the list is longer; the more-comments link stays
        // hidden in both cases that show comments.
        List<DynamicCommentBean> list = dynamic.getCommentRespDtos();
        if (CollectionUtils.isNotEmpty(list)) {
            commentsLayout.setVisibility(View.VISIBLE);
            // One comment hides the second widget so recycled text from an earlier post does not
            // show.
            if (list.size() == 1) {
                firstComment.setVisibility(View.VISIBLE);
                secondComment.setVisibility(View.GONE);
                moreCommentsText.setVisibility(View.GONE);
                bindFirstComment(dynamic);
            } else if (list.size() >= 2) {
                firstComment.setVisibility(View.VISIBLE);
                secondComment.setVisibility(View.VISIBLE);
                moreCommentsText.setVisibility(View.GONE);
                bindFirstComment(dynamic);
                bindSecondComment(dynamic);
            }

        } else {
            // A null or empty list hides the whole block; the children keep their old visibility,
            // which does not matter while the parent is gone.
            commentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定标签文本区域（标签、职业、星座拼接展示）。
     */
    public final void bindTags(DynamicBean dynamic) {
        // Builds one string from labels, job and constellation with no separators between parts.
        // Which parts appear depends on whether labels exist, whether the job code is non-zero,
        // and whether a constellation is set.
        StringBuffer tag = new StringBuffer();
        if (CollectionUtils.isNotEmpty(dynamic.getLabel())) {
            // Job and constellation both present: the first label, the job name, then the
            // constellation.
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                tag.append(dynamic.getLabel().get(0));
                tag.append("" + JobFormatter.getJobName(dynamic.getJob() + ""));
                tag.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0 && StringUtil.isEmpty(dynamic.getConstellation())) {
                tag.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tag.append("" + dynamic.getLabel().get(1));
                }
                if (dynamic.getLabel().size() > 2) {
                    tag.append("" + dynamic.getLabel().get(2));
                }
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                tag.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tag.append("" + dynamic.getLabel().get(1));
                }
                tag.append("" + JobFormatter.getJobName(dynamic.getJob() + ""));
            } else if (dynamic.getJob() == 0) {
                tag.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tag.append("" + dynamic.getLabel().get(1));
                } else {
                    tag.append("" + dynamic.getConstellation());
                }
            }
        } else {
            // Without labels, the job name comes from JobFormatter with the numeric code turned
            // into a string.
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                tag.append(JobFormatter.getJobName(dynamic.getJob() + ""));
                tag.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0) {
                // Job 0 without labels appends the constellation alone.
                tag.append(dynamic.getConstellation());
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                tag.append(JobFormatter.getJobName(dynamic.getJob() + ""));
            }
        }
        // The result is written even when it is empty, which clears tags left over from a recycled
        // row.
        tagsText.setText(tag.toString());

    }

    /**
     * 根据当前播放状态更新语音按钮的播放/暂停图标。
     */
    public final void updatePlayState() {
        // The button is selected only while the shared player is playing and its music id equals
        // this post's id, which playAudio saves as the music id.
        if (PlayMusicManager.getInstance().isMusicPlaying()) {
            if (dynamic.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                playImage.setSelected(true);

            } else {
                playImage.setSelected(false);

            }
        } else {
            playImage.setSelected(false);
        }
    }

    /**
     * 绑定话题标签列表。包含点击跳转到对应话题详情页。
     */
    public final void bindTopics() {

        // Hidden only when both the topic name list and the topic object list are empty; setLabels
        // still runs so the widget drops labels from a recycled row.
        if (CollectionUtils.isEmpty(dynamic.getTopicNameList()) && CollectionUtils.isEmpty(dynamic.getTopic())) {
            topicLabels.setVisibility(View.GONE);
            topicLabels.setLabels(dynamic.getTopicNameList());

        } else {
            // Labels come from getTopicNameList, but a click looks up getTopic() at the same
            // position, so the two lists must line up index by index.
            topicLabels.setLabels(dynamic.getTopicNameList());
            topicLabels.setVisibility(View.VISIBLE);
            topicLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    Intent intent = new Intent(fragmentRef.get().getContext(), TopicDetailActivity.class);
                    // The topic id is sent as a string extra.
                    intent.putExtra("topic_id", dynamic.getTopic().get(position).getTopicId() + "");
                    fragmentRef.get().getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * 收藏/取消收藏动态。
     */
    public final void collectDynamic() {
        // Toggles the collect state on the server; the reply says whether this was a cancel and
        // whether a compilation dialog should appear, and the local count and icon are updated to
        // match.
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamic.getDynamicId());
        ApiClient.getInstance().postObjectMapMerge(fragmentRef.get(), map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity data) {
                // The response payload is expected to be a CollectDynamic; any other type makes
                // this cast throw.
                CollectDynamic dynamicCollectionDto = (CollectDynamic) data.getData();

                // A collect (not a cancel) opens the compilation dialog, and the local bean is
                // updated only through that dialog's callbacks.
                if (!dynamicCollectionDto.isIfCancelCollect()) {
                    CollectCompilationDialog dialog = new CollectCompilationDialog(fragmentRef.get().getActivity(), dynamic.getDynamicId());
                    dialog.setListener(new CollectCompilationDialog.CollectCallback() {
                        @Override
                        public void onCollectSuccess(boolean isCollect) {

                            // This makes the like status equal the dialog's flag through
                            // applyLikeState's toggle. Example: not liked, isCollect true: the
                            // values differ, so applyLikeState(false) runs and the post becomes
                            // liked with its star count up by 1.
                            if (dynamic.getUserLikeStatus() != isCollect) {
                                applyLikeState(!isCollect);
                            }

                            // The collect count goes up only on a change from not collected, so
                            // repeated success callbacks do not count twice.
                            if (!dynamic.getUserCollectStatus()) {
                                dynamic.setUserCollectStatus(true);
                                Integer collect = dynamic.getCollectCnt() + 1;
                                dynamic.setCollectCnt(collect);
                                collectView.setText(collect + "");
                                collectView.setSelected(true);

                            }
                        }

                        @Override
                        public void onCollectFailure(boolean collect) {
                            // Mirrors the success path: the like status is brought in line with
                            // the flag before the collect state is undone.
                            if (dynamic.getUserLikeStatus() != collect) {
                                applyLikeState(!collect);
                            }
                            // Decrements only when the bean was collected. Example: count 1
                            // becomes 0 and the label shows empty text instead of 0.
                            if (dynamic.getUserCollectStatus()) {
                                dynamic.setUserCollectStatus(false);
                                Integer collect1 = dynamic.getCollectCnt() - 1;

                                dynamic.setCollectCnt(collect1);
                                if (collect1 == 0) {
                                    collectView.setText("");
                                } else {
                                    collectView.setText(collect1 + "");

                                }
                                collectView.setSelected(false);
                            }
                        }
                    });
                    dialog.show();

                } else {
                    // For a cancel, the server can ask for the compilation dialog again; that
                    // dialog has no listener, so the bean and icon stay as they are.
                    if (dynamicCollectionDto.isIfPop()) {
                        CollectCompilationDialog dialog = new CollectCompilationDialog(fragmentRef.get().getActivity(), dynamic.getDynamicId());
                        dialog.show();

                    } else {
                        ToastMaker.show("");
                        // A plain cancel clears the collect state and lowers the count locally,
                        // using the same zero-shows-empty rule.
                        if (dynamic.getUserCollectStatus()) {
                            dynamic.setUserCollectStatus(false);
                            Integer collect = dynamic.getCollectCnt() - 1;
                            dynamic.setCollectCnt(collect);
                            if (collect == 0) {
                                collectView.setText("");
                            } else {
                                collectView.setText(collect + "");
                            }
                            collectView.setSelected(false);
                        }
                    }

                }
                // The spinner is closed after all branches on success; onFail closes it
                // separately.
                fragmentRef.get().dismissLoading();
            }

        });
    }

    /**
     * 弹出更多操作菜单：删除动态，以及按管理权限置顶/取消置顶或举报。
     */
    public final void showMoreMenu() {
        // Reuses the photo picker dialog as a two-action menu: its album slot is delete and its
        // camera slot is pin, unpin or report.
        PhotoPickerDialog dialog = new PhotoPickerDialog(fragmentRef.get().getContext(), dynamic.getUserIdNo(), canManage);
        String managerText = "";
        // Pin options apply only when managing is allowed and the post's author is the signed-in
        // user; camera() below checks the same condition.
        if (canManage && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
            if (dynamic.getMyIsTopping() == 1) {
                managerText = "";
            } else {
                managerText = "";
            }
        } else {
            managerText = "";
        }
        dialog.setTexts(managerText, "", new PhotoPickerDialog.PhotoPickCallback() {

            @Override
            public void album() {
                // Delete asks for confirmation first; both buttons dismiss the dialog, and only
                // sure() sends the delete request.
                CommonDialog commonDialog = new CommonDialog(fragmentRef.get().getContext());
                commonDialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        commonDialog.dismiss();
                        deleteDynamic();
                    }
                });
                commonDialog.setTitle("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6761\u52a8\u6001\uff1f");
                commonDialog.hideMessage();
                commonDialog.show();

            }

            @Override
            public void camera() {

                if (canManage && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {

                    // A topping value of 1 means the post is already pinned, so the action unpins
                    // it; any other value pins it.
                    if (dynamic.getMyIsTopping() == 1) {
                        cancelTop();
                    } else {
                        setTop();
                    }
                } else {
                    // Anyone else gets the report screen with type 2, the author id, and the post
                    // id as a string.
                    final Intent intent = new Intent(fragmentRef.get().getContext(), ReportActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("user_id", dynamic.getUserIdNo());
                    intent.putExtra("dynamic_id", dynamic.getDynamicId() + "");
                    fragmentRef.get().startActivity(intent);
                }
            }
        });
        dialog.show();

    }

    /**
     * 绑定列表项：保存数据、初始化控件并填充数据。
     */
    public void bind(BaseViewHolder holder, DynamicBean dynamic) {
        // The bean is stored before bindViews because bindViews reads its sex and age. The holder
        // is stored after binding and later used by deleteDynamic to find the row's position.
        this.dynamic = dynamic;
        bindViews(holder);
        bindData(dynamic);
        viewHolder = holder;
    }

    /**
     * 初始化所有UI控件引用（findViewById），为后续绑定数据和设置监听做准备。
     *
     * <p>必须在 {@link #bindData(DynamicBean)} 之前调用。</p>
     */
    public final void bindViews(BaseViewHolder holder) {
        // Every view must exist in the row layout, because later code uses these fields without
        // null checks.
        avatarImage = holder.getView(R.id.iv_avatar);
        avatarLayout = holder.getView(R.id.avatar_layout);
        nicknameText = holder.getView(R.id.tv_nickname);
        followHintText = holder.getView(R.id.tv_follow_hint);
        tagsText = holder.getView(R.id.tv_tags);
        followButton = holder.getView(R.id.bt_follow_user);
        moreButton = holder.getView(R.id.tv_more);
        coverBanner = holder.getView(R.id.banner_view);
        badgeText = holder.getView(R.id.tv_badge);
        playImage = holder.getView(R.id.iv_play);
        audioLayout = holder.getView(R.id.audio_layout);
        audioTimeText = holder.getView(R.id.tv_audio_play);
        titleText = holder.getView(R.id.tv_title);
        detailsView = holder.getView(R.id.tv_detail);
        locationLayout = holder.getView(R.id.location_layout);
        locationText = holder.getView(R.id.tv_location);
        typeTag = holder.getView(R.id.tv_type);
        timeText = holder.getView(R.id.tv_time);
        playCountText = holder.getView(R.id.tv_playcount);
        likeView = holder.getView(R.id.tv_like);
        commentView = holder.getView(R.id.tv_comment);
        shareView = holder.getView(R.id.tv_share);
        collectView = holder.getView(R.id.bt_collect);
        commentsLayout = holder.getView(R.id.comments_layout);
        firstComment = holder.getView(R.id.comment_1);
        secondComment = holder.getView(R.id.comment_2);
        moreCommentsText = holder.getView(R.id.tv_more_comments);
        coverLayout = holder.getView(R.id.cover_layout);
        imageGrid = holder.getView(R.id.nineGrid);
        topBadge = holder.getView(R.id.tv_badge_top);
        topicLabels = holder.getView(R.id.topic_labels);
        voiceAnimView = holder.getView(R.id.iv_voice_anim);
        // 配置语音动画的资源路径
        try {
            // 设置图片资源文件夹路径
            voiceAnimView.setImageAssetsFolder("images");
            // 加载Lottie动画JSON文件
            voiceAnimView.setAnimation("data_voice.json");
            // Progress 0 resets the animation to its first frame, so a recycled row does not keep
            // a frame from the last post.
            voiceAnimView.setProgress(0);
        } catch (Exception e) {
            // A failure to load the animation is only logged, so the rest of the row still binds.
            LogUtils.info("" + e.getMessage());
        }
        // Only these three listeners are set here; bindData attaches the rest.
        avatarImage.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        typeTag.setOnClickListener(this);
        LinearLayout vipLayout = holder.getView(R.id.ll_vip);
        LinearLayout genderAgeLayout = holder.getView(R.id.ll_age);
        // The gender and age layout ends up visible in both branches and again on the next line
        // before bindSexAge fills in the sex icon and age text.
        if (dynamic.getSex() == 3) {
            genderAgeLayout.setVisibility(View.VISIBLE);
        } else {
            genderAgeLayout.setVisibility(View.VISIBLE);
        }
        genderAgeLayout.setVisibility(View.VISIBLE);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvAge = holder.getView(R.id.tv_age);
        ProfileNavigator.bindSexAge(dynamic.getSex(), dynamic.getAge(), genderAgeLayout, ivSex, tvAge);
    }

    /**
     * 绑定封面图片区域（九宫格图片）。
     */
    public void bindCovers(DynamicBean dynamic) {

        // A null or empty cover list hides the whole cover area.
        if (CollectionUtils.isEmpty(dynamic.getCoverImg())) {
            coverLayout.setVisibility(View.GONE);
        } else {
            coverLayout.setVisibility(View.VISIBLE);
            List<String> nineUrls = dynamic.getCoverImg();
            List<ImageInfo> imageInfo = new ArrayList<>();

            // Each relative path is prefixed with the image host base URL and used for both the
            // thumbnail and the full-size preview.
            if (nineUrls != null) {
                for (String url : nineUrls) {
                    Log.d("TAG", "bind: -----" + " " + url);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(ApiConfig.getOssImageUrl() + url);
                    info.setBigImageUrl(ApiConfig.getOssImageUrl() + url);
                    imageInfo.add(info);
                }
            }
            // 绑定九宫格适配器
            imageGrid.setAdapter(new NineGridAdapter(fragmentRef.get().getContext(), imageInfo));
            // With a single image, a ratio of 1.0 shows it square.
            if (nineUrls != null && nineUrls.size() == 1) {
                imageGrid.setSingleImageRatio(1.0f);

            }
        }
    }

    /**
     * 播放动态中的语音内容，将动态数据组装为AudioInfo传递给播放器。
     *
     */
    public final void playAudio() {
        // The music id is the post id; onClick and updatePlayState compare against this value to
        // tell whether this post is the one playing.
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setMusicId(dynamic.getDynamicId());
        // The first cover image is used as artwork, falling back to the author's avatar path when
        // there are no covers.
        if (CollectionUtils.isNotEmpty(dynamic.getCoverImg())) {
            audioInfo.setMusicImg(dynamic.getCoverImg().get(0));

        } else {
            audioInfo.setMusicImg(dynamic.getHeadUrl());

        }
        audioInfo.setMusicName(dynamic.getDetails());
        audioInfo.setMusicTime(dynamic.getAudioTime());
        audioInfo.setMusicUrl(dynamic.getAudioUrl());
        // The info is saved before playback starts, so a later tap on a stopped track can find
        // getAudioInfo() non-null and replay.
        PlayMusicManager.getInstance().saveAudioInfo(audioInfo);
        AudioPlayer.getInstance().playAudio(fragmentRef.get().getContext(), audioInfo);

    }

    /**
     * 取消置顶动态。
     */
    public final void cancelTop() {
        // Same request parameters and event as setTop, but sent with the silent post method.
        fragmentRef.get().showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("dynamicId", dynamic.getDynamicId());
        param.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapSilent(param, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity data) {
                // Success broadcasts "top_dynamic" so the list can reload its pinned order; this
                // row is not changed directly.
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    private void dismissLoadingIfAttached() {
        // Reads the weak reference once and skips the call when the fragment has already been
        // collected.
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }

    /**
     * 关注/取消关注目标用户，发送请求并更新本地关注按钮状态。
     */
    public final void followUser() {
        // Sends the author's id; the server toggles the follow state, and the local state flips
        // only after success.
        fragmentRef.get().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("", dynamic.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(fragmentRef.get(), map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity data) {
                fragmentRef.get().dismissLoading();
                // A null status counts as not followed, so it becomes true. Example: null becomes
                // true and the button is selected; true becomes false and the button is
                // deselected.
                dynamic.setUserFollowStatus(!Boolean.TRUE.equals(dynamic.getUserFollowStatus()));
                if (dynamic.getUserFollowStatus()) {
                    followButton.setText("");
                    followButton.setSelected(true);

                } else {
                    followButton.setText("");
                    followButton.setSelected(false);
                }
            }
        });
    }

    /**
     * 删除动态，发送请求并从适配器中移除对应条目。
     */
    public void deleteDynamic() {
        // No spinner is shown; failure is silently ignored and the row stays in place.
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamic.getDynamicId()), new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                ToastMaker.show("");
                // Uses the holder saved by bind; its layout position counts header rows, and the
                // data list does not.
                int pos = viewHolder.getLayoutPosition();

                // With no header, the position is the data index. With a header, one is
                // subtracted: position 3 under one header removes data index 2. Position 0 is
                // treated as a data index, and only that branch checks the list bounds.
                if (adapter.getHeaderLayoutCount() == 0 || pos == 0) {
                    if (pos < adapter.getData().size()) {
                        adapter.getData().remove(pos);
                    }
                } else {
                    adapter.getData().remove(pos - 1);
                }
                // Refreshes the whole list, so positions after the removed row are recalculated.
                adapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    // An empty list after deletion broadcasts "delete_dynamic_empty" so the host
                    // can show its empty state.
                    EventBusHelper.post(new ItemData("delete_dynamic_empty"));

                }

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });

    }

    /**
     * 将动态数据绑定到UI控件上。
     *
     */
    public final void bindData(DynamicBean dynamic) {
        // The follow button never shows on the user's own posts; elsewhere it follows the
        // showFollowButton flag.
        if (UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo())) {
            followButton.setVisibility(View.GONE);
        } else {
            if (showFollowButton) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
        }
        nicknameText.setText(dynamic.getNickname());
        if (!showFollowButton) {
            followHintText.setText("");
        }
        bindTags(dynamic);
        // Listeners are set again on every bind; they all point to this binder, which now holds
        // the new bean.
        followButton.setOnClickListener(this);
        commentsLayout.setOnClickListener(this);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(this);
        // Loads the avatar through the fragment so Glide ties the request to the fragment's
        // lifecycle, with the image host prefix and 30-pixel rounded corners.
        Glide.with(fragmentRef.get())
                .load(ApiConfig.getOssImageUrl() + dynamic.getHeadUrl())
                .placeholder(R.drawable.loading_suqare_banner)
                .error(R.drawable.loading_suqare_banner)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(avatarImage);

        bindCovers(dynamic);
        // Runs on every bind so a recycled row shows the play state for its own post, not the
        // previous one.
        updatePlayState();
        audioTimeText.setText(TimeFormatter.formatArcTime(dynamic.getAudioTime()));
        if (TextUtils.isEmpty(dynamic.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        // The details block is shown only for non-empty text; the content is set even when it is
        // hidden.
        if (TextUtils.isEmpty(dynamic.getDetails())) {
            detailsView.setVisibility(View.GONE);
        } else {
            detailsView.setVisibility(View.VISIBLE);
        }
        titleText.setText(dynamic.getTitle());
        detailsView.setContent(dynamic.getDetails());
        detailsView.setNeedSelf(true);
        // Links in the details text open a profile when their tag is non-empty, the same as in the
        // comments.
        detailsView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType linkType, String content, String tag) {
                if (StringUtil.isNotEmpty(tag)) {
                    ProfileNavigator.openProfile(fragmentRef.get().getContext(), tag);
                }
            }
        });
        if (!TextUtils.isEmpty(dynamic.getPublishLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);

        }
        // The type tag needs both a name and a non-zero type, because onClick uses the type as the
        // channel id.
        if (TextUtils.isEmpty(dynamic.getDynamicTypeName()) || dynamic.getDynamicType() == 0) {
            typeTag.setVisibility(View.GONE);
        } else {
            typeTag.setVisibility(View.VISIBLE);
            typeTag.setText(dynamic.getDynamicTypeName());
        }
        locationText.setText(dynamic.getPublishLocation());
        timeText.setText(dynamic.getCreateTime());
        playCountText.setText(dynamic.getPlayCnt() + "");
        // Reads this.dynamic rather than the parameter, so bindData assumes both are the same
        // bean, as they are when bind calls it.
        if (this.dynamic.getUserLikeStatus()) {
            likeView.setSelected(true);
        } else {
            likeView.setSelected(false);
        }

        // A count of zero shows empty text instead of 0; the comment, share and collect counters
        // below follow the same rule.
        if (dynamic.getStarCnt() == 0) {
            likeView.setText("");
        } else {
            likeView.setText(dynamic.getStarCnt() + "");
        }
        if (dynamic.getCommentCnt() == 0) {
            commentView.setText("");
        } else {
            commentView.setText(dynamic.getCommentCnt() + "");
        }
        if (dynamic.getShareCnt() == 0) {
            shareView.setText("");
        } else {
            shareView.setText(dynamic.getShareCnt() + "");
        }

        if (dynamic.getCollectCnt() == 0) {
            collectView.setText("");
        } else {
            collectView.setText(dynamic.getCollectCnt() + "");
        }
        likeView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        collectView.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        bindComments(dynamic);
        // With a null follow status the button keeps whatever text and selection it already had;
        // onClick still treats null as not followed.
        if (dynamic.getUserFollowStatus() != null) {
            if (this.dynamic.getUserFollowStatus()) {
                followButton.setText("");
                followButton.setSelected(true);

            } else {
                followButton.setText("");
                followButton.setSelected(false);
            }
        }
        // The audio bar is shown only when the post has an audio URL.
        if (TextUtils.isEmpty(this.dynamic.getAudioUrl())) {
            audioLayout.setVisibility(View.GONE);
        } else {
            audioLayout.setVisibility(View.VISIBLE);
        }
        if (!showFollowButton) {
            if (UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo())) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        // The collect icon's selected state follows the bean on every bind, undoing any state left
        // from the row's previous post.
        collectView.setSelected(this.dynamic.getUserCollectStatus());
        // The pinned badge is shown only in managing lists and only when the topping value is 1.
        if (canManage && this.dynamic.getMyIsTopping() == 1) {
            topBadge.setVisibility(View.VISIBLE);
        } else {
            topBadge.setVisibility(View.GONE);

        }
        // Topics are bound last and read this.dynamic, which bind has already set.
        bindTopics();

    }

    /**
     * 点赞/取消点赞动态。
     */
    public final void likeDynamic() {
        // Sends the fixed action code with the post as the target; the server toggles the like,
        // and the reply body is not read.
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("actionEnumCode", 1101);
        map.put("targetId", dynamic.getDynamicId());
        map.put("", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapNoTransform(map, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragmentRef.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity data) {
                // Passing the current status makes applyLikeState flip it. Example: liked with 5
                // stars becomes not liked with 4.
                applyLikeState(dynamic.getUserLikeStatus());
                fragmentRef.get().dismissLoading();
            }
        });
    }

    /**
     * 切换点赞状态（点赞 <-> 取消点赞），更新数字和图标选中态。
     */
    public final void applyLikeState(boolean isLike) {

        // The argument means the post is currently liked: true removes the like and lowers the
        // count, false adds it and raises the count. collectDynamic relies on this to set the like
        // status from its flag.
        if (isLike) {
            dynamic.setUserLikeStatus(false);
            Integer like = dynamic.getStarCnt() - 1;
            // Unliking from 1 leaves 0, which is shown as empty text, matching bindData.
            if (like == 0) {
                likeView.setText("");
            } else {
                likeView.setText(like + "");
            }
            dynamic.setStarCnt(like);
            likeView.setSelected(false);
        } else {
            dynamic.setUserLikeStatus(true);
            Integer like = dynamic.getStarCnt() + 1;
            // Liking always shows the new number, so going from 0 shows "1".
            likeView.setText(like + "");
            dynamic.setStarCnt(like);
            likeView.setSelected(true);
        }
    }

    /**
     * 实现 {@link AudioListener} 音频状态变更回调。
     * 状态为 7、9、11 时停止正在播放的语音动画。
     *
     * @param state 音频播放状态常量
     * @param audio 当前音频信息
     */
    @Override
    public void onPlayerEvent(int state, AudioInfo audio) {
        // Only the completed, focus-lost and stopped events stop the voice animation; other events
        // are ignored.
        if (state == AudioPlayer.PLAY_COMPLETE || state == AudioPlayer.AUDIO_FOCUS_DISABLE || state == AudioPlayer.STOP_PLAY) {
            // 停止语音动画
            if (voiceAnim != null && voiceAnim.isAnimating()) {
                voiceAnim.cancelAnimation();
            }
        }
    }
}
