/*
 * Binds one notification row whose attachment is a comment, and handles clicks on that row. bind
 * runs initViews to cache views, then bindData to fill the sender, info line and message as voice
 * or linkable text, and stores the bean last for onClick. bindData parses the message's JSON
 * attribute into a comment bean; bindReply then renders that comment's author, optional reply
 * target, voice or text and like count, while a deleted or missing comment shows a notice instead.
 * As an audio listener it cancels the voice animation on completion, focus loss or stop.
 */
package app.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import api.client.common.JobFormatter;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

/**
 * Works on the adapter's BaseViewHolder passed into bind; it is also an audio listener.
 */
public class CommentHolder implements View.OnClickListener, AudioListener {

    /**
     * Weak so the holder does not keep the activity alive; get() yields null once it is collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    public LikeAndCollectBean bean;


    /**
     * contentView shows the notification's own message; replyContentView shows the attached
     * comment.
     */
    public UserCommentTextView contentView, replyContentView;
    public LottieAnimationView voiceAnimView;
    public ExpandableTextView expandableText;
    public TextView titleView, infoView, nicknameView, likeCountView;

    public CommentHolder(final FragmentActivity activity,
                         final BaseMultiItemQuickAdapter adapter) {
        activityRef = new WeakReference<>(activity);

    }


