/*
 * Binds one album post to a recycled list row and handles the actions the row offers: follow,
 * like, collect, share, report or delete, opening comments, and playing the post's audio. bind()
 * stores the post, looks up every child view through initViews(), and then fills them through
 * bindContent(), which fans out to the cover, comment and topic binders. The click handler and the
 * network callbacks later read the same stored post and views, change the post's counters and
 * flags in place, and redraw the affected button from them. Audio state is shared with the
 * PlayMusicManager and AudioPlayer singletons, which the play button and the playing indicator
 * read on each bind.
 */
package app.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.util.StringUtil;
import app.util2.ClickThrottle;
import com.bumptech.glide.Glide;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.feature.image.preview.ImageInfo;
import app.module.feature.image.grid.adapter.NineGridAdapter;
import app.login.PlayMusicManager;
import app.user.UserSession;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.media.ProfileNavigator;
import app.audio.player.AudioPlayer;
import app.audio.player.AudioListener;
import api.client.ApiConfig;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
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
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CollectDynamic;
import com.quaredex.http.bean.DynamicCommentBean;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens to player events so it can stop its playing animation when playback ends, loses
 * audio focus or is stopped.
 */
public class AlbumCommentHolder implements View.OnClickListener, AudioListener {
    /**
     * Defaults to 0 when the two-argument constructor is used; the value 100 makes topic labels
     * ignore clicks.
     */
    public int listType;
    /**
     * Held weakly so the row does not keep its screen alive; every dialog, intent and image load
     * takes the context from here.
     */
    public WeakReference<Context> contextRef;
    /**
     * Owns the list data; deleteDynamic() removes this post's entry from it and refreshes the
     * whole list.
     */
    public BaseQuickAdapter adapter;
    public RoundedImageView avatarImage;
    public View avatarArea;
    public TextView nicknameText, infoText, ageText, tagText;
    public Button followButton;
    public LottieAnimationView voiceAnimation, playingAnimation;

    public ImageView moreButton, playButton;
    public NineGridView imageGrid;
    public Banner bannerView;
    public LabelsView topicLabels;
    public TextView subtitleText, durationText, countText;
    public ExpandableTextView contentText;
    public LinearLayout playLayout, locationLayout, commentLayout;
    public RelativeLayout audioCoverLayout;
    public TextView locationText, channelText, createTimeText, playCountText, moreCommentsText;
    public ImageTextView likeButton, commentButton, shareButton, collectButton;
    public UserCommentTextView firstComment, secondComment;
    public ExpandableTextView firstCommentText, secondCommentText;
    /**
     * The post currently shown; network callbacks change its like, collect and follow flags and
     * counts in place so that later binds and clicks see the new values.
     */
    public AlbumComment comment;
    /**
     * Assigned only after bindContent() finishes; deleteDynamic() reads its layout position to
     * find which list entry to remove.
     */
    public BaseViewHolder viewHolder;

    /**
     * Order matters: the post must be stored before initViews(), which reads its sex and age, and
     * before bindContent().
     */
    public void bind(BaseViewHolder viewHolder, AlbumComment comment) {
        this.comment = comment;
        this.initViews(viewHolder);
        this.bindContent(comment);
        this.viewHolder = viewHolder;
    }

    /**
     * Leaves listType at 0, so topic labels stay clickable.
     */
    public AlbumCommentHolder(Context context, BaseQuickAdapter adapter) {
        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;
    }

    public AlbumCommentHolder(Context context, BaseQuickAdapter adapter, int listType) {
        this.contextRef = new WeakReference<>(context);
        this.listType = listType;
        this.adapter = adapter;
    }

