/*
 * Binds one like or collect message entry in a multi-item list and handles clicks on it. The bind
 * method first looks up and hides views in initViews. Then bindContent fills the author header and
 * builds an info line from labels, job and constellation. It shows the message either as a
 * playable voice clip or as text with clickable links. Finally it parses the message's JSON
 * attribute into a forwarded-post card, or shows a deleted notice instead. Playback of that post's
 * audio goes through togglePlay and playAudio, which share state with the PlayMusicManager and
 * AudioPlayer singletons.
 */
package app.comment.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import app.util2.CollectionUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.PlayerManager;
import app.media.ImageLoader;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.media.ProfileNavigator;
import app.audio.player.AudioPlayer;
import app.audio.player.AudioListener;
import app.login.PlayMusicManager;
import app.user.UserSession;
import app.util.StringUtil;
import api.client.common.JobFormatter;
import app.ui.text.ClickableSpanTouchListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.ForwardBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

/**
 * 点赞/收藏消息条目的绑定与点击处理。
 */
public class FeedItemHelper implements View.OnClickListener, AudioListener {
    /**
     * Holds the activity through a weak reference so the helper does not keep it alive. Each use
     * calls get() at that moment.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Assigned by bind only after bindContent runs. The avatar click reads it, so it reflects the
     * most recent bind.
     */
    public LikeAndCollectBean bean;
    /**
     * These view fields are taken from the last holder passed to initViews, so they always belong
     * to the most recently bound row.
     */
    public TextView nicknameView;
    public TextView titleView;
    public TextView infoView;
    public ExpandableTextView expandableView;
    public UserCommentTextView commentView;
    public View contentLayout;

    /**
     * Only the activity is kept. The adapter argument is not stored.
     */
    public FeedItemHelper(FragmentActivity activity, BaseMultiItemQuickAdapter adapter) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Static accessor used by the anonymous link listeners in bindContent to reach the activity
     * reference.
     */
    public static WeakReference<FragmentActivity> getActivityRef(FeedItemHelper helper) {
        return helper.activityRef;
    }

    /**
     * The order matters: initViews must fill the view fields before bindContent writes to them.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean bean) {
        initViews(holder);
        bindContent(holder, bean);
        this.bean = bean;
    }

    /**
     * Avatar and nickname clicks are registered through the adapter's child-click mechanism. The
     * content text, comment view, more button and publish time are hidden here. As a result,
     * bindContent must re-show anything it uses, such as the comment view.
     */
    public final void initViews(BaseViewHolder holder) {

        nicknameView = holder.getView(R.id.tv_nickname);
        titleView = holder.getView(R.id.tv_title);
        infoView = holder.getView(R.id.tv_info);
        commentView = holder.getView(R.id.ictv_comment);
        contentLayout = holder.getView(R.id.content_layout);

        holder.addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_nickname);

        holder.getView(com.netease.nim.uikit.R.id.tv_content).setVisibility(View.GONE);
        commentView.setVisibility(View.GONE);
        holder.getView(R.id.btn_more).setVisibility(View.GONE);
        holder.getView(R.id.tv_publish_time).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_more:
                ToastMaker.show("");
                break;
            case R.id.tv_more:
                ToastMaker.show("");
                onMoreClick();
                break;
            case R.id.btn_player_more_sphere:
                ToastMaker.show("");
                break;
            //添加到歌单
            case R.id.btn_collect:
                ToastMaker.show("");
                showCollectDialog();
                break;

            case R.id.tv_comment:
                ToastMaker.show("");
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;

            // 播放器未显示时发事件显示播放器
            case R.id.layout_play_bottom:
                ToastMaker.show("");
                // Returning here skips posting the show-player event when the player is already
                // visible.
                if (PlayerManager.getInstance().isPlayerShowing()) {
                    return;
                }
                EventBusHelper.post(new ItemData("show_player"));
                break;

