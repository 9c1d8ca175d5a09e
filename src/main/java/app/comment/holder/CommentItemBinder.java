/*
 * Fills one comment row: bindItem takes a view holder and a LikeAndCollectBean, stores the row's
 * child views in fields, then writes the avatar, nickname, title, a profile line, the main comment
 * (voice or text) and, when the bean carries JSON attributes, the quoted comment beneath it. Voice
 * clips play through the shared VoicePlayButton singleton, and each tap registers a callback
 * object that receives this binder and updates its replyView. The view fields carry state from one
 * binding step to the next, so bindViews has to run before bindMainContent and bindReply, an order
 * bindItem keeps. onClick routes taps by view id, and onPlayerEvent stops the voice animation for
 * certain player events.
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
import app.audio.player.VoicePlayButton;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import api.client.common.JobFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.ShareCommentAdapter;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

public class CommentItemBinder implements View.OnClickListener, AudioListener {
    /**
     * Held weakly so the binder does not keep the activity alive; every use calls get(), which
     * returns null once the activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Only read in onPlayerEvent, and only when it is non-null.
     */
    public LottieAnimationView voiceAnimView;        //播放语音中
    public ShareCommentAdapter adapter;

    public TextView nicknameView;
    public TextView msgTitleView;
    public TextView infoView;
    /**
     * Shows the row's own comment, either a voice clip or text, depending on the bean's content
     * type.
     */
    public UserCommentTextView voiceCommentView;
    /**
     * Reassigned to whichever expandable text view was configured last: the main comment's in
     * bindMainContent, the quoted comment's in bindReply.
     */
    public ExpandableTextView commentTextView;
    /**
     * Shows the quoted comment from the parsed attributes, and is also the view that the playback
     * callbacks update.
     */
    public UserCommentTextView replyView;
    public TextView starView;

    public CommentItemBinder(FragmentActivity activity, ShareCommentAdapter adapter) {
        this.activityRef = new WeakReference<>(activity);
        this.adapter = adapter;
    }

    /**
     * Static accessors let the anonymous listeners and the callback classes reach this binder's
     * state; the raw WeakReference means callers cast get() to Context themselves.
     */
    public static WeakReference getActivityRef(CommentItemBinder commentItemBinder) {
        return commentItemBinder.activityRef;
    }

    public static UserCommentTextView getReplyView(CommentItemBinder commentItemBinder) {
        return commentItemBinder.replyView;
    }

    public static ShareCommentAdapter getAdapter(CommentItemBinder commentItemBinder) {
        return commentItemBinder.adapter;
    }

    public static UserCommentTextView getVoiceCommentView(CommentItemBinder commentItemBinder) {
        return commentItemBinder.voiceCommentView;
    }

    /**
     * Delegates to padTwoDigits so the callback classes can format countdown parts.
     */
    public static String formatTwoDigits(CommentItemBinder commentItemBinder, int digit) {
        return commentItemBinder.padTwoDigits(digit);
    }

    @Override
    public void onClick(View view) {
        // Each case first shows a toast, and some then act on the tap; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btn_user_follow:
                ToastMaker.show("");
                break;
            case R.id.tv_item_collect_compilation:
                ToastMaker.show("");
                showCollectDialog();
                break;
            case R.id.tv_item_like:
                ToastMaker.show("");
                onLikeClick();
                break;
            case R.id.iv_item_more:
                ToastMaker.show("");
                break;
            case R.id.iv_item_play:
                ToastMaker.show("");
                // Returning here skips posting the "show_player" event while the shared player is
                // already playing.
                if (PlayerManager.getInstance().isPlaying()) {
                    return;
                }
                EventBusHelper.post(new ItemData("show_player"));
                break;
            case R.id.ll_item_comment:
                ToastMaker.show("");
                // Both this case and tv_comment_more open CommentListActivity without extras; this
                // relies on the activity still being reachable through activityRef.
                Intent intent = new Intent(activityRef.get(),
                        CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case R.id.tv_comment_more:
                ToastMaker.show("");
                activityRef.get().startActivity(new Intent(activityRef.get(), CommentListActivity.class));
                break;
        }
    }

    /**
     * Entry point per row: view lookup must come first because bindMainContent writes through the
     * fields that bindViews assigns.
     */
    public void bindItem(ShareCommentAdapter.ItemViewHolder holder, LikeAndCollectBean bean) {
        bindViews(holder);
        bindMainContent(holder, bean);
    }

    /**
     * Reassigns the cached view fields on each call, so the binder always points at the holder it
     * was last given.
     */
    public final void bindViews(ShareCommentAdapter.ItemViewHolder holder) {
        nicknameView = holder.getView(R.id.tv_username);
        msgTitleView = holder.getView(R.id.tv_item_collect_title);
        infoView = holder.getView(R.id.tv_item_collect_state_basics);
        voiceCommentView = holder.getView(R.id.voice_item_interact);
        replyView = holder.getView(R.id.item_mail_list);
        starView = holder.getView(R.id.tv_detail_comment);

        // Avatar and username taps are registered through the holder's own click mechanism rather
        // than this class's onClick.
        holder.addOnClickListener(R.id.iv_item_head)
                .addOnClickListener(R.id.tv_username);
        Button btn = holder.getView(R.id.btn_user_follow);
        // The follow button and the interact label are hidden on every bind.
        btn.setVisibility(View.GONE);
        holder.getView(R.id.tv_item_interact).setVisibility(View.GONE);
    }

    public final void bindMainContent(ShareCommentAdapter.ItemViewHolder holder, LikeAndCollectBean bean) {
        // With no user info the method returns before touching any view, leaving whatever the row
        // showed before.
        if (bean.getUserInfo() == null) return;
        LikeAndCollectBean.UserInfo userInfo = bean.getUserInfo();
        holder.setText(R.id.tv_detail_time, bean.getCreateTime());
        ImageLoader.getInstance().load(activityRef.get(), (ImageView) holder.getView(R.id.iv_item_head), TextHelper.withBaseUrl(userInfo.getHeadUrl()));

        this.nicknameView.setText(bean.getUserInfo().getNickname());
        this.msgTitleView.setText(bean.getMsgTitle());
        // Builds the profile line. With labels, job set and a constellation, it is first label,
        // job name, constellation. With job 0 and no constellation, it is up to three labels. In
        // the mixed cases it is up to two labels, job name, constellation. Without labels it is
        // job name and constellation. Example: labels ["A","B"], job 0, constellation "Leo" falls
        // to the third branch, giving "A B " plus the job name for "0", a space and "Leo".
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                buffer.append(userInfo.getLabels().get(0) + " ");
                buffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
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
                buffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
                buffer.append(" ");
                buffer.append(userInfo.getConstellation());
            }
        } else {
            buffer.append(JobFormatter.getJobName("" + userInfo.getJob()));
            buffer.append(" ");
            buffer.append(userInfo.getConstellation());
        }
        this.infoView.setText(buffer.toString());

        this.voiceCommentView.setVisibility(View.VISIBLE);
        // Content type 1 selects the voice layout; any other value is treated as text.
        this.voiceCommentView.setVoiceShow(bean.getMsgContentType() == 1);
        if (bean.getMsgContentType() ==1){
            this.voiceCommentView.setCommentUser("");
            // resourcesTime is a duration in seconds, passed both formatted and raw.
            this.voiceCommentView.setVoiceTime(TimeUtil.secToTime(bean.getResourcesTime()),bean.getResourcesTime());

            // Playback starts only on tap, keyed by the item's data id. This callback class
            // updates replyView rather than voiceCommentView.
            voiceCommentView.setVoiceOnClickListener((v, index) -> {
                VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDataId()), activityRef.get(),bean.getMsgContent(),null,voiceCommentView);
                VoicePlayButton.getInstance().setCallback(new AudioPlaybackCallback(CommentItemBinder.this,holder,bean));
            });
            // Runs on every bind, not only on tap, with this item's data id.
            VoicePlayButton.getInstance().syncPlayState(String.valueOf(bean.getDataId()),null);
        }else {
            // Text branch: the message becomes the comment body, and its expandable view is set to
            // collapse without offering an expand control.
            this.voiceCommentView.setCommentUser(bean.getMsgContent());
            commentTextView = this.voiceCommentView.getCommentUserView();
            commentTextView.setNeedContract(true);
            commentTextView.setNeedExpend(false);
            commentTextView.setShowExpend(false);
            // LINK_TYPE and MENTION_TYPE open a profile using the link text, SELF uses
            // selfContent, and any other link type is ignored.
            commentTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType linkType, String linkText, String selfContent) {
                    if (linkType.equals(LinkType.LINK_TYPE)) {
                        ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), linkText);
                    } else if (linkType.equals(LinkType.MENTION_TYPE)) {
                        ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), linkText);
                    } else if (linkType.equals(LinkType.SELF)) {
                        ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), selfContent);
                    }
                }
            });
        }

        // The quoted comment is shown only when the bean says to parse attributes and the JSON
        // string is non-empty.
        if (bean.isParseAttr() && !TextUtils.isEmpty(bean.getMsgAttr())) {
            Gson gson = new Gson();
            // Gson throws JsonSyntaxException on malformed JSON; a null result leaves the reply
            // area as it was.
            DynamicCommentBean dynamicCommentBean = gson.fromJson(bean.getMsgAttr(), DynamicCommentBean.class);
            if (dynamicCommentBean != null) {
                // isDel equal to 1 marks the quoted comment as deleted: a fixed notice replaces
                // the reply and star views.
                if (dynamicCommentBean.getIsDel()==1){
                    ((LinearLayout) holder.getView(R.id.llyt_comment_reply)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_item_msg)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_item_msg, "该评论已被删除");
                    this.replyView.setVisibility(View.GONE);
                    this.starView.setVisibility(View.GONE);
                }else {
                    ((TextView) holder.getView(R.id.tv_item_msg)).setVisibility(View.GONE);
                    bindReply(dynamicCommentBean, holder);
                }
            }
        }else {
            ((LinearLayout) holder.getView(R.id.llyt_comment_reply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_item_msg)).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_msg, "该评论已被删除");
            this.replyView.setVisibility(View.GONE);
            this.starView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the quoted comment into replyView and sets up link handling and voice playback for
     * it, choosing the layout from parentId and contentType.
     */
    public final void bindReply(DynamicCommentBean bean, ShareCommentAdapter.ItemViewHolder holder) {
        this.replyView.setVisibility(View.VISIBLE);
        this.starView.setVisibility(View.GONE);
        commentTextView = this.replyView.getCommentUserView();
        commentTextView.setShowExpend(false);
        commentTextView.setNeedContract(true);
        commentTextView.setNeedExpend(false);
        commentTextView.setShowExpend(false);

        commentTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String linkText, String selfContent) {
                if (linkType.equals(LinkType.LINK_TYPE)) {
                    ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), linkText);
                } else if (linkType.equals(LinkType.MENTION_TYPE)) {
                    ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), linkText);
                } else if (linkType.equals(LinkType.SELF)) {
                    ProfileNavigator.open((Context) getActivityRef(CommentItemBinder.this).get(), selfContent);
                }
            }
        });
        // parentId 0 takes the first layout, built around the comment author's name; any other
        // value builds it around the target user's name and id.
        if (bean.getParentId() == 0) {
            if (bean.getContentType() == 1) {
                replyView.setCommentUser("[" + bean.getUserName() + "]("+ bean.getUserName()+"");
                this.replyView.setVoiceShow(true);
                // fileDesc holds the clip length in seconds as text. The duration is skipped when
                // it is empty, and Integer.parseInt throws NumberFormatException when it is not
                // numeric.
                if (!TextUtils.isEmpty(bean.getFileDesc())) {
                    this.replyView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                replyView.setVoiceOnClickListener((v, index) -> {
                    VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDataId()), activityRef.get(),bean.getContent(),null,replyView);
                    // parentId 0 registers VoiceCommentCallback; the other branch registers
                    // ReplyVoiceCallback. Both drive replyView.
                    VoicePlayButton.getInstance().setCallback(new VoiceCommentCallback(CommentItemBinder.this, holder, bean));
                });
                VoicePlayButton.getInstance().syncPlayState(String.valueOf(bean.getDataId()),null);
            } else {
                replyView.setCommentUser("["+bean.getUserName()+"]("+ bean.getUserName()+"" +bean.getContent());
                this.replyView.setVoiceShow(false);
            }
        } else {
            if (bean.getContentType() == 1) {
                replyView.setCommentUser("[" + bean.getTargetUserName() + "](" + bean.getTargetUserIdNo() + "" + bean.getTargetUserName() + ":");
                this.replyView.setVoiceShow(true);
                if (!TextUtils.isEmpty(bean.getFileDesc())) {
                    this.replyView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                replyView.setVoiceOnClickListener((v, index) -> {
                    VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDataId()), activityRef.get(),bean.getContent(),null,replyView);
                    VoicePlayButton.getInstance().setCallback(new ReplyVoiceCallback(CommentItemBinder.this, holder, bean));
                });
                VoicePlayButton.getInstance().syncPlayState(String.valueOf(bean.getDataId()),null);
            } else {
                // A text reply with a non-zero parentId shows only the content, with no name
                // prefix.
                replyView.setCommentUser(bean.getContent());
                this.replyView.setVoiceShow(false);
            }
        }
        // The star count is written even though this method leaves starView hidden.
        starView.setText(TextHelper.formatCount(bean.getStar()) + "");
    }

    /**
     * Pads only single-digit values: 7 gives "07", while 10 and 59 are returned unchanged.
     */
    public final String padTwoDigits(int digit) {
        if (digit >= 10) {
            return String.valueOf(digit);
        } else {
            return "0" + digit;
        }
    }

    /**
     * Opens the collect dialog on the activity from activityRef.
     */
    public final void showCollectDialog() {
        new CollectCompilationDialog(activityRef.get()).show();
    }

    public final void onLikeClick() {
    }

    /**
     * 语音回调
     */
    @Override
    public void onPlayerEvent(int eventId, AudioInfo audioInfo) {
        // The animation is cancelled only for event ids 11, 9 or 7, and only while it is running;
        // all other events are ignored.
        if ((eventId == 11 || eventId == 9 || eventId == 7) && voiceAnimView != null && voiceAnimView.isAnimating()) {
            voiceAnimView.cancelAnimation();
        }
    }
}
