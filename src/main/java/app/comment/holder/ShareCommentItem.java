/*
 * Binds one row of a like-and-collect list and handles its clicks. bindItem first looks up the
 * row's views through initViews, then bindContent fills them from a LikeAndCollectBean, and the
 * bean is kept for onClick. A message shows either as a playable voice clip or as linked text. An
 * optional JSON attribute describes a forwarded audio post, drawn as a card with counts, friend
 * avatars and a play button, or else as a deleted placeholder. The card's play button drives the
 * shared music manager and audio player through togglePlayback and playAudio.
 */
package app.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.client.common.JobFormatter;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.login.PlayMusicManager;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.user.UserSession;
import app.ui.text.ClickableSpanTouchListener;
import app.util.StringUtil;
import app.util2.CollectionUtils;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.ForwardBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

/**
 * One instance serves one adapter and is rebound through bindItem, so its view fields always point
 * at the most recently bound holder.
 */
public class ShareCommentItem implements View.OnClickListener {
    /**
     * Held weakly so the row does not keep the activity alive, and get() returns null once the
     * activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Assigned at the end of each bindItem and read by onClick for the avatar's profile id.
     */
    public LikeAndCollectBean bean;

    public TextView tvNickname;
    public TextView tvMsgTitle;
    public TextView tvUserInfo;
    public ExpandableTextView tvContent;

    public UserCommentTextView voiceCommentView;

    /**
     * Only assigned when the bound message is text, so after a voice message it still points at a
     * view from an earlier text bind.
     */
    public ExpandableTextView commentUserView;
    public ShareCommentAdapter adapter;



    /**
     * The activity is wrapped at once and never stored strongly.
     */
    public ShareCommentItem(FragmentActivity activity, ShareCommentAdapter adapter) {
        this.activityRef = new WeakReference<>(activity);
        this.adapter = adapter;
    }

    /**
     * Static accessor that returns the adapter of the given item.
     */
    public static ShareCommentAdapter getAdapter(ShareCommentItem shareCommentItem) {
        return shareCommentItem.adapter;
    }

    /**
     * Static accessor that returns the voice comment view of the given item.
     */
    public static UserCommentTextView getVoiceCommentView(ShareCommentItem shareCommentItem) {
        return shareCommentItem.voiceCommentView;
    }

    /**
     * Delegates to padTwoDigits on the given item, so 5 becomes "05".
     */
    public static String formatTwoDigits(ShareCommentItem shareCommentItem, int number) {
        return shareCommentItem.padTwoDigits(number);
    }

    /**
     * initViews must run before bindContent, because bindContent writes to the fields that
     * initViews assigns. The bean is stored even when bindContent returns early.
     */
    public void bindItem(ShareCommentAdapter.ItemViewHolder holder, LikeAndCollectBean likeBean) {


        initViews(holder);
        bindContent(holder, likeBean);
        this.bean = likeBean;


    }
    /**
     * Runs on every bind and first hides tvContent, the follow button and tv_understand, so only
     * bindContent's deleted-state branches can show tvContent again.
     */
    public final void initViews(ShareCommentAdapter.ItemViewHolder holder) {
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMsgTitle = holder.getView(R.id.tv_msg_title);
        tvUserInfo = holder.getView(R.id.tv_user_info);
        tvContent = holder.getView(R.id.tv_content);
        tvContent.setVisibility(View.GONE);
        voiceCommentView = holder.getView(R.id.voice_comment_view);

        // Avatar and nickname clicks are registered with the holder rather than with this listener
        // directly.
        holder.addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.tv_nickname);

