/*
 * Binds a comment entry from a LikeAndCollectBean into a list row and handles the row's clicks.
 * bind looks up the views, fills them, then stores the bean. The content step parses the message
 * attribute into a DynamicCommentBean, keeps it in the comment field, and either shows a deleted
 * notice or hands the comment to bindComment. bindComment writes the comment as link markup into
 * the custom comment text view, switches between text and voice forms, and sets the link and voice
 * callbacks and the star count. onClick dispatches by view id to profile, dialog, comment-list or
 * player actions and reports every click to the analytics helper.
 */
package app.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.audio.player.AudioPlayer;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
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

public class CommentViewHelper implements View.OnClickListener {

    public WeakReference<FragmentActivity> activityRef;
    public TextView nicknameView;
    public TextView titleView;
    public TextView infoView;
    public UserCommentTextView contentView;
    /**
     * Set by bindContent from the parsed attribute; it keeps the last parsed value when a later
     * bind has no attribute or no user info.
     */
    public DynamicCommentBean comment;
    public TextView starView;
    /**
     * Inner expandable text view taken from contentView on each bindComment call; its link clicks
     * open profiles.
     */
    public ExpandableTextView commentUserView;
    public LikeAndCollectBean bean;

    public CommentViewHelper(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * bindViews must run first so that bindContent has its view fields, and the bean is stored
     * last for onClick to read.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean bean) {
        bindViews(holder);
        bindContent(holder, bean);
        this.bean = bean;
    }