    /**
     * Looks up views by id from the recycled row; every view is fetched again on each bind, so the
     * fields always refer to the current row.
     */
    public final void initViews(BaseViewHolder viewHolder) {
        avatarImage = viewHolder.getView(R.id.user_avatar);
        avatarArea = viewHolder.getView(R.id.avatar_area);
        nicknameText = viewHolder.getView(R.id.user_nickname);
        infoText = viewHolder.getView(R.id.user_info);
        ageText = viewHolder.getView(R.id.user_age);
        followButton = viewHolder.getView(R.id.follow_button);
        bannerView = viewHolder.getView(R.id.album_banner);
        moreButton = viewHolder.getView(R.id.btn_more);
        tagText = viewHolder.getView(R.id.tag_text);
        playButton = viewHolder.getView(R.id.btn_play);
        playLayout = viewHolder.getView(R.id.play_layout);
        durationText = viewHolder.getView(R.id.duration_text);
        subtitleText = viewHolder.getView(R.id.audio_subtitle);
        contentText = viewHolder.getView(R.id.dynamic_content);
        locationLayout = viewHolder.getView(R.id.location_layout);
        locationText = viewHolder.getView(R.id.location_text);
        channelText = viewHolder.getView(R.id.channel_text);
        createTimeText = viewHolder.getView(R.id.create_time_text);
        playCountText = viewHolder.getView(R.id.play_count_text);
        likeButton = viewHolder.getView(R.id.like_area);
        commentButton = viewHolder.getView(R.id.comment_area);
        shareButton = viewHolder.getView(R.id.share_area);
        collectButton = viewHolder.getView(R.id.collect_area);

        commentLayout = viewHolder.getView(R.id.comment_layout);
        firstComment = viewHolder.getView(R.id.first_comment);
        secondComment = viewHolder.getView(R.id.second_comment);
        moreCommentsText = viewHolder.getView(R.id.more_comment_text);

        audioCoverLayout = viewHolder.getView(R.id.audio_cover_layout);
        imageGrid = viewHolder.getView(R.id.image_grid);
        countText = viewHolder.getView(R.id.multi_audio_count);
        topicLabels = viewHolder.getView(R.id.topic_labels);

        voiceAnimation = viewHolder.getView(R.id.album_voice_animation);
        // A failure to load the voice animation assets is logged and ignored so the rest of the
        // row still binds.
        try {
            voiceAnimation.setImageAssetsFolder("images");
            voiceAnimation.setAnimation("data_voice.json");
            voiceAnimation.setProgress(0f);
        } catch (Exception e) {
            LogUtils.info("" + e.getMessage());
        }
        LinearLayout infoLayout = viewHolder.getView(R.id.user_info_layout);
        // All paths leave the info layout visible; ProfileNavigator.showSexAge() then fills the
        // sex icon and age text.
        if (comment.getSex() == 3) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
        infoLayout.setVisibility(View.VISIBLE);
        ImageView sexImg = viewHolder.getView(R.id.user_sex);
        // This local shadows the ageText field, which keeps the user_age view; only the
        // sex_age_text view receives the age here.
        TextView ageText = viewHolder.getView(R.id.sex_age_text);
        ProfileNavigator.showSexAge(comment.getSex(), comment.getAge(), infoLayout, sexImg, ageText);

        // Only these three listeners are set here; the follow, more, counter, comment and play
        // listeners are set in bindContent().
        avatarImage.setOnClickListener(this);
        avatarArea.setOnClickListener(this);
        channelText.setOnClickListener(this);
    }

    /**
     * Each relative cover path is prefixed with the OSS image base URL and used for both thumbnail
     * and full image. With two covers the grid shows two cells; with exactly one, the single-image
     * ratio of 1.0 makes it square.
     */
    public void bindAudioCovers(AlbumComment albumComment) {
        if (CollectionUtils.isEmpty(albumComment.getAudioCoverUrls())) {
            audioCoverLayout.setVisibility(View.GONE);
        } else {
            audioCoverLayout.setVisibility(View.VISIBLE);
            List<String> list = albumComment.getAudioCoverUrls();
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (list != null) {
                for (String url : list) {
                    Log.d("TAG", "bind: ----- " + url);
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(ApiConfig.getOssImageUrl() + url);
                    info.setBigImageUrl(ApiConfig.getOssImageUrl() + url);
                    imageInfo.add(info);
                }
            }
            imageGrid.setAdapter(new NineGridAdapter(contextRef.get(), imageInfo));
            if (list != null && list.size() == 1) {
                imageGrid.setSingleImageRatio(1.0f);
            }
        }
    }