        Button btnFollow = holder.getView(R.id.btn_follow);
        btnFollow.setVisibility(View.GONE);
        holder.getView(R.id.tv_understand).setVisibility(View.GONE); //隐藏理解一下

    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Ids not listed here fall through to the tracking call only.
        switch (view.getId()) {
            case R.id.iv_avatar: // 头像
                ToastMaker.show("点击了头像");
                // The profile opens only when the bound bean has user info.
                if (bean.getUserInfo() != null) {
                    ProfileNavigator.openProfile(activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;
            case R.id.btn_follow: // 关注
                ToastMaker.show("点击了关注");
                break;
            case R.id.layout_collect: // 收藏内容
                ToastMaker.show("收藏内容");
                showCollectDialog();
                break;
            case R.id.btn_share: // 分享内容
                ToastMaker.show("分享内容");
                shareContent();
                break;
            case R.id.btn_like: // 点赞
                ToastMaker.show("点赞");
                break;
            case R.id.tv_reply: // 回复消息
                ToastMaker.show("回复消息");
                // Both reply paths open the comment list without any extras.
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case R.id.tv_more_reply: // 更多回复
                ToastMaker.show("更多回复");
                activityRef.get().startActivity(new Intent(activityRef.get(), CommentListActivity.class));
                break;
            case R.id.layout_bottom_play://播放便捷底部的布局
                ToastMaker.show("播放");
                // The show_player event is posted only while the player reports that nothing is
                // playing. A tap during playback shows the toast and does nothing more.
                if (!PlayerManager.getInstance().isPlaying()) {//当前音频不为播放状态，跳转播放界面
                    EventBusHelper.post(new ItemData("show_player"));
                }
                break;
        }
        // Runs after the switch for every click, including ids that no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick( view);
    }

    /**
     * 绑定内容
     */
    public final void bindContent(ShareCommentAdapter.ItemViewHolder holder, LikeAndCollectBean likeBean) {

        // Without user info the method returns before any text, image or content is set.
        if (likeBean.getUserInfo() == null) {
            return;
        }

        LikeAndCollectBean.UserInfo userInfoBean = likeBean.getUserInfo();

        // The create time set here is replaced at the heard-count step when a forwarded card is
        // parsed.
        holder.setText(R.id.tv_nick_location, likeBean.getCreateTime());


        // Relative head paths are resolved with the base URL before loading.
        ImageLoader.getInstance().load(activityRef.get(), holder.getView(R.id.iv_avatar), TextHelper.withBaseUrl(userInfoBean.getHeadUrl()));

        tvNickname.setText(likeBean.getUserInfo().getNickname());
        tvMsgTitle.setText(likeBean.getMsgTitle());

        StringBuffer sb = new StringBuffer();

        // Three layouts exist. If job is nonzero and the constellation is non-empty, the line is
        // first label, job name, constellation. If job is 0 and the constellation is empty, up to
        // three labels are shown. Any other case gives up to two labels, then job name and
        // constellation. For example, labels [a,b,c] with job 0 and constellation "Leo" take the
        // last branch: "a b " + jobName("0") + " Leo".
        if (CollectionUtils.isNotEmpty(userInfoBean.getLabels())) {

            if (userInfoBean.getJob() != 0 && StringUtil.isNotEmpty(userInfoBean.getConstellation())) {
                sb.append(userInfoBean.getLabels().get(0) + " ");
                sb.append(JobFormatter.getJobName(userInfoBean.getJob() + ""));
                sb.append(" ");
                sb.append(userInfoBean.getConstellation());
            } else if (userInfoBean.getJob() == 0 && !StringUtil.isNotEmpty(userInfoBean.getConstellation())) {
                sb.append(userInfoBean.getLabels().get(0) + " ");
                if (userInfoBean.getLabels().size() > 1) sb.append(userInfoBean.getLabels().get(1) + " ");
                if (userInfoBean.getLabels().size() > 2) sb.append(userInfoBean.getLabels().get(2));
            } else {
                sb.append(userInfoBean.getLabels().get(0) + " ");
                if (userInfoBean.getLabels().size() > 1) sb.append(userInfoBean.getLabels().get(1) + " ");
                sb.append(JobFormatter.getJobName(userInfoBean.getJob() + ""));
                sb.append(" ");
                sb.append(userInfoBean.getConstellation());
            }

        } else {
            // Without labels the text is only job name and constellation, separated by a space.
            sb.append(JobFormatter.getJobName(userInfoBean.getJob() + ""));
            sb.append(" ");
            sb.append(userInfoBean.getConstellation());
        }


        tvUserInfo.setText(sb.toString());


        voiceCommentView.setVisibility(View.VISIBLE);
        // Content type 1 marks a voice message. Every other type is shown as text.
        voiceCommentView.setVoiceShow(likeBean.getMsgContentType() == 1);


        if (likeBean.getMsgContentType() == 1) {
            voiceCommentView.setCommentUser("");
            // Passes both the formatted duration and the raw seconds value.
            voiceCommentView.setVoiceTime(TimeUtil.secToTime(likeBean.getResourcesTime()),likeBean.getResourcesTime());

            // Each tap starts playback for this item's data id and content, then installs a fresh
            // timer callback built from this item, holder and bean.
            voiceCommentView.setVoiceOnClickListener((view, itemCount) -> {

                VoicePlayButton.getInstance().startPlayback(String.valueOf(likeBean.getDataId()), activityRef.get(),
                        likeBean.getMsgContent(), null,
                        voiceCommentView);



                VoicePlayButton.getInstance().setCallback(new PlayTimerListener(this, holder, likeBean));

            });

            // Called on each bind with the item's data id, outside the click listener.
            VoicePlayButton.getInstance().syncPlayState(String.valueOf(likeBean.getDataId()), null);
        } else {

            // For text the message content goes into the comment view, whose inner expandable view
            // is configured below.
            voiceCommentView.setCommentUser(likeBean.getMsgContent());

            commentUserView = voiceCommentView.getCommentUserView();
            commentUserView.setNeedSelf(true);
            commentUserView.setNeedContract(true);
            commentUserView.setNeedExpend(false);
            commentUserView.setShowExpend(false);
            // Link and mention spans open the profile named by the span content. A SELF span uses
            // selfContent instead.
            commentUserView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType linkType, String content, String selfContent) {

                    if (linkType.equals(LinkType.LINK_TYPE))
                        ProfileNavigator.openProfile(activityRef.get(), content);
                    else if (linkType.equals(LinkType.MENTION_TYPE))
                        ProfileNavigator.openProfile(activityRef.get(), content);
                    else if (linkType.equals(LinkType.SELF))
                        ProfileNavigator.openProfile(activityRef.get(), selfContent);

                }
            });
        }



        // The forwarded card is drawn only when the bean asks for parsing and carries a non-empty
        // attribute. Otherwise the else branch shows the deleted placeholder.
        if(likeBean.isParseAttr() && !TextUtils.isEmpty(likeBean.getMsgAttr()) ){
            Gson gson  = new Gson();

            // A JSON literal null gives a null bean, which the next check turns into an early
            // return.
            ForwardBean forwardBean = gson.fromJson(likeBean.getMsgAttr(),ForwardBean.class);

            if (forwardBean == null){
                return;
            }

            // 1为逻辑已删除
            if(forwardBean.getIsDel() == 1){
                holder.getView(R.id.layout_content_delete).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_delete_content, "该动态已被删除");
                holder.getView(R.id.layout_content).setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                return;
            }
            // Both layouts are set explicitly because a reused holder may still be in the deleted
            // state.
            holder.getView(R.id.layout_content_delete).setVisibility(View.GONE);
            holder.getView(R.id.layout_content).setVisibility(View.VISIBLE);



            RoundedImageView ivImg = holder.getView(R.id.iv_img);
            RoundedImageView ivHead = holder.getView(com.zenterix.wimiftwebview.R.id.iv_head);
            RoundedImageView ivBlurHead = holder.getView(R.id.iv_blur_head);


            // Registers card clicks with the holder. Several of these views also get direct
            // listeners further down.
            holder.addOnClickListener(R.id.layout_forward)
                    .addOnClickListener(R.id.tv_userName)
                    .addOnClickListener(R.id.layout_play)
                    .addOnClickListener(com.zenterix.wimiftwebview.R.id.iv_head);
            // The cover loads with a default picture and a radius argument of 4. The head and
            // blurred background use plain loads.
            ImageLoader.getInstance().load(activityRef.get(), ivImg, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()),R.drawable.home_icon_defaultpic,4);
            ImageLoader.getInstance().load(activityRef.get(), ivHead, TextHelper.withBaseUrl(forwardBean.getHeadUrl()));
            ImageLoader.getInstance().load(activityRef.get(), ivBlurHead, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()));

            holder.setText(R.id.tv_userName, forwardBean.getNickname());
            holder.setText(R.id.tv_title, forwardBean.getAudioTitle());
            // The audio length goes through the long clock formatter.
            holder.setText(R.id.tv_time, TimeFormatter.formatClockLong(forwardBean.getAudioTime()));
            // Counts are formatted by TextHelper and followed by their label text, and each
            // TextView is then hidden below when its count is 0.
            holder.setText(R.id.tv_listen, TextHelper.formatCount(forwardBean.getPlayCnt()) + "播放");
            holder.setText(R.id.tv_like, TextHelper.formatCount(forwardBean.getStarCnt()) + "点赞");
            holder.setText(R.id.tv_collect, TextHelper.formatCount(forwardBean.getCommentCnt()) + "收藏");
            holder.setText(R.id.tv_share, TextHelper.formatCount(forwardBean.getShareCnt()) + "转发");

            TextView tvListen = holder.getView(R.id.tv_listen);
            TextView tvLike = holder.getView(R.id.tv_like);
            TextView tvCollect = holder.getView(R.id.tv_collect);
            TextView tvShare = holder.getView(R.id.tv_share);
            TextView tvHead = holder.getView(R.id.tv_head);


            // A count of 0 removes its label from the layout.
            tvListen.setVisibility(forwardBean.getPlayCnt() != 0 ? View.VISIBLE : View.GONE);
            tvLike.setVisibility(forwardBean.getStarCnt() != 0 ? View.VISIBLE : View.GONE);
            tvCollect.setVisibility(forwardBean.getCommentCnt() != 0 ?  View.GONE : View.GONE);
            tvShare.setVisibility(forwardBean.getShareCnt() != 0 ? View.VISIBLE : View.GONE);
            tvHead.setVisibility(forwardBean.getHeardCnt() != 0 ? View.VISIBLE : View.GONE);

            // With heard count 3 the text reads createTime + "  3位关注的朋友听过". With 0 only the create
            // time is shown.
            if (forwardBean.getHeardCnt() == 0) {
                holder.setText(R.id.tv_nick_location, likeBean.getCreateTime());
            } else {
                holder.setText(R.id.tv_nick_location, likeBean.getCreateTime() + "  " + forwardBean.getHeardCnt() + "位关注的朋友听过");
            }


            // The forward layout is hidden for every parsed card.
            holder.setVisible(R.id.layout_forward,false);
            RoundedImageView ivHead1 = holder.getView(R.id.iv_head1);
            RoundedImageView ivHead2 = holder.getView(R.id.iv_head2);
            RoundedImageView ivHead3 = holder.getView(R.id.iv_head3);
            ImageView ivPlay = holder.getView(R.id.iv_play);


            RelativeLayout layout_play = holder.getView(R.id.layout_play);
            // The play area toggles playback of this card's dynamic.
            layout_play.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    togglePlayback(forwardBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick( v);
                }
            });


            if (UserSession.getInstance().getPlayingDynamicId().equals(forwardBean.getDynamicId() + "")) {
                ivPlay.setSelected(true);
            } else {
                ivPlay.setSelected(false);
            }
            // The play icon ends up selected only when the music manager reports playing and its
            // music id equals this card's dynamic id.
            if (PlayMusicManager.getInstance().isMusicPlaying()) {
                if (forwardBean.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                    ivPlay.setSelected(true);
                } else {
                    ivPlay.setSelected(false);
                }
            } else {
                ivPlay.setSelected(false);
            }


            // The head image and the user name both open the forwarding user's profile by id
            // number.
            holder.getView(com.zenterix.wimiftwebview.R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ProfileNavigator.openProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick( v);
                }
            });
            holder.getView(R.id.tv_userName).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ProfileNavigator.openProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick( v);
                }
            });
            // Tapping the card opens the dynamic detail screen with its id under "dynamic_id".
            holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(activityRef.get(), DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", forwardBean.getDynamicId());
                    activityRef.get().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick( v);
                }
            });



            // Uses a full-width colon after the nickname.
            String mentionUserName = forwardBean.getNickname() + "：";
            UserCommentTextView tcvComment = holder.getView(R.id.tcv_comment);
            ExpandableTextView _commentUserView = tcvComment.getCommentUserView();
            _commentUserView.setNeedContract(true);
            _commentUserView.setNeedExpend(false);
            _commentUserView.setShowExpend(false);
            // Limits the card comment to two lines, ended with an ellipsis and the "···" marker.
            // The touch listener lets spans inside it receive taps.
            _commentUserView.setMaxLines(2);
            _commentUserView.setEllipsize(TextUtils.TruncateAt.END);
            _commentUserView.setEndExpendContent("···");
            _commentUserView.setOnTouchListener(new ClickableSpanTouchListener());
            tcvComment.setVoiceShow(false);
            // The mention prefix has the form "[nickname：](userIdNo)". For example, nickname "Ann"
            // and id 42 give "[Ann：](42)" ahead of the details text.
            String mentionUserBean = "[" + mentionUserName + "](" + forwardBean.getUserIdNo() + ")";
            String comment = forwardBean.getDetails();

            // The mention prefix is placed in front of the details text, so the expandable view
            // parses it as a link span.
            comment = mentionUserBean + comment;

            _commentUserView.setContent(comment);


            _commentUserView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType linkType, String content, String selfContent) {
                    // Only spans that carry selfContent react, and they open the forwarding user's
                    // profile whatever the span content is.
                    if (StringUtil.isNotEmpty(selfContent)) { //头像和用户名点击跳转用户个人页
                        ProfileNavigator.openProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                    }
                }
            });

            // With no avatar URLs the method returns, and the three small head views keep whatever
            // visibility they had.
            if (CollectionUtils.isEmpty(forwardBean.getConcernedHeadUrl())) {
                return;
            }

            // Index 0 shows head1 and hides the other two, index 1 shows head2 and hides head3,
            // and every later index loads into head3. With 2 URLs, head1 and head2 are visible and
            // head3 is gone. With 5 URLs, head3 ends up holding the last one.
            for (int i = 0; i < forwardBean.getConcernedHeadUrl().size(); i++) {
                String url = forwardBean.getConcernedHeadUrl().get(i);
                if (i == 0) {
                    ImageLoader.getInstance().load(activityRef.get(), ivHead1, TextHelper.withBaseUrl(url));
                    ivHead1.setVisibility(View.VISIBLE);
                    ivHead2.setVisibility(View.GONE);
                    ivHead3.setVisibility(View.GONE);
                } else if (i == 1) {
                    ImageLoader.getInstance().load(activityRef.get(), ivHead2, TextHelper.withBaseUrl(url));
                    ivHead2.setVisibility(View.VISIBLE);
                    ivHead3.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().load(activityRef.get(), ivHead3, TextHelper.withBaseUrl(url));
                    ivHead3.setVisibility(View.VISIBLE);
                }
            }



        }else {
            // Same placeholder state as the deleted-flag branch, used when nothing is parsed.
            holder.getView(R.id.layout_content_delete).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_delete_content, "该动态已被删除");
            holder.getView(R.id.layout_content).setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        }
    }


    public final void showCollectDialog() {
        // The dialog is shown on the activity held by the weak reference.
        new CollectCompilationDialog(activityRef.get()).show();
    }


    public final void shareContent() {
    }


    /**
     * 播放和暂停
     */
    public void togglePlayback(ForwardBean forwardBean) {

        // Four cases are checked in order. Say music id 5 is playing. Tapping item 5 pauses, and
        // tapping item 7 resets the position to 0 and plays item 7. If id 5 is not playing when
        // item 5 is tapped, play source "music_pause" makes the player resume. Otherwise, if the
        // manager holds saved audio info, playAudio starts item 5 again, and with none nothing
        // happens.
        if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == forwardBean.getDynamicId()) {
            AudioPlayer.getInstance().pause();
        } else if (PlayMusicManager.getInstance().getMusicId() != forwardBean.getDynamicId()) { // 当前音乐播放id和当前item的音乐的不相等 重新播放新的一首歌
            PlayMusicManager.getInstance().setPosition(0);


            playAudio(forwardBean);

        } else   if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) { // 来自自身的暂停
            AudioPlayer.getInstance().resume();
        } else if (PlayMusicManager.getInstance().getAudioInfo() != null) {
            playAudio(forwardBean);
        }


    }

    public final void playAudio(ForwardBean forwardBean){



        // The dynamic id becomes the music id, which togglePlayback compares on later taps.
        AudioInfo audioInfo = new AudioInfo();

        audioInfo.setMusicId(forwardBean.getDynamicId());

        // TextUtils.isEmpty also treats null as empty, so a missing cover falls back to the user's
        // head URL.
        if (TextUtils.isEmpty(forwardBean.getAudioCoverUrl())) {
            audioInfo.setMusicImg(forwardBean.getHeadUrl());

        } else {
            audioInfo.setMusicImg(forwardBean.getAudioCoverUrl());

        }

        // The details text serves as the track name.
        audioInfo.setMusicName( forwardBean.getDetails());
        audioInfo.setMusicTime( forwardBean.getAudioTime());
        audioInfo.setMusicUrl( forwardBean.getAudioUrl());

        // The audio info is saved to the manager before the player is asked to start.
        PlayMusicManager.getInstance().saveAudioInfo(audioInfo);

        AudioPlayer.getInstance().playAudio(activityRef.get(), audioInfo);
    }
    /**
     * Prefixes a zero below 10, so 7 gives "07" while 12 stays "12".
     */
    public final String padTwoDigits(int number) {
        return number >= 10 ? String.valueOf(number) : "0" + number;
    }
}