            // 个人资料
            case R.id.iv_avatar:
                ToastMaker.show("");
                // The profile opens only when the last bound bean carries user info. The profile
                // is identified by that user's id number.
                if (bean.getUserInfo() != null) {
                    ProfileNavigator.openProfile(activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;

            case R.id.tv_test:
                ToastMaker.show("");
                activityRef.get().startActivity(new Intent(activityRef.get(), CommentListActivity.class));
                break;
        }
    }

    /**
     * This is the play button's decision table. If the same post is playing, playback pauses. If a
     * different post is current, the position resets to 0 and this post plays from the start. If
     * it is the same post with play source "music_pause", playback resumes. Otherwise the post is
     * replayed only when saved audio info exists. For example, tapping post 7 while post 3 plays
     * restarts at position 0 with post 7.
     */
    public void togglePlay(ForwardBean forwardBean) {
        if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == forwardBean.getDynamicId()) {
            AudioPlayer.getInstance().pause();
        } else {
            if (PlayMusicManager.getInstance().getMusicId() != forwardBean.getDynamicId()) {
                PlayMusicManager.getInstance().setPosition(0);
                playAudio(forwardBean);
            } else {
                if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
                    AudioPlayer.getInstance().resume();
                } else {
                    if (PlayMusicManager.getInstance().getAudioInfo() != null) {
                        playAudio(forwardBean);
                    }
                }
            }
        }
    }

    public final void bindContent(BaseViewHolder holder, LikeAndCollectBean item) {
        // With no user info, binding stops here, so everything initViews hid stays hidden.
        if (item.getUserInfo() == null) {
            return;
        }
        LikeAndCollectBean.UserInfo userInfo = item.getUserInfo();
        //时间
        holder.setText(R.id.tv_time, item.getCreateTime());
        //头像
        ImageLoader.getInstance().loadImage(activityRef.get(), (ImageView) holder.getView(R.id.iv_avatar), TextHelper.withBaseUrl(userInfo.getHeadUrl()));
        //用户昵称
        nicknameView.setText(item.getUserInfo().getNickname());
        //标题
        titleView.setText(item.getMsgTitle());
        //标签、职业、星座
        StringBuffer stringBuffer = new StringBuffer();
        // A job of 0 counts as absent. If both a job and a constellation exist, the line shows the
        // first label, the job and the constellation. If neither exists, it shows up to three
        // labels. In the mixed case, it shows up to two labels plus the job and the constellation.
        // For example, labels [a, b, c] with job 0 and no constellation gives "a b c".
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                stringBuffer.append(userInfo.getLabels().get(0) + " ");
                stringBuffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
                stringBuffer.append(" " + userInfo.getConstellation());
            } else if (userInfo.getJob() == 0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                stringBuffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    stringBuffer.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size() > 2) {
                    stringBuffer.append(userInfo.getLabels().get(2));
                }
            } else {
                stringBuffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    stringBuffer.append(userInfo.getLabels().get(1) + " ");
                }
                stringBuffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
                stringBuffer.append(" " + userInfo.getConstellation());

            }
        } else {
            // With no labels, only the job name and the constellation are shown, whatever their
            // values.
            stringBuffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
            stringBuffer.append(" " + userInfo.getConstellation());
        }
        infoView.setText(stringBuffer.toString());
        commentView.setVisibility(View.VISIBLE);
        // A content type of 1 marks a voice message. For that type, msgContent is the audio path
        // and resourcesTime is its length in seconds.
        commentView.setVoiceShow(item.getMsgContentType() == 1);
        if (item.getMsgContentType() == 1) {
            commentView.setCommentUser("");
            commentView.setVoiceTime(TimeUtil.secToTime(item.getResourcesTime()), item.getResourcesTime());
            // The voice clip is played through the shared player, with the base URL prefixed to
            // the stored path.
            commentView.setVoiceOnClickListener((v, r) -> {
                AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(item.getMsgContent()));
            });
        } else {
            // Text messages render through the expandable view. Link and mention spans open the
            // profile named by their content, and the self span opens the profile in selfContent.
            commentView.setCommentUser(item.getMsgContent());
            expandableView = commentView.getCommentUserView();
            expandableView.setNeedSelf(true);
            expandableView.setNeedContract(true);
            expandableView.setNeedExpend(false);
            expandableView.setShowExpend(false);

            expandableView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.LINK_TYPE)) {
                        ProfileNavigator.openProfile(getActivityRef(FeedItemHelper.this).get(), content);
                    } else if (type.equals(LinkType.MENTION_TYPE)) {
                        ProfileNavigator.openProfile(getActivityRef(FeedItemHelper.this).get(), content);
                    } else if (type.equals(LinkType.SELF)) {
                        ProfileNavigator.openProfile(getActivityRef(FeedItemHelper.this).get(), selfContent);
                    }
                }
            });
        }

        // The attribute is parsed only when the parse flag is set and the text is not empty.
        // Otherwise the else branch further down shows the deleted notice. Gson throws
        // JsonSyntaxException on malformed JSON. If fromJson yields null, the card area is left
        // unchanged.
        if (item.isParseAttr() && !TextUtils.isEmpty(item.getMsgAttr())) {
            Gson gson = new Gson();
            ForwardBean forwardBean = gson.fromJson(item.getMsgAttr(), ForwardBean.class);
            if (forwardBean != null) {

                // An isDel value of 1 marks the forwarded post as deleted. The card and comment
                // are hidden and the notice is shown.
                if (forwardBean.getIsDel().intValue() == 1) {
                    holder.getView(R.id.delete_root_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_delete, "该动态已被删除");
                    contentLayout.setVisibility(View.GONE);
                    commentView.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.delete_root_layout).setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    // These child ids are registered with the adapter so its item-child click
                    // handling can see them.
                    holder.addOnClickListener(R.id.iv_more)
                            .addOnClickListener(R.id.tv_name)
                            .addOnClickListener(com.netease.nim.uikit.R.id.layout_play)
                            .addOnClickListener(com.zenterix.wimiftwebview.R.id.iv_head);
                    RoundedImageView roundedImageView_music_image = holder.getView(R.id.iv_music_image);
                    RoundedImageView roundedImageView_iv_head = holder.getView(com.zenterix.wimiftwebview.R.id.iv_head);
                    RoundedImageView iv_music_image_bg = holder.getView(R.id.iv_music_image_bg);
                    // The cover is loaded twice: once as a rounded foreground with a placeholder
                    // and radius 4, and once as the background image.
                    ImageLoader.getInstance().loadRoundedImage(activityRef.get(), roundedImageView_music_image, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()), R.drawable.ic_1, 4);
                    ImageLoader.getInstance().loadImage(activityRef.get(), roundedImageView_iv_head, TextHelper.withBaseUrl(forwardBean.getHeadUrl()));
                    ImageLoader.getInstance().loadImage(activityRef.get(), iv_music_image_bg, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()));
                    holder.setText(R.id.tv_name, forwardBean.getNickname());
                    holder.setText(R.id.tv_music_name, forwardBean.getAudioTitle());
                    holder.setText(R.id.tv_music_time, TimeFormatter.formatClockLong(forwardBean.getAudioTime()));
                    holder.setText(R.id.tv_play_count, TextHelper.formatCount(forwardBean.getPlayCnt().intValue()) + "");
                    holder.setText(R.id.tv_zan, TextHelper.formatCount(forwardBean.getStarCnt().intValue()) + "");
                    holder.setText(com.netease.nim.uikit.R.id.tv_collect, TextHelper.formatCount(forwardBean.getCommentCnt().intValue()) + "");
                    holder.setText(com.netease.nim.uikit.R.id.tv_share, TextHelper.formatCount(forwardBean.getShareCnt().intValue()) + "");
                    TextView tv_pay_count = holder.getView(R.id.tv_play_count);
                    TextView tv_zan = holder.getView(R.id.tv_zan);
                    TextView tv_collect = holder.getView(com.netease.nim.uikit.R.id.tv_collect);
                    TextView tv_share = holder.getView(com.netease.nim.uikit.R.id.tv_share);
                    TextView tv_listener_count = holder.getView(R.id.tv_listener_count);
                    // A zero count hides its label, so empty statistics take no space.
                    tv_pay_count.setVisibility(forwardBean.getPlayCnt().intValue() == 0 ? View.GONE : View.VISIBLE);
                    tv_zan.setVisibility(forwardBean.getStarCnt().intValue() == 0 ? View.GONE : View.VISIBLE);
                    tv_collect.setVisibility(forwardBean.getCommentCnt().intValue() == 0 ? View.GONE : View.GONE);
                    tv_share.setVisibility(forwardBean.getShareCnt().intValue() == 0 ? View.GONE : View.VISIBLE);
                    tv_listener_count.setVisibility(forwardBean.getHeardCnt().intValue() == 0 ? View.GONE : View.VISIBLE);
                    // When followed friends have listened, their count is appended to the time
                    // line after two spaces.
                    if (forwardBean.getHeardCnt().intValue() == 0) {
                        holder.setText(R.id.tv_time, item.getCreateTime());
                    } else {
                        holder.setText(R.id.tv_time, item.getCreateTime() + "  " + forwardBean.getHeardCnt() + "位关注的朋友听过");
                    }
                    holder.setVisible(R.id.iv_more, false);

                    ImageView iv_friend_listener_head_one = holder.getView(R.id.iv_friend_listener_head_one);
                    ImageView iv_friend_listener_head_two = holder.getView(R.id.iv_friend_listener_head_two);
                    ImageView iv_friend_listener_head_three = holder.getView(R.id.iv_friend_listener_head_three);
                    ImageView iv_collect = holder.getView(R.id.iv_collect);
                    // The play area calls togglePlay directly with this row's post, so each row
                    // captures its own ForwardBean.
                    holder.getView(com.netease.nim.uikit.R.id.layout_play).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            togglePlay(forwardBean);
                        }
                    });

                    if (UserSession.getInstance().getPlayingDynamicId().equals("" + forwardBean.getDynamicId())) {
                        iv_collect.setSelected(true);
                    } else {
                        iv_collect.setSelected(false);
                    }

                    // The selected state ends up true only while music is playing and the playing
                    // id matches this post.
                    if (PlayMusicManager.getInstance().isMusicPlaying()) {
                        if (forwardBean.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                            iv_collect.setSelected(true);
                        } else {
                            iv_collect.setSelected(false);
                        }

                    } else {
                        iv_collect.setSelected(false);
                    }


                    //弹片头像
                    holder.getView(com.zenterix.wimiftwebview.R.id.iv_head).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ProfileNavigator.openProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                        }
                    });

                    //用户昵称
                    holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ProfileNavigator.openProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                        }
                    });

                    //弹片详情
                    holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activityRef.get(), DynamicDetailActivity.class);
                            intent.putExtra("dynamic_id", forwardBean.getDynamicId());
                            activityRef.get().startActivity(intent);
                        }
                    });


                    String name = forwardBean.getNickname() + "";
                    // This local commentView is the nested comment inside the card. It is not the
                    // field of the same name.
                    UserCommentTextView commentView = holder.getView(R.id.item_comment_detail);
                    ExpandableTextView expandableView = commentView.getCommentUserView();
                    expandableView.setNeedContract(true);
                    expandableView.setNeedExpend(false);
                    expandableView.setShowExpend(false);
                    //当前超过2行折叠起来
                    expandableView.setMaxLines(2);
                    expandableView.setEllipsize(TextUtils.TruncateAt.END);
                    expandableView.setEndExpendContent("···");
                    expandableView.setOnTouchListener(new ClickableSpanTouchListener());
                    commentView.setVoiceShow(false);
                    // The text is built as "[name](id)details", so the author's name renders as a
                    // link span ahead of the details. A null nickname prints as "null" because of
                    // the concatenation with "" above.
                    expandableView.setContent("[" + name + "](" + forwardBean.getUserIdNo() + ")" + forwardBean.getDetails());
                    expandableView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                        @Override
                        public void onLinkClickListener(LinkType type, String content, String selfContent) {
                            // Any link whose selfContent is not empty opens the post author's
                            // profile, regardless of the link's own content.
                            if (StringUtil.isNotEmpty(selfContent)) {
                                ProfileNavigator.openProfile(getActivityRef(FeedItemHelper.this).get(), forwardBean.getUserIdNo() + "");
                            }
                        }
                    });
                    // Without followed-friend heads, binding ends here and the friend head views
                    // are left as they already were.
                    if (CollectionUtils.isEmpty(forwardBean.getConcernedHeadUrl())) {
                        return;
                    }
                    // Index 0 shows the first head and hides the other two. Index 1 shows the
                    // second and hides the third. Index 2 and beyond all load into the third slot,
                    // so with four URLs the fourth replaces the third. With two URLs, heads one
                    // and two are visible and head three is hidden.
                    for (int i = 0; i < forwardBean.getConcernedHeadUrl().size(); i++) {
                        String headUrl = forwardBean.getConcernedHeadUrl().get(i);
                        if (i == 0) {
                            ImageLoader.getInstance().loadImage(activityRef.get(), iv_friend_listener_head_one, TextHelper.withBaseUrl(headUrl));
                            iv_friend_listener_head_one.setVisibility(View.VISIBLE);
                            iv_friend_listener_head_two.setVisibility(View.GONE);
                            iv_friend_listener_head_three.setVisibility(View.GONE);
                        } else if (i == 1) {
                            ImageLoader.getInstance().loadImage(activityRef.get(), iv_friend_listener_head_two, TextHelper.withBaseUrl(headUrl));
                            iv_friend_listener_head_two.setVisibility(View.VISIBLE);
                            iv_friend_listener_head_three.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().loadImage(activityRef.get(), iv_friend_listener_head_three, TextHelper.withBaseUrl(headUrl));
                            iv_friend_listener_head_three.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        } else {
            // This covers both an unset parse flag and an empty attribute. In either case the
            // entry is shown as a deleted post.
            holder.getView(R.id.delete_root_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_delete, "该动态已被删除");
            contentLayout.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the player's AudioInfo from the forwarded post. The author's head image replaces an
     * empty cover URL, and the post details become the track name. The info is saved in
     * PlayMusicManager before playback starts, and togglePlay later checks for that saved info
     * before replaying.
     */
    public final void playAudio(ForwardBean item) {
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setMusicId(item.getDynamicId());
        if (TextUtils.isEmpty(item.getAudioCoverUrl())) {
            audioInfo.setMusicImg(item.getHeadUrl());
        } else {
            audioInfo.setMusicImg(item.getAudioCoverUrl());
        }
        audioInfo.setMusicName(item.getDetails());
        audioInfo.setMusicTime(item.getAudioTime());
        audioInfo.setMusicUrl(item.getAudioUrl());
        PlayMusicManager.getInstance().saveAudioInfo(audioInfo);
        AudioPlayer.getInstance().playAudio(activityRef.get(), audioInfo);
    }

    public final void showCollectDialog() {
        // Opens the collect-to-compilation dialog on the current activity, with no song or post
        // passed to it.
        CollectCompilationDialog collectDialog = new CollectCompilationDialog(activityRef.get());
        collectDialog.show();
    }

    public final void onMoreClick() {


    }

    @Override
    public void onPlayerEvent(int type, AudioInfo audioInfo) {

    }
}
