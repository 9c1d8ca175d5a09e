/*
 * Binds one row of a like-or-collect message list and handles clicks inside it. bind first caches
 * the row's views in fields through bindViews, then fills them from the bean in bindLikeItem,
 * which writes into those cached fields, so this order must hold. When the message has a JSON
 * attribute, it is parsed into a forwarded post. The post gets a card with cover, author,
 * counters, friends' avatars and a play button that shares play state with the global music and
 * audio player singletons. The activity is held only weakly, and every navigation, image load and
 * dialog goes through activityRef.get().
 */
package app.comment.holder;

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
import app.util.StringUtil;
import app.audio.player.AudioPlayer;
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
import app.util2.CollectionUtils;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.ForwardBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

public class MessageItemListener implements View.OnClickListener {
    /**
     * Held weakly, so this listener does not by itself keep the activity reachable; each use
     * re-reads it with get().
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Item from the latest bind call; only the avatar branch of onClick reads it.
     */
    public LikeAndCollectBean bean;
    /**
     * These four views belong to the holder passed to the most recent bindViews call and are
     * overwritten on every bind.
     */
    public TextView nicknameView;
    public TextView infoView;
    public TextView titleView;
    public ExpandableTextView contentView;

    /**
     * Only the activity is kept; nothing is stored from the adapter argument.
     */
    public MessageItemListener(FragmentActivity activity, BaseMultiItemQuickAdapter adapter) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * bindLikeItem reads the view fields, so bindViews must run first. bean is assigned
     * afterwards, but bindLikeItem works from its parameter, not the field.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean item) {
        bindViews(holder);
        bindLikeItem(holder, item);
        this.bean = item;
    }

    /**
     * Runs on every bind because list holders are recycled. The follow button and the bottom
     * divider are hidden for every row, whatever the item.
     */
    public final void bindViews(BaseViewHolder holder) {
        nicknameView = holder.getView(2131297213);
        titleView = holder.getView(2131297208);
        infoView = holder.getView(2131297210);
        contentView = holder.getView(R.id.tv_content);

        // With this adapter library, these ids are sent to the adapter's child-click callback, not
        // to this class's onClick.
        holder.addOnClickListener(2131297209)
                .addOnClickListener(2131297213);

        Button followButton = holder.getView(2131296349);
        followButton.setVisibility(View.GONE);
        View bottomDivider = holder.getView(2131297212);
        bottomDivider.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each case shows a toast first. Only some cases go further: opening the comment list,
        // profile navigation, sharing, the collect dialog or the player event. Ids not listed fall
        // through to the tracking call alone.
        switch (v.getId()) {
            case 2131297115:
                ToastMaker.show("回复消息");
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case 2131296349:
                ToastMaker.show("点击了关注");
                break;
            case 2131297209:
                ToastMaker.show("点击了头像");
                // 跳转个人主页
                if (bean.getUserInfo() != null) {
                    // With no user info, the toast still shows but nothing opens.
                    ProfileNavigator.navigateToProfile(activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;
            case 2131297135:
                ToastMaker.show("更多回复");
                Intent intent2 = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent2);
                break;
            case 2131297476:
                ToastMaker.show("分享内容");
                shareContent();
                break;
            case 2131296472:
                ToastMaker.show("收藏内容");
                showCollectDialog();
                break;
            case 2131296648:
                ToastMaker.show("播放");
                // The show_player event is posted only when the player is idle; if audio is
                // already playing, the click does nothing beyond the toast.
                if (!PlayerManager.getInstance().isPlaying()) {
                    EventBusHelper.post(new ItemData("show_player"));
                }
                break;
            case 2131296987:
                ToastMaker.show("点赞");
                break;
        }
        // Runs after the switch, so every click is reported to click analytics, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void showCollectDialog() {
        CollectCompilationDialog dialog = new CollectCompilationDialog(activityRef.get());
        dialog.show();
    }

    /**
     * Without user info the method returns before touching any view, so a recycled row keeps the
     * text and images from its previous binding.
     */
    public final void bindLikeItem(BaseViewHolder holder, LikeAndCollectBean item) {
        if (item.getUserInfo() == null) {
            return;
        }
        LikeAndCollectBean.UserInfo userItem = item.getUserInfo();

        // This timestamp may be replaced further down by a version with the friends-listened count
        // appended.
        holder.setText(2131296528, item.getCreateTime());
        // 显示头像
        ImageLoader.getInstance().loadImage(activityRef.get(), holder.getView(2131297209), TextHelper.withBaseUrl(userItem.getHeadUrl()));
        nicknameView.setText(item.getUserInfo().getNickname());
        titleView.setText(item.getMsgTitle());

        // The info line depends on which of labels, job and constellation are set. Labels a,b,c
        // with job 0 and a blank constellation give "a b c". Labels a,b with job 3 and
        // constellation X give "a", the job name for "3", then "X". Labels a,b with only one of
        // job or constellation set give "a b", then the job name and the constellation. With no
        // labels, only the job name and constellation are shown.
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(userItem.getLabels())) {
            if (userItem.getJob() != 0 && StringUtil.isNotBlank(userItem.getConstellation())) {
                buffer.append(userItem.getLabels().get(0) + " ");
                buffer.append(JobFormatter.getJobName(userItem.getJob() + ""));
                buffer.append(" ");
                buffer.append(userItem.getConstellation());
            } else {
                if (userItem.getJob() == 0 && !StringUtil.isNotBlank(userItem.getConstellation())) {
                    buffer.append(userItem.getLabels().get(0) + " ");
                    if (userItem.getLabels().size() > 1) {
                        buffer.append(userItem.getLabels().get(1) + " ");
                    }
                    if (userItem.getLabels().size() > 2) {
                        buffer.append(userItem.getLabels().get(2));
                    }
                } else {
                    buffer.append(userItem.getLabels().get(0) + " ");
                    if (userItem.getLabels().size() > 1) {
                        buffer.append(userItem.getLabels().get(1) + " ");
                    }
                    buffer.append(JobFormatter.getJobName(userItem.getJob() + ""));
                    buffer.append(" ");
                    buffer.append(userItem.getConstellation());
                }
            }
        } else {
            buffer.append(JobFormatter.getJobName(userItem.getJob() + ""));
            buffer.append(" ");
            buffer.append(userItem.getConstellation());
        }
        infoView.setText(buffer.toString());

        // Type 4 shows the message text with clickable links; type 3 hides it. Any other type
        // leaves the text's visibility as the recycled row had it.
        switch (item.getItemType()) {
            case 4:
                contentView.setVisibility(View.VISIBLE);
                contentView.setContent(item.getMsgContent());
                contentView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                    @Override
                    public void onLinkClickListener(LinkType linkType, String content, String selfContent) {
                        // The link's own content (selfContent) is used as the album id, and the
                        // message author's id goes along as user_id. An empty selfContent opens
                        // nothing.
                        if (item.getUserInfo() == null) {
                            return;
                        }

                        if (TextHelper.isNotEmptyText(selfContent)) {
                            Intent intent = new Intent(activityRef.get(), CompilationDetailActivity.class);
                            intent.putExtra("album_id", selfContent);
                            intent.putExtra("user_id", item.getUserInfo().getIdNo());
                            activityRef.get().startActivity(intent);
                        }
                    }
                });

                break;
            case 3:
                contentView.setVisibility(View.GONE);
                break;
        }

        // Only items that ask for parsing and carry a non-empty attribute get the forwarded card.
        // All others fall to the deleted placeholder at the end.
        if (item.isParseAttr() && !TextUtils.isEmpty(item.getMsgAttr())) {

            // Malformed JSON makes Gson throw out of bind. A null result skips the whole card,
            // leaving the row's views as they were.
            Gson gson = new Gson();
            ForwardBean forwardBean = gson.fromJson(item.getMsgAttr(), ForwardBean.class);

            if (forwardBean != null) {

                // A flag of 1 swaps the card for the deleted placeholder and also hides the
                // message text.
                if (forwardBean.getIsDel() == 1) {
                    // 已删除
                    LinearLayout dynamicDeleteLayout = holder.getView(2131296475);
                    dynamicDeleteLayout.setVisibility(View.VISIBLE);
                    holder.setText(2131297733, "该动态已被删除");
                    holder.getView(2131297328).setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                } else {
                    // Both visibilities are set explicitly because the same holder may have shown
                    // the deleted placeholder before.
                    holder.getView(2131296475).setVisibility(View.GONE);
                    holder.getView(2131297328).setVisibility(View.VISIBLE);

                    holder.addOnClickListener(2131296828)
                            .addOnClickListener(2131297798)
                            .addOnClickListener(R.id.layout_play)
                            .addOnClickListener(com.zenterix.wimiftwebview.R.id.iv_head);

                    RoundedImageView mAudioImg = holder.getView(2131296766);
                    RoundedImageView iv_head = holder.getView(com.zenterix.wimiftwebview.R.id.iv_head);
                    RoundedImageView iv_blur = holder.getView(2131296813);
                    //设置音频封面
                    ImageLoader.getInstance().loadImage(activityRef.get(), mAudioImg, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()), 2131231113, 4);
                    ImageLoader.getInstance().loadImage(activityRef.get(), iv_head, TextHelper.withBaseUrl(forwardBean.getHeadUrl()));
                    ImageLoader.getInstance().loadImage(activityRef.get(), iv_blur, TextHelper.withBaseUrl(forwardBean.getAudioCoverUrl()));
                    //设置音频名称,昵称等
                    holder.setText(2131297798, forwardBean.getNickname());
                    holder.setText(2131297720, forwardBean.getAudioTitle());
                    holder.setText(2131297816, TimeFormatter.formatClockLong(forwardBean.getAudioTime()));
                    // A zero count keeps the plain time. Otherwise the count and a suffix are
                    // appended, so 5 gives the time, two spaces, then "5" and the suffix.
                    if (forwardBean.getHeardCnt() == 0) {
                        holder.setText(2131296528, item.getCreateTime());
                    } else {
                        holder.setText(2131296528, item.getCreateTime() + "  " + forwardBean.getHeardCnt() + "位关注的朋友听过");
                    }
                    //设置动态状态

                    TextView tv_play = holder.getView(2131297815);
                    TextView tv_like = holder.getView(2131297776);
                    TextView tv_collect = holder.getView(R.id.tv_collect);
                    TextView tv_share = holder.getView(R.id.tv_share);
                    TextView tv_follow = holder.getView(2131297805);
                    // A counter whose value is zero is hidden, but its text is still set below.
                    tv_play.setVisibility(forwardBean.getPlayCnt() == 0 ? View.GONE : View.VISIBLE);
                    tv_like.setVisibility(forwardBean.getStarCnt() == 0 ? View.GONE : View.VISIBLE);
                    tv_collect.setVisibility(forwardBean.getCommentCnt() == 0 ? View.GONE : View.GONE);
                    tv_share.setVisibility(forwardBean.getShareCnt() == 0 ? View.GONE : View.VISIBLE);
                    tv_follow.setVisibility(forwardBean.getHeardCnt() == 0 ? View.GONE : View.VISIBLE);
                    // Each label is TextHelper.formatCount of the value followed by a fixed
                    // suffix.
                    tv_play.setText(TextHelper.formatCount(forwardBean .getPlayCnt() ) + "播放");
                    tv_like.setText(TextHelper.formatCount(forwardBean .getStarCnt() ) + "点赞");
                    tv_collect.setText(TextHelper.formatCount(forwardBean .getCommentCnt() ) + "收藏");
                    tv_share.setText(TextHelper.formatCount(forwardBean .getShareCnt()) + "转发");
                    holder.setVisible(2131296828, false);

                    RoundedImageView img_first = holder.getView(2131296809);
                    RoundedImageView img_second = holder.getView(2131296844);
                    RoundedImageView img_third = holder.getView(2131296837);
                    ImageView iv_play = holder.getView(2131296814);

                    RelativeLayout layout_play = (RelativeLayout) holder.getView(R.id.layout_play);
                    // The click handler captures this row's forwardBean, so the toggle always acts
                    // on the post shown in this row.
                    layout_play.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            togglePlay(forwardBean);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // The icon is selected only while music plays and the playing id equals this
                    // post's dynamic id. Every branch sets it, so a recycled row never keeps a
                    // stale selected state.
                    if (PlayMusicManager.getInstance().isMusicPlaying()) {
                        if (forwardBean.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                            iv_play.setSelected(true);
                        } else {
                            iv_play.setSelected(false);
                        }
                    } else {
                        iv_play.setSelected(false);
                    }
                    // The avatar and nickname both open the forwarder's profile; the numeric id is
                    // turned into a string by concatenation.
                    holder.getView(com.zenterix.wimiftwebview.R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            ProfileNavigator.navigateToProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    holder.getView(2131297798).setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {

                            ProfileNavigator.navigateToProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // Tapping the card body opens the post detail, keyed by its dynamic id.
                    holder.getView(2131297328).setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(activityRef.get(), DynamicDetailActivity.class);
                            intent.putExtra("dynamic_id", forwardBean.getDynamicId());
                            activityRef.get().startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    // The full-width colon is part of the link label. The text takes the form
                    // "[name：](id)details", and the link target is the forwarder's user id.
                    String nickName = forwardBean.getNickname() + "：";

                    // The comment line is capped at two lines and ends with a custom ellipsis
                    // instead of an expand control. ClickableSpanTouchListener lets the name link
                    // react to taps. For example, nickname Ann, id 42 and details "hi" give
                    // "[Ann：](42)hi".
                    UserCommentTextView commentTextView = holder.getView(2131296474);
                    ExpandableTextView expandableTextView = commentTextView.getCommentUserView();
                    expandableTextView.setNeedContract(true);
                    expandableTextView.setNeedExpend(false);
                    expandableTextView.setShowExpend(false);
                    expandableTextView.setMaxLines(2);
                    expandableTextView.setEllipsize(TextUtils.TruncateAt.END);
                    expandableTextView.setEndExpendContent("···");
                    expandableTextView.setOnTouchListener(new ClickableSpanTouchListener());
                    commentTextView.setVoiceShow(false);
                    expandableTextView.setContent("[" + nickName + "](" + forwardBean.getUserIdNo() + ")" + forwardBean.getDetails());
                    expandableTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {

                        @Override
                        public void onLinkClickListener(LinkType linkType, String content, String selfContent) {
                            // selfContent only gates the click; the profile opened always comes
                            // from forwardBean's user id.
                            if (StringUtil.isNotBlank(selfContent))
                                ProfileNavigator.navigateToProfile(activityRef.get(), forwardBean.getUserIdNo() + "");
                        }
                    });
                    // With no friend avatars the method ends here, leaving the three avatar images
                    // as the previous binding left them.
                    if (CollectionUtils.isEmpty(forwardBean.getConcernedHeadUrl())) {
                        return;
                    }
                    // The first entry shows only the first image and the second adds the second.
                    // Every later entry loads into the third image, so with four URLs the third
                    // image ends up showing the fourth URL.
                    for (int i = 0; i < forwardBean.getConcernedHeadUrl().size(); i++) {
                        String headUrl = forwardBean.getConcernedHeadUrl().get(i);
                        if (i == 0) {
                            ImageLoader.getInstance().loadImage(activityRef.get(), img_first, TextHelper.withBaseUrl(headUrl));
                            img_first.setVisibility(View.VISIBLE);
                            img_second.setVisibility(View.GONE);
                            img_third.setVisibility(View.GONE);
                        } else if (i == 1) {
                            ImageLoader.getInstance().loadImage(activityRef.get(), img_second, TextHelper.withBaseUrl(headUrl));
                            img_second.setVisibility(View.VISIBLE);
                            img_third.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().loadImage(activityRef.get(), img_third, TextHelper.withBaseUrl(headUrl));
                            img_third.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {

            // 已删除
            LinearLayout dynamicDeleteLayout = holder.getView(2131296475);
            // The same placeholder as a deleted post is used when the attribute is missing or not
            // marked for parsing.
            dynamicDeleteLayout.setVisibility(View.VISIBLE);
            holder.setText(2131297733, "该动态已被删除");
            holder.getView(2131297328).setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

    // 同一条动态正在播放则暂停，否则开始或恢复播放
    public void togglePlay(ForwardBean forwardBean) {
        // Pausing needs both checks: music must be playing and its id must match this post.
        if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == forwardBean.getDynamicId()) {
            AudioPlayer.getInstance().pause();
        } else {
            // A different post resets the position to 0 and starts fresh. The same post resumes
            // when the play source is music_pause. Otherwise it restarts only if audio info is
            // saved, and does nothing if none is.
            if (PlayMusicManager.getInstance().getMusicId() != forwardBean.getDynamicId()) {
                PlayMusicManager.getInstance().setPosition(0);
                startPlayback(forwardBean);
            } else if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
                AudioPlayer.getInstance().resume();
            } else if (PlayMusicManager.getInstance().getAudioInfo() != null) {
                startPlayback(forwardBean);
            }
        }
    }

    /**
     * Builds the player's AudioInfo from the forwarded post. The cover falls back to the author's
     * head image when the audio cover is empty, and the post details serve as the track name.
     */
    public final void startPlayback(ForwardBean forwardBean) {
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setMusicId(forwardBean.getDynamicId());
        if (TextUtils.isEmpty(forwardBean.getAudioCoverUrl())) {
            audioInfo.setMusicImg(forwardBean.getHeadUrl());
        } else {
            audioInfo.setMusicImg(forwardBean.getAudioCoverUrl());
        }
        audioInfo.setMusicName(forwardBean.getDetails());
        audioInfo.setMusicTime(forwardBean.getAudioTime());
        audioInfo.setMusicUrl(forwardBean.getAudioUrl());
        // The info is handed to the music manager before playback starts, so later toggles have
        // saved info to consult.
        PlayMusicManager.getInstance().saveAudioInfo(audioInfo);
        AudioPlayer.getInstance().playAudio(activityRef.get(), audioInfo);
    }

    /**
     * Called by the share branch of onClick. It has an empty body, so that branch only shows its
     * toast.
     */
    public final void shareContent() {
    }
}