    /**
     * initViews must run before bindData, which reads the cached views; the bean is stored last
     * for onClick.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean data) {
        initViews(holder);
        bindData(holder, data);
        this.bean = data;
    }


    public final void share() {

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch toasts first, and every path reports the click to the analytics helper
        // exactly once.
        switch (v.getId()) {
            case R.id.btn_follow:
                ToastMaker.show("点击了关注");
                break;
            case R.id.iv_head:
                ToastMaker.show("点击了头像");
                if (bean.getUserInfo() != null) {
                    // Skipped when the bean has no user info.
                    ProfileNavigator.open((Context) activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;
            case R.id.iv_like:
                ToastMaker.show("点赞");
                break;
            case R.id.iv_collect:
                ToastMaker.show("收藏内容");
                showCollectDialog();
                break;
            case R.id.iv_forward:
                ToastMaker.show("分享内容");
                share();
                break;
            case R.id.tv_more_reply:
                ToastMaker.show("更多回复");
                // The more-replies and reply branches open the same comment list activity with no
                // extras.
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case R.id.layout_player:
                ToastMaker.show("播放");
                // Shows the player only when the player manager holds something; otherwise it
                // reports and returns early so the click is not reported twice.
                if (!PlayerManager.getInstance().isEmpty()) {
                    EventBusHelper.post(new ItemData("show_player"));
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_reply:
                ToastMaker.show("回复消息");
                Intent intent2 = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent2);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Besides the shared views, caches the reply content and like count used by bindData and
     * bindReply; follow and more are always hidden.
     */
    public final void initViews(BaseViewHolder helper) {
        nicknameView = helper.getView(R.id.tv_nickname);
        titleView = helper.getView(R.id.tv_title);
        infoView = helper.getView(R.id.tv_info);
        contentView = helper.getView(R.id.tv_content);
        replyContentView = helper.getView(R.id.tv_reply_content);
        likeCountView = helper.getView(R.id.tv_like_count);
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_nickname);
        Button follow = helper.getView(R.id.btn_follow);
        follow.setVisibility(View.GONE);
        helper.getView(R.id.iv_more).setVisibility(View.GONE);
    }

    public final void bindData(final BaseViewHolder holder, LikeAndCollectBean data) {
        // With no user info nothing is bound and the views keep their previous content.
        if (data.getUserInfo() == null) {
            return;
        }
        final LikeAndCollectBean.UserInfo userInfo = data.getUserInfo();
        // The timestamp is always the plain createTime in this row.
        holder.setText(R.id.tv_timestamp, data.getCreateTime());

        ImageLoader.getInstance().load(activityRef.get(), (ImageView) holder.getView(R.id.iv_head), TextHelper.withBaseUrl(userInfo.getHeadUrl()));
        nicknameView.setText(data.getUserInfo().getNickname());
        titleView.setText(data.getMsgTitle());

        // Same rules as the collection row: e.g. labels [a], job set, constellation X gives "a "
        // plus job name plus " X"; no labels gives job name, a space, constellation.
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                buffer.append(userInfo.getLabels().get(0) + " ");
                buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                buffer.append(" ");
                buffer.append(userInfo.getConstellation());
            } else if (userInfo.getJob() == 0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                buffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    buffer.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size() > 2) {
                    buffer.append(userInfo.getLabels().get(2));
                }
            } else {
                buffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    buffer.append(userInfo.getLabels().get(1) + " ");
                }
                buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                buffer.append(" ");
                buffer.append(userInfo.getConstellation());
            }
        } else {
            buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
            buffer.append(" ");
            buffer.append(userInfo.getConstellation());
        }
        infoView.setText(buffer.toString());


        contentView.setVisibility(View.VISIBLE);
        // Content type 1 is handled as voice, with msgContent as the audio path and resourcesTime
        // as seconds.
        contentView.setVoiceShow(data.getMsgContentType() == 1);
        if (data.getMsgContentType() == 1) {
            contentView.setVoiceTime(TimeUtil.secToTime(data.getResourcesTime()), data.getResourcesTime());
            contentView.setVoiceOnClickListener((playView, ball) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(data.getMsgContent())));
        } else {
            contentView.setCommentUser(data.getMsgContent());
            // 设置特殊属性的绑定
            expandableText = contentView.getCommentUserView();
            // The top-level text is capped at three lines with the expand control hidden.
            expandableText.setMaxLines(3);
            expandableText.setShowExpend(false);
            // Link and mention clicks open the profile named by the link content, self links use
            // selfContent, and other types are ignored.
            expandableText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.LINK_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), content);
                    } else if (type.equals(LinkType.MENTION_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), content);
                    } else if (type.equals(LinkType.SELF)) {
                        ProfileNavigator.open((Context) activityRef.get(), selfContent);
                    }
                }
            });
        }

        // The comment is parsed only when parseAttr is set and msgAttr holds text; malformed JSON
        // makes fromJson throw, and a null result leaves the reply area untouched.
        if (data.isParseAttr() && !TextUtils.isEmpty(data.getMsgAttr())) {
            String json = data.getMsgAttr();
            DynamicCommentBean dynamicCommentBean = new Gson().fromJson(json, DynamicCommentBean.class);
            if (dynamicCommentBean != null) {
                // isDel equal to 1 marks the comment deleted: the notice is shown, the reply text
                // and like count hidden, and bindReply is not called.
                if (dynamicCommentBean.getIsDel() == 1) {
                    LinearLayout replyLayout = holder.getView(R.id.layout_reply);
                    replyLayout.setVisibility(View.VISIBLE);

                    TextView layoutDelete = holder.getView(R.id.tv_delete);
                    layoutDelete.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_delete, "该评论已被删除");
                    replyContentView.setVisibility(View.GONE);
                    likeCountView.setVisibility(View.GONE);

                } else {
                    // A live comment hides the notice, shows the like count and renders the reply.
                    holder.getView(R.id.tv_delete).setVisibility(View.GONE);
                    likeCountView.setVisibility(View.VISIBLE);
                    bindReply(dynamicCommentBean);
                }

            }

        } else {
            // A row without a parsable attribute is shown like a deleted comment.
            LinearLayout replyLayout = holder.getView(R.id.layout_reply);
            replyLayout.setVisibility(View.VISIBLE);

            TextView layoutDelete = holder.getView(R.id.tv_delete);
            layoutDelete.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_delete, "该评论已被删除");
            replyContentView.setVisibility(View.GONE);
            likeCountView.setVisibility(View.GONE);
        }

    }


    /**
     * Reassigns expandableText to the reply view's inner text, replacing the reference bindData
     * set for contentView, then configures it and fills it from the parsed comment.
     */
    public final void bindReply(DynamicCommentBean dynamicCommentBean) {

        replyContentView.setVisibility(View.VISIBLE);
        expandableText = replyContentView.getCommentUserView();
        expandableText.setNeedSelf(true);
        expandableText.setNeedContract(true);
        expandableText.setNeedExpend(false);
        expandableText.setShowExpend(false);
        // Same link routing as the top-level text: link and mention use content, self uses
        // selfContent.
        expandableText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                if (type.equals(LinkType.LINK_TYPE)) {
                    ProfileNavigator.open((Context) activityRef.get(), content);
                } else if (type.equals(LinkType.MENTION_TYPE)) {
                    ProfileNavigator.open((Context) activityRef.get(), content);
                } else if (type.equals(LinkType.SELF)) {
                    ProfileNavigator.open((Context) activityRef.get(), selfContent);
                }
            }
        });

        // parentId 0 is handled as a direct comment: the author prefix is written as "[name](id)"
        // plus a full-width colon, followed by the text or by a voice bar.
        if (dynamicCommentBean.getParentId() == 0) {
            // 如果是回复我的消息 只需判断是语音还是普通文本
            if (dynamicCommentBean.getContentType() == 1) {
                replyContentView.setCommentUser("[" + dynamicCommentBean.getUserName() + "]" + "(" + dynamicCommentBean.getUserIdNo() + ")" + "：");
                replyContentView.setVoiceShow(true);
                // fileDesc holds the voice length in seconds; an empty value skips the duration,
                // and non-numeric text makes Integer.parseInt throw.
                if (!TextUtils.isEmpty(dynamicCommentBean.getFileDesc())) {
                    replyContentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(dynamicCommentBean.getFileDesc())), Integer.parseInt(dynamicCommentBean.getFileDesc()));
                }
                // The playback URL is built at click time from the comment content with the base
                // URL prefix.
                replyContentView.setVoiceOnClickListener((playView, ball) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(dynamicCommentBean.getContent())));
            } else {
                replyContentView.setCommentUser("[" + dynamicCommentBean.getUserName() + "]" + "(" + dynamicCommentBean.getUserIdNo() + ")" + "：" + dynamicCommentBean.getContent());
                replyContentView.setVoiceShow(false);
            }

        } else {
            // 是回复模式 需要先判断是回复语音还是回复文字
            if (dynamicCommentBean.getContentType() == 1) {
                // A voice reply shows "[author](id)", the reply marker, "@[target](id)" and an
                // ASCII colon before the voice bar.
                replyContentView.setCommentUser("[" + dynamicCommentBean.getUserName() + "]" + "(" + dynamicCommentBean.getUserIdNo() + ")" + "回复@" + "[" + dynamicCommentBean.getTargetUserName() + "]" + "(" + dynamicCommentBean.getTargetUserIdNo() + ")" + ":");
                replyContentView.setVoiceShow(true);
                if (!TextUtils.isEmpty(dynamicCommentBean.getFileDesc())) {
                    replyContentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(dynamicCommentBean.getFileDesc())), Integer.parseInt(dynamicCommentBean.getFileDesc()));
                }
                replyContentView.setVoiceOnClickListener((playView, ball) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(dynamicCommentBean.getContent())));
            } else {
                // A text reply shows only its content, with no author or target prefix.
                replyContentView.setCommentUser(dynamicCommentBean.getContent());
                replyContentView.setVoiceShow(false);
            }
        }

        // The star count is formatted with formatCount and given the likes suffix.
        likeCountView.setText(TextHelper.formatCount(dynamicCommentBean.getStar()) + "点赞");

    }


    /**
     * Opens the compilation dialog on the current activity; reached from the collect click.
     */
    public final void showCollectDialog() {
        CollectCompilationDialog collectCompilationDialog = new CollectCompilationDialog(activityRef.get());
        collectCompilationDialog.show();
    }

    @Override
    public void onPlayerEvent(int stateCode, AudioInfo item) {
        // Completion, focus loss and stop share one branch; other state codes are ignored, and the
        // animation is cancelled only when voiceAnimView is set and currently running.
        switch (stateCode) {
            case AudioPlayer.PLAY_COMPLETE:
            case AudioPlayer.AUDIO_FOCUS_DISABLE:
            case AudioPlayer.STOP_PLAY: {
                if (voiceAnimView != null && voiceAnimView.isAnimating()) {
                    voiceAnimView.cancelAnimation();
                }
            }
            break;
        }
    }
}