    /**
     * Sends the post id to the collect endpoint and acts on the CollectDynamic reply. When the
     * reply says the collection was not cancelled, a compilation dialog opens and its callbacks
     * update the collect and like state. When it was cancelled, the dialog opens again if the
     * reply asks for a pop-up; otherwise the local collect count is lowered at once.
     */
    public final void collectDynamic() {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", comment.getDynamicId());
        ApiClient.getInstance().postObjectMapWithoutLifecycle(map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                CollectDynamic data = (CollectDynamic) baseEntity.getData();
                if (!data.isIfCancelCollect()) {
                    CollectCompilationDialog dialog = new CollectCompilationDialog((FragmentActivity) contextRef.get(), comment.getDynamicId());
                    dialog.setListener(new CollectCompilationDialog.CollectCallback() {
                        @Override
                        public void onCollectSuccess(boolean isChange) {
                            // Makes the local like flag end up equal to isChange:
                            // updateLikeState() treats its argument as the current state and flips
                            // it. For example, with a count of 4, not liked and isChange true, it
                            // calls updateLikeState(false), which leaves the post liked with a
                            // count of 5.
                            if (comment.isUserLikeStatus() != isChange) {
                                //发生改变
                                updateLikeState(!isChange);
                            }
                            // Guarded by the current flag so that a repeated success callback
                            // cannot raise the count twice.
                            if (!comment.isUserCollectStatus()) {
                                comment.setUserCollectStatus(true);
                                Integer collectCount = Integer.valueOf(comment.getCollectCnt()) + 1;
                                comment.setCollectCnt(collectCount);
                                collectButton.setText(collectCount + "");
                                collectButton.setSelected(true);
                            }
                        }

                        @Override
                        public void onCollectFailure(boolean isChange) {
                            if (comment.isUserLikeStatus() != isChange) {
                                //发生改变
                                updateLikeState(!isChange);
                            }
                            // Lowers the count only if the post is still marked collected; a count
                            // that falls to 0 shows as blank text, like every zero counter in this
                            // row.
                            if (comment.isUserCollectStatus()) {
                                comment.setUserCollectStatus(false);
                                Integer collectCount = Integer.valueOf(comment.getCollectCnt()) - 1;
                                comment.setCollectCnt(collectCount);
                                if (collectCount == 0) {
                                    collectButton.setText("");
                                } else {
                                    collectButton.setText(collectCount + "");
                                }
                                collectButton.setSelected(false);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    //取消收藏成功
                    if (data.isIfPop()) {
                        // This dialog gets no callback, so the local collect flag and count stay
                        // unchanged on this path.
                        CollectCompilationDialog dialog = new CollectCompilationDialog((FragmentActivity) contextRef.get(), comment.getDynamicId());
                        dialog.show();
                    } else {
                        ToastMaker.show("");
                        if (comment.isUserCollectStatus()) {
                            comment.setUserCollectStatus(false);
                            Integer collectCount = Integer.valueOf(comment.getCollectCnt()) - 1;
                            comment.setCollectCnt(collectCount);
                            if (collectCount == 0) {
                                collectButton.setText("");
                            } else {
                                collectButton.setText(collectCount + "");
                            }
                            collectButton.setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * The argument is the like state before the change: true unlikes and lowers the count, false
     * likes and raises it. For example, liked with a count of 1 gives not liked and 0, which shows
     * as blank text. Called after a like request succeeds and to reconcile state from the collect
     * dialog.
     */
    public final void updateLikeState(boolean isLiked) {
        if (isLiked) {
            comment.setUserLikeStatus(false);
            Integer likeCount = Integer.valueOf(comment.getLikeCnt()) - 1;
            if (likeCount == 0) {
                likeButton.setText("");
            } else {
                likeButton.setText(likeCount + "");
            }
            comment.setLikeCnt(likeCount);
            likeButton.setSelected(false);
        } else {
            comment.setUserLikeStatus(true);
            Integer likeCount = Integer.valueOf(comment.getLikeCnt()) + 1;
            likeButton.setText(likeCount + "");
            comment.setLikeCnt(likeCount);
            likeButton.setSelected(true);
        }
    }

    /**
     * Opens a two-option sheet for the post's author id. The first callback opens ReportActivity
     * with type 2 and the author and post ids. The second asks for confirmation before
     * deleteDynamic() runs.
     */
    public final void showMoreMenu() {
        PhotoPickerDialog dialog = new PhotoPickerDialog(contextRef.get(), comment.getUserIdNo());
        dialog.setTexts("", "", new PhotoPickerDialog.PhotoPickCallback() {

            @Override
            public void camera() {
                Intent intent = new Intent(contextRef.get(), ReportActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("user_id", AlbumCommentHolder.this.comment.getUserIdNo());
                // The post id is appended to an empty string, so it goes into the extra as a
                // String.
                intent.putExtra("dynamic_id", AlbumCommentHolder.this.comment.getDynamicId() + "");
                contextRef.get().startActivity(intent);
            }

            @Override
            public void album() {
                CommonDialog imDialog = new CommonDialog(contextRef.get());
                imDialog.setCallback(new CommonDialog.DialogCallback() {

                    @Override
                    public void sure() {
                        imDialog.dismiss();
                        deleteDynamic();
                    }

                    @Override
                    public void close() {
                        imDialog.dismiss();
                    }
                });
                imDialog.setTitle("确定要删除该条动态？");
                imDialog.hideMessage();
                imDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * The share dialog is built from the post id and the fixed type value 1.
     */
    public final void showShareDialog() {
        ShareCommentDialog dialog = new ShareCommentDialog(contextRef.get(), comment.getDynamicId(), 1);
        dialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A click that arrives too soon after the last one is still reported to the analytics
        // helper but does nothing else; every other path reports it after the switch.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.avatar_area:
            case R.id.user_avatar:
                ProfileNavigator.openUserPage(contextRef.get(), comment.getUserIdNo());
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.channel_text:
                // Opens the channel screen through ARouter, passing the post's dynamic type as the
                // channel id.
                Postcard request = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChannelDetailActivity");
                request.withInt("channelId", comment.getDynamicType());
                request.navigation();
                break;
            case R.id.follow_button:
                // Unfollowing needs confirmation and following does not; toggleFollow() flips
                // whichever state the post has when the request succeeds.
                if (comment.isUserFollowStatus()) {
                    CommonDialog imDialog = new CommonDialog(contextRef.get());
                    imDialog.setTitle("确定取消关注对方？");
                    imDialog.hideMessage();
                    imDialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void sure() {
                            AlbumCommentHolder.this.toggleFollow();
                        }

                        @Override
                        public void close() {

                        }
                    });
                    imDialog.show();
                } else {
                    toggleFollow();
                }
                break;
            case R.id.like_area:
                likeDynamic();
                break;
            case R.id.collect_area:
                collectDynamic();
                break;
            case R.id.comment_layout:
            case R.id.comment_area:
            case R.id.more_comment_text: // 进入评论列表
                Intent intent = new Intent(contextRef.get(), CommentListActivity.class);
                // The comment list is opened with type 1 and the post id, whichever of the three
                // comment views was tapped.
                int commentType = 1;
                intent.putExtra("type", commentType);
                intent.putExtra("dynamic_id", comment.getDynamicId());
                contextRef.get().startActivity(intent);
                break;
            case R.id.share_area:
                showShareDialog();
                break;
            case R.id.play_layout:
                // Three cases for the play button: this post is playing, so pause; another post
                // (or none) is current, so restart from position 0 with this post's audio; this
                // post is current but not playing, so resume if the play source is "music_pause"
                // or otherwise replay the saved audio info.
                if (PlayMusicManager.getInstance().isMusicPlaying()
                        && PlayMusicManager.getInstance().getMusicId() == comment.getDynamicId()) {
                    //pause
                    AudioPlayer.getInstance().pause();
                } else if (PlayMusicManager.getInstance().getMusicId() != comment.getDynamicId()) {
                    PlayMusicManager.getInstance().setPosition(0);
                    playAudio();
                } else {
                    Object object = PlayMusicManager.getInstance().getPlaySource();
                    if ("music_pause".equals(object)) {
                        //resume
                        AudioPlayer.getInstance().resume();
                    } else if (PlayMusicManager.getInstance().getAudioInfo() != null) {
                        //play again
                        playAudio();
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the first comment slot from entry 0 of the post's comment list. The author, and for
     * replies also the target user, are written as link markup that ExpandableTextView renders;
     * tapping a link with a non-empty id opens that user's page. The text is capped at three lines
     * with no expand control.
     */
    public final void bindFirstComment(AlbumComment comment) {
        List<DynamicCommentBean> commentBeans = comment.getCommentRespDtoList();
        firstCommentText = firstComment.getCommentUserView();
        firstCommentText.setMaxLines(3);
        firstCommentText.setShowExpend(false);
        firstCommentText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType type, String data, String id) {
                if (StringUtil.isNotEmpty(id)) {
                    ProfileNavigator.openUserPage(contextRef.get(), id);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(commentBeans)) {
            DynamicCommentBean commentBean = commentBeans.get(0);
            // A parent id of 0 shows only the author; any other value adds the target user's name
            // and id before the content.
            if (commentBean.getParentId() == 0) {
                // Content type 1 is a voice comment: the content holds the audio path, which gets
                // the base URL prefix when played, and fileDesc holds its length in seconds.
                // fileDesc must be numeric, since Integer.parseInt throws on other text; an empty
                // fileDesc just leaves the duration unset.
                if (commentBean.getContentType() == 1) {
                    firstComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "");
                    firstComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentBean.getFileDesc())) {
                        firstComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentBean.getFileDesc())), Integer.parseInt(commentBean.getFileDesc()));
                    }
                    firstComment.setVoiceOnClickListener((isPlay, view) -> {
                        AudioPlayer.getInstance().playCommentFile(contextRef.get(), TextHelper.withBaseUrl(commentBean.getContent()));
                    });
                } else {
                    firstComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getContent());
                    firstComment.setVoiceShow(false);
                }
            } else {
                if (commentBean.getContentType() == 1) {
                    firstComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getTargetUserName() + "](" + commentBean.getTargetUserIdNo() + "):");
                    firstComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentBean.getFileDesc())) {
                        firstComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentBean.getFileDesc())), Integer.parseInt(commentBean.getFileDesc()));
                    }
                    firstComment.setVoiceOnClickListener((isPlay, view) -> {
                        AudioPlayer.getInstance().playCommentFile(contextRef.get(), TextHelper.withBaseUrl(commentBean.getContent()));
                    });
                } else {
                    firstComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getTargetUserName() + "](" + commentBean.getTargetUserIdNo() + "):" + commentBean.getContent());
                    firstComment.setVoiceShow(false);
                }
            }
        }
    }

    /**
     * Same rules as bindFirstComment(), applied to entry 1 of the comment list; the size check
     * keeps a one-entry list from being indexed past its end.
     */
    public final void bindSecondComment(AlbumComment comment) {
        List<DynamicCommentBean> commentBeans = comment.getCommentRespDtoList();
        secondCommentText = secondComment.getCommentUserView();
        secondCommentText.setMaxLines(3);
        secondCommentText.setShowExpend(false);
        secondCommentText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType type, String data, String id) {
                if (StringUtil.isNotEmpty(id)) {
                    ProfileNavigator.openUserPage(contextRef.get(), id);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(commentBeans) && commentBeans.size() > 1) {
            DynamicCommentBean commentBean = commentBeans.get(1);
            if (commentBean.getParentId() == 0) {
                if (commentBean.getContentType() == 1) {
                    secondComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "");
                    secondComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentBean.getFileDesc())) {
                        secondComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentBean.getFileDesc())), Integer.parseInt(
                                commentBean.getFileDesc()));
                    }
                    secondComment.setVoiceOnClickListener((isPlay, view) -> {
                        AudioPlayer.getInstance().playCommentFile(contextRef.get(), TextHelper.withBaseUrl(commentBean.getContent()));
                    });
                } else {
                    secondComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getContent());
                    secondComment.setVoiceShow(false);
                }
            } else {
                if (commentBean.getContentType() == 1) {
                    secondComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getTargetUserName() + "](" + commentBean.getTargetUserIdNo() + "):");
                    secondComment.setVoiceShow(true);
                    if (!TextUtils.isEmpty(commentBean.getFileDesc())) {
                        secondComment.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(commentBean.getFileDesc())), Integer.parseInt(
                                commentBean.getFileDesc()));
                    }
                    secondComment.setVoiceOnClickListener((isPlay, view) -> {
                        AudioPlayer.getInstance().playCommentFile(contextRef.get(), TextHelper.withBaseUrl(commentBean.getContent()));
                    });
                } else {
                    secondComment.setCommentUser("[" + commentBean.getUserName() + "](" + commentBean.getUserIdNo() + "" + commentBean.getTargetUserName() + "](" + commentBean.getTargetUserIdNo() + "):" + commentBean.getContent());
                    secondComment.setVoiceShow(false);
                }
            }
        }
    }

    /**
     * At most two comments are previewed. Visibility is set on every path so a recycled row never
     * keeps the previous post's comment slots. The "more comments" text stays hidden whether one
     * comment or many are present.
     */
    public final void bindComments(AlbumComment comment) {
        List<DynamicCommentBean> commentBeans = comment.getCommentRespDtoList();
        if (CollectionUtils.isNotEmpty(commentBeans)) {
            commentLayout.setVisibility(View.VISIBLE);
            if (commentBeans.size() == 1) {
                firstComment.setVisibility(View.VISIBLE);
                secondComment.setVisibility(View.GONE);
                moreCommentsText.setVisibility(View.GONE);
                bindFirstComment(comment);
            } else if (commentBeans.size() >= 2) {
                firstComment.setVisibility(View.VISIBLE);
                secondComment.setVisibility(View.VISIBLE);
                moreCommentsText.setVisibility(View.GONE);
                bindFirstComment(comment);
                bindSecondComment(comment);
            }
        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every part of the row from the post and attaches the click listeners. Counters and
     * selection states are set on every bind because rows are reused for other posts.
     */
    public final void bindContent(AlbumComment comment) {
        // The follow button is hidden when the post's author id equals the signed-in user's id.
        if (UserSession.getInstance().getUserIdNo().equals(comment.getUserIdNo())) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }

        nicknameText.setText(comment.getNickname()); // 昵称
        followButton.setOnClickListener(this);

        commentLayout.setOnClickListener(this);

        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(this);

        // The avatar path is relative and gets the OSS base URL prefix; the same default head
        // image covers both loading and failure, with corners rounded by 30 pixels.
        Glide.with(contextRef.get()).load(ApiConfig.getOssImageUrl() + comment.getHeadUrl()).placeholder(R.drawable.default_head).error(R.drawable.default_head).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(avatarImage);

        bindAudioCovers(comment);

        // Marks the play button as playing only if the shared player is busy with this very post.
        updatePlayingState();
        durationText.setText(TimeFormatter.formatArcTime(comment.getAudioTime())); // 音频时长

        if (TextUtils.isEmpty(comment.getDetails())) {
            subtitleText.setVisibility(View.GONE);
        } else {
            subtitleText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(comment.getDetails())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }
        // The content is set even when empty; the visibility check above already hides the view in
        // that case.
        contentText.setContent(comment.getDetails());
        contentText.setNeedSelf(true);
        contentText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType type, String data, String id) {
                if (StringUtil.isNotEmpty(id)) {
                    ProfileNavigator.openUserPage(contextRef.get(), id);
                }
            }
        });
        // 动态位置
        if (!TextUtils.isEmpty(comment.getPublishLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(comment.getDynamicTypeName())) {
            channelText.setVisibility(View.VISIBLE);
            channelText.setText(comment.getDynamicTypeName());
        } else {
            channelText.setVisibility(View.GONE);
        }

        locationText.setText(comment.getPublishLocation());
        createTimeText.setText(comment.getCreateTime());
        playCountText.setText(comment.getPlayCnt() + ""); // 音频播放次数

        if (comment.isUserLikeStatus()) {
            likeButton.setSelected(true);
        } else {
            likeButton.setSelected(false);
        }

        // A zero counter shows as blank text rather than "0"; the same rule applies to comments,
        // shares and collects below.
        if (comment.getLikeCnt() == 0) {
            likeButton.setText("");
        } else {
            likeButton.setText(comment.getLikeCnt() + "");
        }

        if (comment.getCommentCnt() == 0) {
            commentButton.setText("");
        } else {
            commentButton.setText(comment.getCommentCnt() + "");
        }

        if (comment.getForwardCnt() == 0) {
            shareButton.setText("");
        } else {
            shareButton.setText(comment.getForwardCnt() + "");
        }

        if (comment.getCollectCnt() == 0) {
            collectButton.setText("");
        } else {
            collectButton.setText(comment.getCollectCnt() + "");
        }
        likeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        playLayout.setOnClickListener(this);

        bindComments(comment);

        if (comment.isUserFollowStatus()) {
            followButton.setText("");
            followButton.setSelected(true);
        } else {
            followButton.setText("");
            followButton.setSelected(false);
        }
        // Without an audio URL there is nothing to play, so the play area is removed.
        if (TextUtils.isEmpty(comment.getAudioUrl())) {
            playLayout.setVisibility(View.GONE);
        } else {
            playLayout.setVisibility(View.VISIBLE);
        }
        if (UserSession.getInstance().getUserIdNo().equals(comment.getUserIdNo())) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }
        collectButton.setSelected(comment.isUserCollectStatus());

        // Runs last because it reads the stored comment field, not the method argument; bind()
        // sets both to the same post.
        bindTopicLabels();
    }

    /**
     * The labels come from topicNameList, but a tap looks up comment.getTopic() at the same
     * position, so the two lists must line up index by index. The view is hidden only when both
     * lists are empty.
     */
    public final void bindTopicLabels() {
        if (CollectionUtils.isEmpty(comment.getTopicNameList()) && CollectionUtils.isEmpty(comment.getTopic())) {
            topicLabels.setVisibility(View.GONE);
            return;
        }
        topicLabels.setLabels(comment.getTopicNameList());
        topicLabels.setVisibility(View.VISIBLE);
        topicLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView textView, Object data, int position) {
                // List type 100 shows the labels but makes them inert.
                if (listType == 100) {
                    return;
                }
                Intent intent = new Intent(contextRef.get(), TopicDetailActivity.class);
                intent.putExtra("topic_id", comment.getTopic().get(position).getTopicId() + "");
                contextRef.get().startActivity(intent);
            }
        });
    }

    /**
     * The local follow flag and the button are flipped only after the request succeeds; a failure
     * leaves both unchanged.
     */
    public final void toggleFollow() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("", comment.getUserIdNo());
        ApiClient.getInstance().postStringMapQuiet(stringMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                comment.setUserFollowStatus(!comment.isUserFollowStatus());
                if (comment.isUserFollowStatus()) {
                    followButton.setText("");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("");
                    followButton.setSelected(false);
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * Sends action code 1101 with the post id as target and the author id. On success,
     * updateLikeState() receives the current flag and so flips it: a liked post becomes unliked
     * and the reverse.
     */
    public final void likeDynamic() {
        Map<String, Object> likeMap = new HashMap<>();
        likeMap.put("actionEnumCode", 1101);
        likeMap.put("targetId", comment.getDynamicId());
        likeMap.put("", comment.getUserIdNo());
        ApiClient.getInstance().postObjectMapNoTransform(likeMap, new ApiCallback() {

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                updateLikeState(comment.isUserLikeStatus());
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * The button is selected only when something is playing and the player's music id equals this
     * post's id; in every other case it is cleared.
     */
    public final void updatePlayingState() {
        if (PlayMusicManager.getInstance().isMusicPlaying()) {
            if (comment.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                playButton.setSelected(true);
            } else {
                playButton.setSelected(false);
            }
        } else {
            playButton.setSelected(false);
        }
    }

    /**
     * On success removes this post from the adapter's data. The holder's layout position counts a
     * header row, so one is subtracted when the adapter has headers: with a header, a row at
     * layout position 3 removes data index 2. An event is posted when the list becomes empty.
     */
    public void deleteDynamic() {
        ApiClient.getInstance().postDynamicId(String.valueOf(comment.getDynamicId()), new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastMaker.show("");
                int position = viewHolder.getLayoutPosition();
                if (adapter.getHeaderLayoutCount() != 0) {
                    position = position - 1;
                    adapter.getData().remove(position);
                } else {
                    adapter.getData().remove(position);
                }
                adapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    EventBusHelper.post(new ItemData("delete_dynamic_empty"));
                }
            }

            @Override
            public void onFail(String code, String message) {

            }
        });
    }

    /**
     * Builds the player's AudioInfo from the post, using the post id as the music id so that
     * updatePlayingState() and the play button can recognise it. The info is saved in
     * PlayMusicManager before playback starts, which lets the replay branch in onClick() find it
     * later.
     */
    public final void playAudio() {
        AudioInfo info = new AudioInfo();
        info.setMusicId(comment.getDynamicId());
        // Falls back to the author's avatar when the post has no audio cover.
        if (!TextUtils.isEmpty(comment.getAudioCoverUrl())) {
            info.setMusicImg(comment.getAudioCoverUrl());
        } else {
            info.setMusicImg(comment.getHeadUrl());
        }
        info.setMusicName(comment.getDetails());
        info.setMusicTime(comment.getAudioTime());
        info.setMusicUrl(comment.getAudioUrl());

        PlayMusicManager.getInstance().saveAudioInfo(info);
        AudioPlayer.getInstance().playAudio(contextRef.get(), info);
    }

    @Override
    public void onPlayerEvent(int state, AudioInfo data) {
        // Only completion, loss of audio focus and stop end the animation; other states leave it
        // as it is.
        if (state == AudioPlayer.PLAY_COMPLETE || state == AudioPlayer.AUDIO_FOCUS_DISABLE || state == AudioPlayer.STOP_PLAY) {
            LottieAnimationView animationView = playingAnimation;
            if (animationView != null && animationView.isAnimating()) {
                playingAnimation.cancelAnimation();
            }
        }
    }
}