    public final void bindViews(BaseViewHolder holder) {
        nicknameView = holder.getView(R.id.tv_nickname);
        titleView = holder.getView(R.id.tv_title);
        infoView = holder.getView(R.id.tv_info);
        contentView = holder.getView(R.id.tv_content);
        // Star count view, hidden along with the content for deleted comments and shown again for
        // live ones.
        starView = holder.getView(R.id.tv_star);

        holder.addOnClickListener(R.id.iv_header).addOnClickListener(R.id.tv_nickname);

        Button btn = (Button) holder.getView(R.id.btn_more);
        btn.setVisibility(View.GONE);

        holder.getView(R.id.layout_title).setVisibility(View.GONE);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent;

        // Most cases first call ToastMaker.show with an empty string; tv_nickname has no case
        // here, so its clicks only reach the tracking call.
        switch (view.getId()) {
            case R.id.btn_more:
                ToastMaker.show("");

                break;
            case R.id.layout_icon:
                ToastMaker.show("");

                break;
            // This id opens the compilation dialog through showCollectDialog.
            case 2131296472:
                ToastMaker.show("");
                showCollectDialog();
                break;
            // This case and the next numeric id both start CommentListActivity with no extras,
            // using the activity from the weak reference for both the intent and the start call.
            case R.id.layout_content:
                ToastMaker.show("");

                intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);

                break;
            case 2131297135:
                ToastMaker.show("");
                activityRef.get().startActivity(new Intent(activityRef.get(), CommentListActivity.class));
                break;
            case R.id.layout_player:
                ToastMaker.show("");

                // If the player is already on screen nothing is posted, but the click is still
                // tracked before returning; otherwise a show_player event goes out on the event
                // bus.
                if (PlayerManager.getInstance().isPlayerShown()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                EventBusHelper.post(new ItemData("show_player"));
                break;
            case R.id.iv_header:
                ToastMaker.show("");

                // The profile opens only when the stored bean has user info.
                if (bean.getUserInfo() != null) {
                    ProfileNavigator.open((Context) activityRef.get(), bean.getUserInfo().getIdNo());
                }

                break;
            case 2131297476:
                ToastMaker.show("");

                onPlaceholderClick();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showCollectDialog() {
        // Built on whatever the weak reference holds at click time, then shown at once.
        CollectCompilationDialog dialog = new CollectCompilationDialog(activityRef.get());
        dialog.show();
    }

    public final void onPlaceholderClick() {
    }

    public final void bindContent(BaseViewHolder holder, LikeAndCollectBean bean) {
        // Returns with nothing bound when the bean lacks user info, so the time, avatar and texts
        // keep their earlier values.
        if (bean.getUserInfo() == null) {
            return;
        }
        final LikeAndCollectBean.UserInfo userInfo = bean.getUserInfo();
        // Unlike the collect row, this row writes the creation time into tv_time before anything
        // else.
        holder.setText(R.id.tv_time, bean.getCreateTime());
        final ImageView iv = holder.getView(R.id.iv_header);
        ImageLoader.getInstance().load(activityRef.get(), iv, TextHelper.withBaseUrl(userInfo.getHeadUrl()));
        nicknameView.setText(bean.getUserInfo().getNickname());
        titleView.setText(bean.getMsgTitle());

        // 拼接标签、职业和星座
        StringBuffer sb = new StringBuffer();
        // Same info line as the collect row: labels, job name and constellation joined by spaces,
        // with the branch chosen by whether job is non-zero and whether constellation is
        // non-empty.
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                sb.append(userInfo.getLabels().get(0) + " ");
                sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                sb.append(" ");
                sb.append(userInfo.getConstellation());
            } else if (userInfo.getJob() == 0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                sb.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    sb.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size() > 2) {
                    sb.append(userInfo.getLabels().get(2));
                }

            } else {
                sb.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    sb.append(userInfo.getLabels().get(1) + " ");
                }
                sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                sb.append(" ");
                sb.append(userInfo.getConstellation());
            }

        } else {
            sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
            sb.append(" ");
            sb.append(userInfo.getConstellation());

        }

        infoView.setText(sb.toString());

        // A comment is drawn only when attribute parsing is requested and the attribute is
        // non-empty; Gson throws on malformed JSON.
        if (bean.isParseAttr() && !TextUtils.isEmpty(bean.getMsgAttr())) {
            comment = new Gson().fromJson(bean.getMsgAttr(), DynamicCommentBean.class);
            if (comment != null) {
                // An isDel value of 1 means deleted: the notice view and its text show the deleted
                // message, content and stars are hidden, and the return skips the visibility reset
                // below.
                if (comment.getIsDel() == 1) {

                    holder.getView(2131296475).setVisibility(View.VISIBLE);
                    holder.getView(2131297733).setVisibility(View.VISIBLE);
                    holder.setText(2131297733, "该评论已被删除");
                    contentView.setVisibility(View.GONE);
                    starView.setVisibility(View.GONE);
                    return;
                } else {
                    // Live comment: the notice is hidden, the stars are shown, then bindComment
                    // fills the content.
                    holder.getView(2131296475).setVisibility(View.GONE);
                    holder.getView(2131297733).setVisibility(View.GONE);
                    starView.setVisibility(View.VISIBLE);
                    bindComment(comment);
                }
            }
            // Reached for a live comment and also when Gson yields null, so the content view is
            // shown in both cases.
            contentView.setVisibility(View.VISIBLE);
        } else {
            // A missing attribute is shown the same way as a deleted comment.
            holder.getView(2131296475).setVisibility(View.VISIBLE);
            holder.getView(2131297733).setVisibility(View.VISIBLE);
            holder.setText(2131297733, "该评论已被删除");
            contentView.setVisibility(View.GONE);
            starView.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the bean field, so everything below reads the DynamicCommentBean, not
     * the LikeAndCollectBean.
     */
    public final void bindComment(DynamicCommentBean bean) {
        commentUserView = contentView.getCommentUserView();
       commentUserView.setNeedSelf(true);
       commentUserView.setNeedContract(true);
       commentUserView.setNeedExpend(false);
        commentUserView.setShowExpend(false);
        // Link clicks open a profile: link and mention types pass the clicked content as the id,
        // the self type passes selfContent, and other types are ignored.
        commentUserView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String content, String selfContent) {
                if (linkType.equals(LinkType.LINK_TYPE)) {
                    ProfileNavigator.open((Context) activityRef.get(), content);
                } else if (linkType.equals(LinkType.MENTION_TYPE)) {
                    ProfileNavigator.open((Context) activityRef.get(), content);
                } else if (linkType.equals(LinkType.SELF)) {
                    ProfileNavigator.open((Context) activityRef.get(), selfContent);
                }
            }
        });
        // Parent id 0 marks a top-level comment, shown with its author only; any other value is a
        // reply and also carries the target user.
        if (bean.getParentId() == 0) {

            // Content type 1 is voice: the content string is then an audio path rather than text,
            // so it stays out of the markup and is played instead.
            if (bean.getContentType() == 1) {
                contentView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserIdNo() + "");
                contentView.setVoiceShow(true);
                // fileDesc holds the duration in whole seconds and is parsed twice, once for the
                // formatted time and once as the raw value; a non-numeric value throws
                // NumberFormatException. Example: "75" sends the result of TimeUtil.secToTime(75)
                // along with 75.
                if (!TextUtils.isEmpty(bean.getFileDesc())) {

                    contentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                // The audio path is resolved against the base URL only when the voice view is
                // tapped.
                contentView.setVoiceOnClickListener((view, voiceView) -> {
                    AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(bean.getContent()));

                });
            } else {
                // Text comments put the content straight after the user part of the markup and
                // hide the voice view.
                contentView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserId() + "" + bean.getContent());
                contentView.setVoiceShow(false);

            }
        } else {

            if (bean.getContentType() == 1) {
                // Reply markup holds the author and then the target user, each as a name and an
                // id, followed by a colon; voice replies end there.
                contentView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserIdNo() + "" + bean.getTargetUserName() + "](" + bean.getTargetUserIdNo() + ":");
                contentView.setVoiceShow(true);
                if (!TextUtils.isEmpty(bean.getFileDesc())) {

                    contentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                if (!StringUtil.isEmpty(bean.getFileDesc())) {
                    contentView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                contentView.setVoiceOnClickListener((view, voiceView) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(bean.getContent())));


                contentView.setVoiceOnClickListener((view, voiceView) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(bean.getContent())));
            } else {
                // Text replies add the comment content after the colon.
                contentView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserIdNo() + "" + bean.getTargetUserName() + "](" + bean.getTargetUserIdNo() + ":" + bean.getContent());
                contentView.setVoiceShow(false);
            }
        }


        // The star count is formatted through TextHelper.formatCount for top-level comments and
        // replies alike.
        starView.setText(TextHelper.formatCount(bean.getStar()) + "");
    }

}
